/*
 * Shows one conversation, either a one-to-one chat with a ChatUser or the company news feed, as a
 * paged list, and lets the user send, edit and delete messages. onCreate starts the history load
 * in MessagesViewModel and opens Amplify GraphQL subscriptions for deleted and updated messages.
 * Their events go into that view model, which the view combines with the paged history, turns into
 * ChatItems and submits to ChatHistoryAdapter. Sending is optimistic, and the activity-scoped view
 * model supplies the channel, current user and start-chat event. Subscriptions live from onCreate
 * to onDestroy, the adapter's load-state listener only from onViewCreated to onDestroyView.
 */
package com.prisanix.chat.messages

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.api.ApiException
import com.amplifyframework.api.graphql.GraphQLOperation
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.api.graphql.model.ModelSubscription
import com.amplifyframework.core.Amplify
import com.amplifyframework.datastore.generated.model.Message
import com.prisanix.chat.ChatViewModelNew
import com.prisanix.chat.data.ActiveConversationTracker
import com.prisanix.chat.data.Chat
import com.prisanix.chat.data.ChatItem
import com.prisanix.chat.data.CompanyNews
import com.prisanix.chat.messages.adapter.ChatHistoryAdapter
import com.prisanix.chat.messages.adapter.ChatHistoryLoaderStateAdapter
import com.prisanix.common.R
import com.prisanix.common.databinding.FragmentChatListBinding
import com.prisanix.repository.aws.AwsQueries
import com.prisanix.repository.aws.ChatUser
import com.prisanix.util.Utils
import com.prisanix.util.gone
import com.prisanix.util.visible
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class MessagesFragment : Hilt_MessagesFragment() {
    /**
     * Subscription handles, kept so unsubscribeToChatConversation can cancel them in onDestroy; a
     * null handle is skipped there.
     */
    private var newMessagesUpdates: GraphQLOperation<Message>? = null
    private var updateMessagesUpdates: GraphQLOperation<Message>? = null
    private var deleteMessagesUpdates: GraphQLOperation<Message>? = null
    /**
     * Holds the exact lambda added in onViewCreated so onDestroyView can remove it; the adapter
     * belongs to the fragment, so each new view would otherwise add another listener to it.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    lateinit var binding: FragmentChatListBinding
    val messageViewModel: MessagesViewModel by viewModels()
    /**
     * Shared with the activity; supplies channelId, currentUser and startChatEvent, and receives
     * conversation-list and read-state updates.
     */
    internal val mNewViewModel: ChatViewModelNew by activityViewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The last argument is "*" for company news, otherwise the other user's id. startChatEvent
        // must already hold a CompanyNews or a ChatUser with a non-null user, or the cast or the
        // !! throws.
        messageViewModel.loadChatHistoryNew(
            mNewViewModel.channelId,
            mNewViewModel.currentUser.id,
            if (mNewViewModel.startChatEvent.value is CompanyNews) "*" else (mNewViewModel.startChatEvent.value as ChatUser).user!!.id
        )

        // LiveData hands its current value to a new observer, so clearing it first keeps a message
        // left from an earlier conversation from being added here. The fragment, not the view, is
        // the owner, so messages still arrive while the view is destroyed.
        mNewViewModel.sendMessageToConversation.value = null
        mNewViewModel.sendMessageToConversation.observe(this) { message ->
            message?.let { processMessage(it) }
        }
        subscribeToChatConversation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout binds both view models; the view's lifecycle owner stops its LiveData
        // bindings together with the view.
        binding = FragmentChatListBinding.inflate(inflater, container, false).apply {
            viewModel = mNewViewModel
            messageViewModel = this@MessagesFragment.messageViewModel
            lifecycleOwner = viewLifecycleOwner
        }


        return binding.root
    }


    /**
     * True while adapter position 0 is the first visible item; the collector reads it to decide
     * whether to scroll after a new list arrives.
     */
    var isAtTop: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The send box is hidden only for company news viewed by a non-employer; every other chat
        // shows it. Nothing changes when no chat is set.
        if (mNewViewModel.startChatEvent.value != null) {
            if ((mNewViewModel.startChatEvent.value as Chat) is CompanyNews && !mNewViewModel.isCurrentUserEmployer) {
                binding.containerSendMessage.root.gone()
            } else {
                binding.containerSendMessage.root.visible()
            }
        }

        val layoutManager = LinearLayoutManager(requireContext())
        // With reverseLayout, position 0 is drawn at the bottom next to the send box, so scrolling
        // to 0 means scrolling to the bottom.
        layoutManager.reverseLayout = true
        binding.recyclerView.layoutManager = layoutManager

        // Header and footer show paging load states and retry the adapter on request; only the
        // footer is told to show the end of items.
        binding.recyclerView.adapter =
            chatHistoryAdapter.withLoadStateHeaderAndFooter(
                header = ChatHistoryLoaderStateAdapter { chatHistoryAdapter.retry() },
                footer = ChatHistoryLoaderStateAdapter(showEndOfItems = true) { chatHistoryAdapter.retry() }
            )

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Update isAtTop whenever the RecyclerView scrolls
                isAtTop = firstVisibleItemPosition == 0
                Log.d(TAG, "onScrolled: isAtTop: $isAtTop")
            }
        })

        // Blank or whitespace-only text is ignored, and offline sends are refused with a toast.
        // Otherwise the trimmed text is sent and the field cleared, so "  hi " goes out as "hi".
        binding.containerSendMessage.btnSend.setOnClickListener {
            val message = binding.containerSendMessage.message.text
            if (message?.isNotEmpty() == true && message.trim().isNotEmpty()) {
                if (!mNewViewModel.isNetworkAvailable().value) {
                    Toast.makeText(
                        context,
                        resources.getString(R.string.msg_no_internet_connection),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                sendMessage(message.trim().toString())
                binding.containerSendMessage.message.setText("")
            }
        }

        // The empty layout shows only once a refresh has finished with zero items, and the
        // progress bar only while refreshing. Each finished refresh also shows the list and
        // rechecks the latest opponent message.
        val listener: (CombinedLoadStates) -> Unit = { loadState ->
            binding.layoutEmptyChatConversation.root.isVisible =
                (loadState.source.refresh is LoadState.NotLoading
                        && chatHistoryAdapter.itemCount == 0)

            binding.layoutProgressLoading.isVisible = loadState.source.refresh is LoadState.Loading
            if (loadState.source.refresh is LoadState.NotLoading) {
                binding.recyclerView.isVisible =
                    loadState.source.refresh is LoadState.NotLoading
                updateRecentlyViewedMessage()
            }
        }
        loadStateListener = listener
        chatHistoryAdapter.addLoadStateListener(listener)

        // Also set in onStart; this covers the first start, when the view is created before
        // onStart.
        ActiveConversationTracker.activeChat = mNewViewModel.startChatEvent.value as Chat?

        if (mNewViewModel.startChatEvent.value != null) {
            // Title is the company news string or the other user's userName, with a null userName
            // becoming "". No chat at all also falls back to the company news title.
            val toolBarTitle =
                if ((mNewViewModel.startChatEvent.value as Chat) is CompanyNews) getString(R.string.txt_company_news) else (mNewViewModel.startChatEvent.value as ChatUser).user!!.userName
            mNewViewModel.toolBarTitle = toolBarTitle ?: ""
        } else {
            mNewViewModel.toolBarTitle = getString(R.string.txt_company_news)
        }
        mNewViewModel.showFindButton.set(false)

        // repeatOnLifecycle cancels collection when the view stops and restarts it on each
        // STARTED. combine re-runs whenever the paged data or the event list emits, and replays
        // every event on the fresh PagingData. An edit or delete therefore survives a page reload.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                combine(
                    messageViewModel.chatHistoryFlowData,
                    messageViewModel.chatHistoryUpdates
                ) { messages: PagingData<Message>, events: List<MessagesViewModel.ChatHistoryEvents> ->
                    var updatedMessages = messages
                    // Events apply in list order, each on the result of the one before. For
                    // [Update(m1), Delete(m2)], m1 is updated first and m2 is then removed from
                    // that result.
                    for (event in events) {
                        updatedMessages =
                            messageViewModel.applyChatHistoryUpdates(updatedMessages, event)
                    }

                    // Transform messages to ChatItem objects
                    val chatItemsData = messageViewModel.transformMessagesToChatItems(
                        chat = mNewViewModel.startChatEvent.value as Chat,
                        currentUser = mNewViewModel.currentUser,
                        pagingData = updatedMessages // Apply updates
                    )
                    chatItemsData
                }.collectLatest { chatItems ->
                    // Update your adapter with chatItems
                    Log.d(TAG, "onViewCreated: collectLatest isAtTop: $isAtTop")
                    // collectLatest cancels this block when a newer list arrives, including the
                    // delay below. Only the latest list goes on to call
                    // updateRecentlyViewedMessage.
                    chatHistoryAdapter.submitData(lifecycle, chatItems)
                    // When the user was at the bottom, the list follows new items. The 100 ms post
                    // gives the adapter time to apply the submitted data before scrolling to
                    // position 0.
                    if (isAtTop) {
                        binding.recyclerView.postDelayed({
                            Log.d(TAG, "onViewCreated: scrolling to top after delay")
                            binding.recyclerView.smoothScrollToPosition(0)
                        }, 100)
                    }

                    // The pause lets the adapter snapshot reflect the submitted data before it is
                    // read.
                    delay(200L)
                    updateRecentlyViewedMessage()
                }
            }
        }
    }

    /**
     * Picks the first message item in the adapter snapshot whose sender is not the current user,
     * which sits nearest the bottom. For [own m3, other m2, other m1] that is m2. The shared view
     * model is told only when its id differs from lastOpponentMessageId. The load-state listener
     * and the collector both call this, so each new opponent message is reported once.
     */
    private fun updateRecentlyViewedMessage() {
        Log.d(TAG, "updateRecentlyViewedMessage: ")
        val firstMessageByOpponent =
            chatHistoryAdapter.snapshot().items.firstOrNull { it is ChatItem.MessageItem && it.message.fromUser != mNewViewModel.currentUser.id }
        if (firstMessageByOpponent != null) {
            val opponentMessage = (firstMessageByOpponent as ChatItem.MessageItem).message
            Log.d(TAG, "onViewCreated: opponent message: $opponentMessage")

            // Only update when the latest opponent message has changed
            if (opponentMessage.id != messageViewModel.lastOpponentMessageId) {
                Log.d(
                    TAG,
                    "onViewCreated: messageViewModel.lastOpponentMessageId : ${messageViewModel.lastOpponentMessageId}"
                )
                messageViewModel.lastOpponentMessageId = opponentMessage.id
                mNewViewModel.updateRecentlyViewedMessage(opponentMessage)
                mNewViewModel.updateTeamChatOrChatUser(opponentMessage, true)
            }
        } else {
            Log.d(TAG, "updateRecentlyViewedMessage: ")
        }
    }

    override fun onDestroyView() {
        // Removed before super so the listener cannot run against a view being torn down.
        loadStateListener?.let { chatHistoryAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends all subscriptions opened in onCreate; the fragment must not receive events after it
        // is gone.
        unsubscribeToChatConversation()
    }

    /**
     * Lazy, so currentUser is read on first use, after onCreate. The adapter's callback hands back
     * a message and its view to open the options menu.
     */
    internal val chatHistoryAdapter: ChatHistoryAdapter by lazy {
        ChatHistoryAdapter(mNewViewModel.currentUser.id) { message, view ->
            showMenuForMessage(message, view)
        }
    }

    /**
     * Without a context no menu is built or shown. Every menu click is reported as handled by
     * returning true, including ids other than edit and delete.
     */
    private fun showMenuForMessage(message: Message, view: View) {
        val popupMenu = context?.let { PopupMenu(it, view) }
        popupMenu?.let {
            it.menuInflater.inflate(R.menu.menu_message_options, popupMenu.menu)
            it.setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_time_edit -> editMessage(message)
                    R.id.menu_time_delete ->confirmMessageDelete(message)
                }
                true
            }
        }
        popupMenu?.show()
    }

    /**
     * The dialog cannot be cancelled, so only Yes or No closes it. Yes asks the view model to
     * delete the message on the backend; No just dismisses.
     */
    private fun confirmMessageDelete(message: Message) {

        activity?.let {
            val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
            val confirmationText: String = it.getString(R.string.txt_delete_confirmation)
            builder.setMessage(confirmationText).setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    messageViewModel.deleteMessageOnBackend(message)
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
            val alertDialog = builder.create()
            alertDialog.show()
        }
    }

    /**
     * The sheet gets the original message to show, and its callback passes that message with the
     * sheet's new value to updateMessageOnBackend.
     */
    private fun editMessage(message: Message) {
        Log.d(TAG, "editMessage: Message to edit $message")
        val editMessageSheet: EditMessageSheet = EditMessageSheet.newInstance()
        editMessageSheet.messageToUpdate = message
        editMessageSheet.updateMessageEvent = {
            messageViewModel.updateMessageOnBackend(message, it)
        }
        editMessageSheet.show(childFragmentManager, editMessageSheet.tag)
    }

    /**
     * Local additions go through the view model's flow rather than straight to the adapter. This
     * applies both to own sends and to messages from sendMessageToConversation.
     */
    private fun addMessageToUi(message: Message) {
        Log.d(TAG, "addMessageToUi: message: $message")
        messageViewModel.addNewMessageToFlow(message)
    }

    companion object {
        val TAG: String = "MessagesFragment"
    }

    private fun subscribeToChatConversation() {
        // Subscribes to deletes for all channels and filters here. Another channel's events are
        // dropped, and so are broadcast ("*") messages from the current user. In a ChatUser chat
        // only deletes by that user count, while company news accepts any sender. A match becomes
        // a Delete event in the view model.
        deleteMessagesUpdates = Amplify.API.subscribe(
            AwsQueries.deleteMessageSubscriptionRequest(),
            { Timber.i("Delete Messages Subscription established") },
            { onDeletedMessage ->
                Timber.i("Delete Message received: $onDeletedMessage")
                val deletedMessage = onDeletedMessage.data as Message
                if (deletedMessage.channelId == mNewViewModel.channelId &&
                    !(deletedMessage.toUser == "*" && deletedMessage.fromUser == mNewViewModel.currentUser.id)
                ) {
                    if (mNewViewModel.startChatEvent.value is CompanyNews ||
                        (mNewViewModel.startChatEvent.value is ChatUser &&
                                ((mNewViewModel.startChatEvent.value as ChatUser).user!!.id == deletedMessage.fromUser))
                    ) {
                        messageViewModel.onChatHistoryEvent(
                            MessagesViewModel.ChatHistoryEvents.Delete(
                                deletedMessage
                            )
                        )
                    }
                }
            },
            { Timber.e(it, "Delete Messages Subscription failed") },
            { Timber.i("Delete Messages Subscription completed") }
        )
        // onUpdate covers every Message update, so the same channel, broadcast and sender filter
        // as the delete subscription is applied here. A match is passed with its createdAt to
        // updateMessageInFlow.
        updateMessagesUpdates = Amplify.API.subscribe(
            ModelSubscription.onUpdate(Message::class.java),
            { Timber.i("Update Messages Subscription established") },
            { message ->
                Timber.i("Message update received: %s", (message.data as Message).body)
                val updatedMessage = message.data as Message
                if (updatedMessage.channelId == mNewViewModel.channelId &&
                    !(updatedMessage.toUser == "*" && updatedMessage.fromUser == mNewViewModel.currentUser.id)
                ) {
                    if (mNewViewModel.startChatEvent.value is CompanyNews ||
                        (mNewViewModel.startChatEvent.value is ChatUser &&
                                ((mNewViewModel.startChatEvent.value as ChatUser).user!!.id == updatedMessage.fromUser))
                    ) {
                        Log.d(TAG, "subscribeToChatConversation: inside if condition")
                        messageViewModel.updateMessageInFlow(
                            updatedMessage,
                            updatedMessage.createdAt
                        )
                    }
                }
            },
            { Log.e(TAG, "Update Messages Subscription failed", it) },
            { Log.i(TAG, "Update Messages Subscription completed") }

        )
    }

    /**
     * Cancels whichever handles were set; null ones are skipped.
     */
    private fun unsubscribeToChatConversation() {
        newMessagesUpdates?.cancel()
        updateMessagesUpdates?.cancel()
        deleteMessagesUpdates?.cancel()
    }

    /**
     * Optimistic send: the message is shown and the conversation list updated before the create
     * mutation runs. A create that fails or that the server answers with errors takes the shown
     * message out of the conversation again and tells the user.
     */
    private fun sendMessage(messageText: String) {
        // cdate is today's date as yyyyMMdd in the default locale. toUser is the other user's id
        // in a ChatUser chat, otherwise "*"; a ChatUser without user gives null.
        val message: Message =
            Message
                .builder()
                .channelId((mNewViewModel.channelId))
                .cdate(
                    SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
                )
                .fromUser(mNewViewModel.currentUser.id)
                .toUser(if (mNewViewModel.startChatEvent.value is ChatUser) (mNewViewModel.startChatEvent.value as ChatUser).user?.id else "*")
                .body(messageText)
                .build()
        with(messageViewModel) {
            // Gives the locally built message a creation time, so the item shown before the
            // mutation returns has one.
            setTemporalDateTime(message, "createdAt", Utils.getCurrentTemporalDateTime())
        }

        addMessageToUi(message)
        // The conversation list shows the message at once, before the backend has stored it.
        mNewViewModel.updateTeamChatOrChatUser(message, true)

        Amplify.API.mutate(
            ModelMutation.create(message),
            { response ->
                run {
                    // A response with GraphQL errors is treated like a failed call. Only a clean
                    // response triggers the push notification, with the message data the server
                    // returned.
                    if (response.hasErrors()) {
                        dropUnsentMessage(message, response.errors.toString())
                        return@run
                    }
                    Timber.d("sendMessage: message added successfully : $response")
                    mNewViewModel.sendPushNotification(response.data)
                }
            },
            { error: ApiException? ->
                run {
                    // error response
                    Timber.e(error, "sendMessage: failed to add message")
                    dropUnsentMessage(message, error?.message)
                }
            }

        )
    }

    /**
     * The message was never stored: it leaves the list as a deleted one does, and a toast says
     * so. Amplify answers off the main thread.
     */
    private fun dropUnsentMessage(message: Message, reason: String?) {
        messageViewModel.onChatHistoryEvent(MessagesViewModel.ChatHistoryEvents.Delete(message))
        // Without an activity no toast appears, but the Delete event has already been sent, so the
        // message still leaves the list.
        activity?.let { host ->
            host.runOnUiThread {
                Toast.makeText(host, "Unable to send message. " + (reason ?: ""), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Clears the active chat on stop. It is set again in onStart.
     */
    override fun onStart() {
        super.onStart()
        ActiveConversationTracker.activeChat = mNewViewModel.startChatEvent.value as Chat?
    }

    override fun onStop() {
        super.onStop()
        ActiveConversationTracker.activeChat = null
    }

    /**
     * Messages pushed through sendMessageToConversation are only added to the list here; no
     * backend call is made.
     */
    private fun processMessage(message: Message) {
        Timber.d("onCreate: sendMessageToConversation")
        addMessageToUi(message)
    }
}
