/*
 * Shows the chat list and holds it behind the unique WorkManager job "init_aws_modules_work".
 * onCreate reads the job's state once. If any job is enqueued or running, it shows loading and
 * attaches a LiveData observer that reruns the same check on each change. When the work tagged
 * RunAmplifyActionsWorker.TAG succeeds, a success flag is set and chat user details are requested.
 * That flag, together with the network flow, picks the banner text.
 */
package com.prisanix.chat

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.prisanix.chat.data.Chat
import com.prisanix.chat.data.CompanyNews
import com.prisanix.common.R
import com.prisanix.common.databinding.FragmentChatListBinding
import com.prisanix.service.RunAmplifyActionsWorker
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class ChatListFragment : Hilt_ChatListFragment() {

    val mNewViewModel: ChatViewModelNew by activityViewModels()
    /**
     * Tapping a row hands that row's item to the view model to start its thread.
     */
    val chatListAdapterNew = ChatListAdapterNew {
        mNewViewModel.onStartThread(it)
    }
    /**
     * Set in onCreateView; the later !! uses depend on onCreateView having run first.
     */
    var binding: FragmentChatListBinding? = null

    /**
     * Lazy because requireContext throws before the fragment is attached; the first use is in
     * onCreate, when it is attached.
     */
    val workManager by lazy {
        WorkManager.getInstance(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: ")
        // The state is read when the query answers, on the main thread, not waited for here
        val workInfosFuture = workManager.getWorkInfosForUniqueWork("init_aws_modules_work")
        workInfosFuture.addListener({
            // The listener can fire after the fragment is detached, when requireContext and
            // resources would throw.
            if (isAdded) checkAwsInitState(workInfosFuture.get())
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        binding = FragmentChatListBinding.inflate(inflater, container, false)
            .apply {
                this.viewModel = mNewViewModel
                this.lifecycleOwner = viewLifecycleOwner
            }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("onViewCreated: ")
        binding!!.recyclerView.apply {
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = chatListAdapterNew
        }
        mNewViewModel.chatList.observe(viewLifecycleOwner) { chatList ->
            val filteredList = chatList.filter { // Keeps company news and chats that have a last message
                it is CompanyNews || it.chatStatus?.lastMessage != null
            }
            // Each emission is mapped by the view model before reaching the adapter, and the
            // unread count is recomputed each time.
            chatListAdapterNew.submitList(mNewViewModel.mapChatFromChatUsersData(filteredList))
            mNewViewModel.refreshUnreadMessagesCount()
        }

        mNewViewModel.showFindButton.set(true)
        mNewViewModel.toolBarTitle = "Chat"

        // Runs in the fragment's lifecycleScope, not the view's, so collection follows the
        // fragment's lifecycle.
        lifecycleScope.launch {
            // Offline after success gives the check-your-network text, offline before success
            // gives the waiting text, and online clears the message.
            mNewViewModel.isNetworkAvailable().collect { isConnected ->
                Timber.d("NetworkConnectivity Change: isConnected: $isConnected")
                // When the network is not available and the worker status is successful
                if (isRunAmplifyActionsWorkerSuccess && !isConnected) {
                    val message = resources.getString(R.string.check_your_network_and_try_again)
                    mNewViewModel.updateNetworkMessage(message)
                } else if (!isRunAmplifyActionsWorkerSuccess && !isConnected) {
                    val message = resources.getString(R.string.waiting_for_network_to_connect)
                    mNewViewModel.updateNetworkMessage(message)
                } else if (isConnected) {
                    // Clearing the network message when the network is connected
                    mNewViewModel.updateNetworkMessage("")
                }
            }
        }

        mNewViewModel.showToastMessageEvent.observe(viewLifecycleOwner) { message ->
            showToastMessage(message)
        }
    }

    /**
     * Both flags start false and are only ever set to true.
     */
    var isWorkStateObserverAttached = false
    var isRunAmplifyActionsWorkerSuccess = false

    private fun attachAwsInitObserver() {
        Timber.d("attachAwsInitObserver: ")
        // The observer should not be attached twice
        if (isWorkStateObserverAttached) {
            Timber.d("attachAwsInitObserver: observer already attached!")
            return
        }
        // Observed with the fragment as owner, so the observer stays until the fragment is
        // destroyed; the flag set next stops a second one.
        workManager.getWorkInfosForUniqueWorkLiveData("init_aws_modules_work")
            .observe(this) {
                checkAwsInitState(it, true)
            }
        isWorkStateObserverAttached = true
    }

    /**
     * Handles every WorkInfo in the list, so one call can both show loading for one job and finish
     * another. fromObserver is true only for observer calls, which keeps the observer from
     * re-attaching itself.
     */
    private fun checkAwsInitState(workInfos: List<WorkInfo>, fromObserver: Boolean = false) {
        Timber.d("checkAwsInitState: workInfos: $workInfos")
        workInfos.forEach { workInfo ->
            when(workInfo.state) {
                WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> {
                    mNewViewModel.isLoading.set(true)
                    if (workInfo.state == WorkInfo.State.ENQUEUED
                        && mNewViewModel.isNetworkAvailable().value == false) {
                        val message = resources.getString(R.string.waiting_for_network_to_connect)
                        mNewViewModel.updateNetworkMessage(message)
                    }
                    Timber.d("checkAwsInitState: work state got updated to ${workInfo.state} for ${workInfo.tags}")
                    if (!fromObserver) {
                        attachAwsInitObserver()
                        Timber.i("checkAwsInitState: Observer attached to the state changes")
                    }
                }
                WorkInfo.State.SUCCEEDED -> {
                    // The flag makes this run once; for example, if the observer delivers the same
                    // SUCCEEDED info twice, getChatUserDetails is called only on the first.
                    // Succeeded work with other tags leaves loading on.
                    if (workInfo.tags.contains(RunAmplifyActionsWorker.TAG)
                        && !isRunAmplifyActionsWorkerSuccess
                    ) {
                        Timber.d("checkAwsInitState: WorkInfo.State.SUCCEEDED $workInfo")
                        mNewViewModel.isLoading.set(false)
                        isRunAmplifyActionsWorkerSuccess = true
                        mNewViewModel.getChatUserDetails()
                    }
                }
                // These states only log, so any loading flag already set stays set.
                WorkInfo.State.BLOCKED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED ->
                    Timber.d("checkAwsInitState: work state got updated to ${workInfo.state} for ${workInfo.tags}")
                else -> {
                    Timber.i("checkAwsInitState: else state $workInfos")
                }
            }
        }

    }

    fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Used as the Log tag in onCreate and onCreateView.
         */
        val TAG = "ChatListFragment"
    }
}
