package com.prisanix.chat.messages.adapter

import androidx.recyclerview.widget.RecyclerView
import com.prisanix.common.databinding.ItemMessageSentBinding

/**
 * Row of a message sent by the current user; the adapter sets binding.messageData and the name.
 */
class SendMessageHolder(val binding: ItemMessageSentBinding) : RecyclerView.ViewHolder(binding.root)
