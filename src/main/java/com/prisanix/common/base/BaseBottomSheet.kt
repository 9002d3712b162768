package com.prisanix.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.prisanix.common.BR
import kotlin.reflect.KClass

/**
 * A bottom sheet built on a data-binding layout and its own view model, which the layout gets as
 * its viewModel variable.
 */
abstract class BaseBottomSheet<VB : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes private val layoutRes: Int,
    private val viewModelClass: KClass<VM>
) : BottomSheetDialogFragment() {

    lateinit var binding: VB

    val viewModel: VM by lazy { ViewModelProvider(this)[viewModelClass.java] }

    /** Whether the sheet opens fully expanded rather than at its peek height. */
    open fun makeItExpanded(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (makeItExpanded()) {
            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
