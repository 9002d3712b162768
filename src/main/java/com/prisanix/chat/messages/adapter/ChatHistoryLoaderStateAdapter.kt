/*
 * Adds a row at the edge of the paged chat list that mirrors the current LoadState.
 * LoadStateAdapter asks displayLoadStateAsItem whether a row should exist. onCreateViewHolder
 * inflates the loader layout and gives each holder the shared retry callback, and onBindViewHolder
 * passes the state to the holder's bind.
 */
package com.prisanix.chat.messages.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.prisanix.common.R
import com.prisanix.common.databinding.ViewChatHistoryLoaderStateBinding

/**
 * Shows the paging load state at the list's edge. The caller supplies retry, and showEndOfItems
 * for the edge whose end means no older messages.
 */
class ChatHistoryLoaderStateAdapter(
    private val showEndOfItems: Boolean = false,
    private val retry: () -> Unit
) : LoadStateAdapter<ChatHistoryLoaderStateAdapter.LoaderStateViewHolder>() {

    override fun onBindViewHolder(holder: LoaderStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    /**
     * By default only Loading and Error show a row. With showEndOfItems, a NotLoading state that
     * has reached the end also shows one, so the end-of-items text appears instead of no row.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        return super.displayLoadStateAsItem(loadState) ||
            (showEndOfItems && loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoaderStateViewHolder {
        return LoaderStateViewHolder(
            ViewChatHistoryLoaderStateBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.view_chat_history_loader_state, parent, false)
            ),
            retry
        )
    }

    class LoaderStateViewHolder(
        private val binding: ViewChatHistoryLoaderStateBinding,
        retry: () -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder because retry stays the same across binds.
         */
        init {
            binding.loadRetryButton.setOnClickListener {
                retry()
            }
        }

        /**
         * At most one group is visible: Loading shows the progress bar, Error shows the message
         * and retry button, and NotLoading shows the end text only when pagination has ended.
         */
        fun bind(loadState: LoadState) {
            binding.loadProgressBar.isVisible = loadState is LoadState.Loading
            binding.retryMessage.isVisible = loadState is LoadState.Error
            binding.loadRetryButton.isVisible = loadState is LoadState.Error
            binding.endOfItemsText.isVisible = loadState.endOfPaginationReached && loadState is LoadState.NotLoading
        }
    }
}
