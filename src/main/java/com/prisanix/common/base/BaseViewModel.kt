/*
 * Gives Android view models a shared loading flag that data-binding layouts can watch, plus a
 * one-shot event that carries toast messages to an observer.
 */
package com.prisanix.common.base

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel

import com.prisanix.extra.SingleLiveEvent

abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val isLoading: ObservableBoolean = ObservableBoolean(false)

    val showToastMessageEvent: SingleLiveEvent<String> = SingleLiveEvent()

    fun showToastMessage(message: String) {
        showToastMessageEvent.value = message
    }

}
