package com.prisanix.chat.messages.adapter

import androidx.recyclerview.widget.RecyclerView
import com.prisanix.common.databinding.ViewChatDateHeaderBinding

/**
 * Day header between messages; the adapter sets binding.createdAt to the text shown.
 */
class DateHeaderViewHolder(val binding: ViewChatDateHeaderBinding) : RecyclerView.ViewHolder(binding.root)
