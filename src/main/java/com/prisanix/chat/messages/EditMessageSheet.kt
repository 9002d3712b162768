/*
 * Shows a bottom sheet that lets the user edit a message's text and hands the new text back
 * through updateMessageEvent. The caller sets messageToUpdate and updateMessageEvent on the
 * instance before showing it. The text field is filled from messageToUpdate when the view is
 * created, and a null message or body leaves it empty.
 */
package com.prisanix.chat.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.amplifyframework.datastore.generated.model.Message
import com.prisanix.common.R
import com.prisanix.common.databinding.FragmentEditMessageSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EditMessageSheet : BottomSheetDialogFragment() {

    companion object {

        @JvmStatic
        fun newInstance() = EditMessageSheet()
    }

    /**
     * These are plain fields, not fragment arguments, so they hold only what the caller assigns to
     * this instance.
     */
    var messageToUpdate: Message? = null
    lateinit var binding: FragmentEditMessageSheetBinding
    var updateMessageEvent: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentEditMessageSheetBinding.inflate(inflater, container, false)

        // load existing message text here
        binding.message.setText(messageToUpdate?.body?:"")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // handle all button click here
        binding.apply {
            btnCancel.setOnClickListener {
                dismiss()
            }

            btnUpdate.setOnClickListener {
                // Empty text shows an error and keeps the sheet open; text of only spaces passes
                // this check.
                if (binding.message.text.isNullOrEmpty()) {
                    binding.message.error = "Message text should not empty"
                    return@setOnClickListener
                }

                // now call the caller
                updateMessageEvent?.invoke(binding.message.text.toString())
                // The sheet closes after the callback, and it also closes when no callback is set.
                dismiss()
            }
        }
    }
}
