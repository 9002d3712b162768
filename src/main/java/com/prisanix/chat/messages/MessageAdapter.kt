/*
 * Shows a paged list of Message items, choosing a sent or received layout by comparing each
 * message's fromUser with myUserId. PagingDataAdapter supplies the items and diffs them with
 * MessageDiffCallback. getItemViewType decides each row's layout, and onBindViewHolder calls it
 * again to pick how to bind. Sent rows register a long press that passes the message and an anchor
 * view to showOptionMenu.
 */
package com.prisanix.chat.messages

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.Message
import com.prisanix.chat.messages.adapter.EmptyConversation
import com.prisanix.chat.messages.adapter.MessageDiffCallback
import com.prisanix.chat.messages.adapter.ReceiveMessageHolder
import com.prisanix.chat.messages.adapter.SendMessageHolder
import com.prisanix.common.databinding.ItemMessageReceivedBinding
import com.prisanix.common.databinding.ItemMessageSentBinding
import com.prisanix.common.databinding.ViewEmptyChatConversationBinding

class MessageAdapter(val myUserId: String) : PagingDataAdapter<Message, RecyclerView.ViewHolder>(MessageDiffCallback()) {

    companion object {
        private val VIEW_TYPE_EMPTY = 101
        private val VIEW_TYPE_SEND = 102
        private val VIEW_TYPE_RECEIVE = 103
        val TAG = "MessageAdapter"
    }

    private var messageList: List<Message> = emptyList()

    /**
     * Set by the owner and invoked only from a sent row's long press; when it is null, the long
     * press is still consumed.
     */
    var showOptionMenu: ((chatMessage: Message, anchorView: View) -> Unit)? = null

    /**
     * snapshot().items holds only loaded entries and leaves out placeholders, so it is empty until
     * a page has loaded.
     */
    private fun getMessageList() = snapshot().items

    fun addMessage(message: Message) {
    }

    fun removeItemAt(index: Int) {
    }

    fun replaceItemAt(position: Int, message: Message) {
    }

    fun setMessages(messages: List<Message>) {
    }

    /**
     * Any type other than send or receive, VIEW_TYPE_EMPTY included, gets the empty-conversation
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SEND -> {
                SendMessageHolder(
                    ItemMessageSentBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ))
            }
            VIEW_TYPE_RECEIVE -> {
                ReceiveMessageHolder(
                    ItemMessageReceivedBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ))
            }
            else -> {
                EmptyConversation(
                    ViewEmptyChatConversationBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // While no item has loaded, every position reports the empty type, placeholder slots
        // included.
        return if (getMessageList().isEmpty()) {
            // when no data show empty message item
            VIEW_TYPE_EMPTY
        } else {
            // A message whose fromUser differs from myUserId, a null one or a placeholder
            // included, uses the received layout.
            if (getItem(position)?.fromUser != myUserId) {
                VIEW_TYPE_RECEIVE
            } else {
                VIEW_TYPE_SEND
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is computed again here and must match the holder created for it; empty rows get
        // no binding.
        when (getItemViewType(position)) {
            VIEW_TYPE_SEND -> {
                // A sent row is never a placeholder (see getItemViewType).
                val message = getItem(position)!!
                (holder as SendMessageHolder).binding.apply {
                    setMessageData(message)
                    // Only sent messages get the long-press menu. The dateTime view serves as the
                    // menu's anchor; the menu gets the message bound here, wherever the row has
                    // moved since.
                    rootLayout.setOnLongClickListener {
                        // show edit--delete options
                        showOptionMenu?.invoke(message, dateTime)
                        true
                    }
                }
            }
            VIEW_TYPE_RECEIVE -> {
                (holder as ReceiveMessageHolder).binding.apply {
                    // A received row may bind a null item when its slot is still a placeholder.
                    setMessageData(getItem(position))
                    getItem(position)?.createdAt
                }
            }
        }
    }
}
