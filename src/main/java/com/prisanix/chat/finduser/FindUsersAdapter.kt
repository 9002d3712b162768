/*
 * Shows chat users in a RecyclerView, with a single empty-message row when the list is empty.
 * setUsesList swaps the whole list and redraws every row, and each user row reports taps through
 * onUserItemClick with its position and user.
 */
package com.prisanix.chat.finduser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prisanix.common.databinding.ItemChatListBinding
import com.prisanix.common.databinding.ViewEmptyUsersListBinding
import com.prisanix.repository.aws.ChatUser
import com.prisanix.util.gone

class FindUsersAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val VIEW_TYPE_EMPTY = 101
        private const val VIEW_TYPE_USER = 102
    }

    private var userList = ArrayList<ChatUser>()
    var onUserItemClick: ((adapterPosition: Int, createSessionRequest: ChatUser) -> Unit)? = null

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until the next call.
     */
    fun setUsesList(list: List<ChatUser>) {
        userList.clear()
        userList.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == VIEW_TYPE_EMPTY) {
            val binding = ViewEmptyUsersListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyUsersListViewHolder(binding)
        } else {
            val binding = ItemChatListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            UserViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // The empty row needs no binding, and userList is indexed only when it is non-empty.
        if (itemViewType == VIEW_TYPE_USER) {
            val userViewHolder = holder as UserViewHolder
            val empDetails = userList[position]
            userViewHolder.bindData(empDetails)
        }
    }

    override fun getItemCount(): Int {
        return if (userList.size == 0) {
            // when no data show empty message item
            1
        } else {
            userList.size
        }
    }

    /**
     * The type depends on the list size, not the position: an empty list yields VIEW_TYPE_EMPTY
     * for its single row 0, and otherwise every row is a user row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (userList.size == 0) {
            VIEW_TYPE_EMPTY
        } else {
            VIEW_TYPE_USER
        }
    }

    class EmptyUsersListViewHolder(binding: ViewEmptyUsersListBinding) : RecyclerView.ViewHolder(binding.root)

    inner class UserViewHolder(val binding: ItemChatListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(empDetails: ChatUser) {
            // The listener reads absoluteAdapterPosition at tap time, not the position bound here,
            // and passes the user captured at bind time.
            binding.recyclerView.setOnClickListener {
                onUserItemClick?.invoke(absoluteAdapterPosition, empDetails)
            }

            binding.name.text = empDetails.user?.userName

            binding.statusLabel.gone()
        }
    }
}
