/*
 * A bottom sheet that lists chat users and filters them by typed name. On create, it takes the
 * ChatUser entries from the shared activity view model, sorts them, hands them to its own view
 * model and sends each search result to the adapter. Text edits are debounced before searching.
 * Tapping a user starts a thread through the activity view model and closes the sheet.
 */
package com.prisanix.chat.finduser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import com.prisanix.chat.ChatViewModelNew
import com.prisanix.common.R
import com.prisanix.common.databinding.FragmentFindUserSheetBinding
import com.prisanix.repository.aws.ChatUser
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FindUserSheet : Hilt_FindUserSheet<FragmentFindUserSheetBinding, FindUserViewModel>(
    R.layout.fragment_find_user_sheet, FindUserViewModel::class
) {
    val activityViewModel: ChatViewModelNew by activityViewModels()
    val usersAdapter = FindUsersAdapter().apply {
        onUserItemClick = { _, user ->
            activityViewModel.onStartThread(user)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only ChatUser entries are kept. A null user name sorts as an empty string, so it comes
        // before "alice". If chatList holds no value, null is passed on.
        viewModel.setSourceData(activityViewModel.chatList.value
            ?.filterIsInstance<ChatUser>()
            ?.sortedWith(compareBy(String.CASE_INSENSITIVE_ORDER) { it.user?.userName.orEmpty() })
        )
        // The fragment is the lifecycle owner, so results stop arriving once it is destroyed.
        viewModel.searchUsersList.observe(this) { usersAdapter.setUsesList(it) }
    }

    override fun makeItExpanded(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            rvUsersList.adapter = usersAdapter
            toolbarFindUsers.setNavigationOnClickListener { dismiss() }
            var searchJob: Job? = null
            searchEditText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Each edit cancels the pending search, so a search runs only after 500 ms
                    // with no further edits.
                    searchJob?.cancel()
                    searchJob = MainScope().launch {
                        delay(500)
                        // Focus is checked again after the delay, so no search runs if the field
                        // lost focus during the wait.
                        if (s != null && binding.searchEditText.hasFocus()) {
                            viewModel?.searchUserByName(s.toString())
                        }
                    }
                }
            })

            searchEditText.requestFocus()
        }
    }
}
