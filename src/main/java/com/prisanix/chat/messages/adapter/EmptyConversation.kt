/*
 * Wraps the inflated empty-conversation view as a RecyclerView row, binding no data.
 */
package com.prisanix.chat.messages.adapter

import androidx.recyclerview.widget.RecyclerView

import com.prisanix.common.databinding.ViewEmptyChatConversationBinding

class EmptyConversation(itemView: ViewEmptyChatConversationBinding) : RecyclerView.ViewHolder(itemView.root) {

}
