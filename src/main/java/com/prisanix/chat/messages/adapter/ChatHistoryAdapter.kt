/*
 * Renders a paged chat history of messages and date headers in a RecyclerView. Paging feeds
 * ChatItem pages through DIFF_CALLBACK. getItemViewType picks a view type for each item, and
 * onCreateViewHolder inflates the matching binding and holder. onBindViewHolder then casts the
 * holder and item back by that same type and fills in the message, sender name or header date.
 * Whether a message counts as sent or received depends only on comparing its fromUser with
 * myUserId.
 */
package com.prisanix.chat.messages.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.amplifyframework.datastore.generated.model.Message
import com.prisanix.chat.data.ChatItem
import com.prisanix.common.databinding.ItemMessageReceivedBinding
import com.prisanix.common.databinding.ItemMessageSentBinding
import com.prisanix.common.databinding.ViewChatDateHeaderBinding
import com.prisanix.common.databinding.ViewEmptyChatConversationBinding

class ChatHistoryAdapter(val myUserId: String, var showOptionMenu: ((Message, View)-> Unit)?=null) :
    PagingDataAdapter<ChatItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        val TAG = "ChatHistoryAdapter"
        private const val VIEW_TYPE_EMPTY = 101
        private const val VIEW_TYPE_SEND = 102
        private const val VIEW_TYPE_RECEIVE = 103
        private const val VIEW_TYPE_DATE = 104

        /**
         * Two items are the same entry when both are messages with equal ids or both are date
         * headers with equal dates, so a message never matches a header. Contents are then
         * compared with ChatItem equality, so a changed message with the same id yields a change
         * rather than a removal and insertion.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ChatItem>() {
            override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                (oldItem is ChatItem.MessageItem && newItem is ChatItem.MessageItem && oldItem.message.id == newItem.message.id) ||
                        (oldItem is ChatItem.DateHeaderItem && newItem is ChatItem.DateHeaderItem && oldItem.date == newItem.date)

            override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
                oldItem == newItem
        }
    }



    /**
     * The casts assume onCreateViewHolder built the holder for the same view type that
     * getItemViewType returns here. Any other type binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_SEND -> {
                val binding = (holder as SendMessageHolder).binding
                binding.setMessageData((getItem(position) as ChatItem.MessageItem).message)
                // The user is nullable, so a message with no user shows an empty name.
                binding.txtUserName.text = (getItem(position) as ChatItem.MessageItem).user?.userName
            }
            VIEW_TYPE_RECEIVE -> {
                val binding = (holder as ReceiveMessageHolder).binding
                binding.setMessageData((getItem(position) as ChatItem.MessageItem).message)
                binding.txtUserName.text = (getItem(position) as ChatItem.MessageItem).user?.userName
            }
            VIEW_TYPE_DATE -> {
                val binding = (holder as DateHeaderViewHolder).binding
                binding.createdAt = (getItem(position) as ChatItem.DateHeaderItem).date

            }
        }
    }



    /**
     * Any view type other than send, receive or date gets the empty-conversation layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_SEND) {
            val binding = ItemMessageSentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SendMessageHolder(binding)
        } else if (viewType == VIEW_TYPE_RECEIVE) {
            val binding = ItemMessageReceivedBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReceiveMessageHolder(binding)
        } else if (viewType == VIEW_TYPE_DATE) {
            val binding = ViewChatDateHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            DateHeaderViewHolder(binding)
        }else {
            val binding = ViewEmptyChatConversationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyConversation(binding)
        }
    }



    // Messages from the current user are shown as sent, all others as received
    override fun getItemViewType(position: Int) =
        when (val item = getItem(position)) {
            is ChatItem.MessageItem -> {
                // For example, with myUserId "u1", a message from "u2" gets VIEW_TYPE_RECEIVE and
                // one from "u1" gets VIEW_TYPE_SEND. A null item from getItem matches neither
                // branch and throws.
                if ((getItem(position) as ChatItem.MessageItem).message.fromUser != myUserId)
                    VIEW_TYPE_RECEIVE
                else
                    VIEW_TYPE_SEND
            }
            is ChatItem.DateHeaderItem -> VIEW_TYPE_DATE
            else -> throw IllegalArgumentException("Unknown view type")
        }
}
