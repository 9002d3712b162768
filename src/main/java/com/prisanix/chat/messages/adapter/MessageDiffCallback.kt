package com.prisanix.chat.messages.adapter

import androidx.recyclerview.widget.DiffUtil
import com.amplifyframework.datastore.generated.model.Message

/**
 * Messages are the same item when their ids match, and unchanged when every field is equal (an
 * edited body or a new createdAt rebinds the row).
 */
class MessageDiffCallback : DiffUtil.ItemCallback<Message>() {
    override fun areItemsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Message, newItem: Message): Boolean =
        oldItem == newItem
}
