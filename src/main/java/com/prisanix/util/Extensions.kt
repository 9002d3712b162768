/*
 * View and collection helpers: show or hide a view, re-notify LiveData observers, and replace list
 * elements in place.
 */
package com.prisanix.util

import android.view.View

import androidx.lifecycle.MutableLiveData

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

/**
 * Re-posts the same value asynchronously so observers run after the held object was mutated in
 * place.
 */
fun <T> MutableLiveData<T>.notifyObserver() {
    this.postValue(this.value)
}

/**
 * Replaces every matching element, not only the first.
 */
fun <T> MutableList<T>.replaceIf(predicate: (T) -> Boolean, newValue: T) {
    forEachIndexed { index, it ->
        if (predicate(it)) {
            this[index] = newValue
        }
    }
}
