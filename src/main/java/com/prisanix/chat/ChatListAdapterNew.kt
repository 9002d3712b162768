/*
 * Turns a submitted list of Chat into rows: ListAdapter compares the old and new lists with
 * DIFF_CALLBACK to decide which rows to insert, move or rebind, and ChatViewHolder.bind fills a
 * row from the chat's kind and its chatStatus. Holders are reused, so bind rewrites the last
 * message, its time and the unread badge on every call.
 */
package com.prisanix.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prisanix.chat.data.Chat
import com.prisanix.chat.data.CompanyNews
import com.prisanix.common.R
import com.prisanix.common.databinding.ItemChatListBinding
import com.prisanix.extra.userNameInitials
import com.prisanix.repository.aws.ChatUser
import com.prisanix.util.Utils
import com.prisanix.util.gone
import com.prisanix.util.visible

/**
 * The conversations of the chat screen (item_chat_list): company news or one user each, with the
 * last message, its time and the unread count. A tap on a row passes its Chat to onChatClick.
 */
class ChatListAdapterNew(
    private val onChatClick: (Chat) -> Unit
) : ListAdapter<Chat, ChatListAdapterNew.ChatViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Company news is one item; a user chat is the same item while the user id is.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Chat>() {
            // A row that turns from company news into a user chat counts as removed and inserted,
            // not rebound. Two ChatUsers whose user is null also match, since null equals null.
            override fun areItemsTheSame(oldItem: Chat, newItem: Chat): Boolean = when {
                oldItem is CompanyNews && newItem is CompanyNews -> true
                oldItem is ChatUser && newItem is ChatUser -> oldItem.user?.id == newItem.user?.id
                else -> false
            }

            // Relies on Chat's equals: a change that equals does not compare leaves the row as it
            // was.
            override fun areContentsTheSame(oldItem: Chat, newItem: Chat): Boolean =
                oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder =
        ChatViewHolder(ItemChatListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ChatViewHolder(val binding: ItemChatListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(chat: Chat) {
            // Sets the layout's variable; executePendingBindings at the end of bind applies it
            // before the row is drawn.
            binding.chat = chat
            val context = binding.root.context
            when (chat) {
                is CompanyNews -> {
                    binding.name.text = context.getString(R.string.txt_company_news)
                    binding.txtInitials.text = "CN"
                }
                is ChatUser -> {
                    binding.name.text = chat.user?.userName
                    // Falls back to "?" when the user or its initials are missing.
                    binding.txtInitials.text = chat.user?.userNameInitials ?: "?"
                }
            }
            val lastMessage = chat.chatStatus?.lastMessage
            // Blank rather than skipped, so a reused row drops the previous chat's text.
            binding.txtLastMessage.text = lastMessage?.body ?: ""
            binding.txtLastMessageTime.text =
                lastMessage?.createdAt?.let { Utils.getConversationDisplayTime(it.toDate()) } ?: ""
            // A missing status or count counts as 0; for example, 3 shows "3" in the badge, while
            // 0 hides it.
            val unread = chat.chatStatus?.unreadMessageCount ?: 0
            if (unread > 0) {
                binding.txtUnreadCounter.text = unread.toString()
                binding.layoutUnreadMessageCount.visible()
            } else {
                binding.layoutUnreadMessageCount.gone()
            }
            binding.statusLabel.gone()
            // Captures this chat; the next bind of the holder replaces the listener.
            binding.root.setOnClickListener { onChatClick(chat) }
            binding.executePendingBindings()
        }
    }
}
