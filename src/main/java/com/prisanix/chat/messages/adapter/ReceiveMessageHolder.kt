package com.prisanix.chat.messages.adapter

import androidx.recyclerview.widget.RecyclerView
import com.prisanix.common.databinding.ItemMessageReceivedBinding

/**
 * Row of a message from another user; the adapter sets binding.messageData and the sender's name.
 */
class ReceiveMessageHolder(val binding: ItemMessageReceivedBinding) : RecyclerView.ViewHolder(binding.root)
