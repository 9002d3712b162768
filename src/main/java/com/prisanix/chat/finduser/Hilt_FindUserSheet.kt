/*
 * Gives FindUserSheet its dependencies from the fragment's component while passing layoutRes and
 * viewModelClass through to BaseBottomSheet. Each onAttach builds componentContext once and calls
 * inject, which gets the component through the lazily made fragmentComponentManager and injects
 * the sheet. The context, the layout inflater and the view model factory are replaced with ones
 * that reach the same component.
 */
package com.prisanix.chat.finduser

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.annotation.CallSuper
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.prisanix.common.base.BaseBottomSheet
import com.prisanix.common.base.BaseViewModel
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import dagger.hilt.internal.Preconditions
import kotlin.reflect.KClass

/**
 * Wraps the sheet's context so that views inflated with it reach the fragment's component, and
 * injects the sheet when it is attached. In Kotlin, unlike the other Hilt bases, so that the
 * generic base's members keep their Kotlin types in FindUserSheet.
 */
abstract class Hilt_FindUserSheet<VB : ViewDataBinding, VM : BaseViewModel>(
    layoutRes: Int,
    viewModelClass: KClass<VM>
) : BaseBottomSheet<VB, VM>(layoutRes, viewModelClass), GeneratedComponentManagerHolder {
    private var componentContext: ContextWrapper? = null

    private var disableGetContextFix = false

    /**
     * Kotlin's lazy is synchronized by default, so the manager is made once even if two threads
     * ask for it at the same time.
     */
    private val fragmentComponentManager: FragmentComponentManager by lazy { FragmentComponentManager(this) }

    private var injected = false

    @CallSuper
    override fun onAttach(context: Context) {
        // When this reaches Fragment.onAttach(Context), that calls the Activity overload for an
        // activity host; the wrapper's null check and the injected flag keep the setup from
        // running twice.
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    @Suppress("DEPRECATION")
    @CallSuper
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Identity comparison: attaching to a different activity instance than the one behind the
        // kept wrapper fails with this message.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    private fun initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            // Read once from the host context, together with the wrapper, and kept for every later
            // getContext call.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // After detach the host context is null and this returns null like a plain Fragment,
        // unless that behaviour was turned off at first attach, in which case the old wrapper
        // keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Wraps the inflater so that views the sheet inflates can reach its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun componentManager(): FragmentComponentManager = fragmentComponentManager

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    protected open fun inject() {
        if (!injected) {
            // Set before the call so that a nested inject does nothing; the cast throws
            // ClassCastException if the subclass is not FindUserSheet.
            injected = true
            (generatedComponent() as FindUserSheet_GeneratedInjector).injectFindUserSheet(this as FindUserSheet)
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
