package com.prisanix.chat

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.User
import com.prisanix.chat.data.Chat
import com.prisanix.chat.data.CompanyNews
import com.prisanix.common.base.BaseViewModel
import com.prisanix.common.state.DataState
import com.prisanix.extra.SingleLiveEvent
import com.prisanix.prefrences.TeamChatInfoData
import com.prisanix.repository.INetworkRepository
import com.prisanix.repository.aws.AwsDataRepository
import com.prisanix.repository.aws.ChatStatus
import com.prisanix.repository.aws.ChatUser
import com.prisanix.repository.aws.GetChatUserDetails
import com.prisanix.service.RefreshUnreadMessagesCount
import com.prisanix.service.UpdateRecentlyViewedMsgWorker
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * State of the chat screen (ChatActivity), shared by its fragments (ChatListFragment,
 * MessagesFragment, FindUserSheet): the conversations, the signed-in chat user, the open
 * conversation, the network state and the toolbar.
 *
 * The channel is the team's, named by the employer guid; company news are the messages of the
 * channel sent to "*".
 */
@HiltViewModel
class ChatViewModelNew @Inject constructor(
    application: Application,
    val awsDataRepository: AwsDataRepository,
    val repository: INetworkRepository,
    val teamChatInfoData: TeamChatInfoData,
) : BaseViewModel(application) {

    companion object {
        const val TAG = "ChatViewModelNew"
    }

    /** The team's channel: the employer guid ("" while no team chat info is stored). */
    val channelId: String
        get() = teamChatInfoData.value?.employerInfo?.guid ?: ""

    /** An employer has no employee info in its team chat info. */
    val isCurrentUserEmployer: Boolean
        get() = teamChatInfoData.value?.employeeInfo?.guid == null

    /**
     * The chat user of whoever is signed in (getChatUserDetails' me). Read only once the
     * conversations are loaded: a conversation can be opened only from them.
     */
    lateinit var currentUser: User

    val isCurrentUserLoaded: Boolean
        get() = this::currentUser.isInitialized

    private val _chatList = MutableLiveData<List<Chat>>(emptyList())

    /** Company news first, then one ChatUser per other member of the team. */
    val chatList: LiveData<List<Chat>> = _chatList

    /** The conversation to open (set by onStartThread); ChatActivity shows MessagesFragment for it. */
    val startChatEvent = MutableLiveData<Chat?>()

    /** A message to add to the open conversation (e.g. one pushed while it is shown). */
    val sendMessageToConversation = MutableLiveData<Message?>()

    /** Asks the activity to show FindUserSheet. */
    val findUserEvent = SingleLiveEvent<Unit>()

    /** Text of the network banner of fragment_chat_list; empty hides it. */
    private val _networkMessage = MutableLiveData("")
    val networkMessage: LiveData<String> = _networkMessage

    /**
     * The numeric id of the signed-in account (common.User.EmployeeID), sent with push requests;
     * set by ChatActivity.
     */
    var senderAccountId: Int = 0

    /** Whether the find button of the conversation list shows. */
    val showFindButton = ObservableBoolean(false)

    private val _toolBarTitle = MutableLiveData("Chat")

    /** The toolbar title, observed by ChatActivity. */
    val toolBarTitleData: LiveData<String> = _toolBarTitle

    var toolBarTitle: String
        get() = _toolBarTitle.value ?: ""
        set(value) {
            _toolBarTitle.value = value
        }

    private val networkAvailable = MutableStateFlow(currentNetworkState())

    private val connectivityManager =
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            networkAvailable.value = true
        }

        override fun onLost(network: Network) {
            networkAvailable.value = currentNetworkState()
        }
    }

    init {
        try {
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e(e, "Unable to watch the network state")
        }
    }

    override fun onCleared() {
        super.onCleared()
        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            Timber.e(e, "Unable to stop watching the network state")
        }
    }

    private fun currentNetworkState(): Boolean {
        val cm = getApplication<Application>()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Whether a network is up, updated as it comes and goes. */
    fun isNetworkAvailable(): StateFlow<Boolean> = networkAvailable.asStateFlow()

    fun updateNetworkMessage(message: String) {
        _networkMessage.value = message
    }

    /** Click of the find button (fragment_chat_list). */
    fun onFindNewUser() {
        findUserEvent.call()
    }

    /** Opens the conversation with a user, or company news. */
    fun onStartThread(chat: Chat) {
        Timber.d("onStartThread: $chat")
        startChatEvent.value = chat
    }

    /**
     * Orders the conversations for the list: company news first, then the others, the most
     * recent last message first (conversations without one last).
     */
    fun mapChatFromChatUsersData(chats: List<Chat>): List<Chat> {
        val news = chats.filterIsInstance<CompanyNews>()
        val others = chats.filter { it !is CompanyNews }
            .sortedByDescending { it.chatStatus?.lastMessage?.createdAt?.toDate()?.time ?: Long.MIN_VALUE }
        return news + others
    }

    /** Recounts the unread messages (RefreshUnreadMessagesCount, through WorkManager). */
    fun refreshUnreadMessagesCount() {
        WorkManager.getInstance(getApplication())
            .enqueue(RefreshUnreadMessagesCount.refreshUnreadMessagesCountWorkRequest())
    }

    /** Loads the current user and the conversations (getChatUserDetails). */
    fun getChatUserDetails() {
        viewModelScope.launch {
            awsDataRepository.getChatUserDetails().collect { state ->
                when (state) {
                    is DataState.Loading -> isLoading.set(true)
                    is DataState.Success -> {
                        isLoading.set(false)
                        onChatUserDetails(state.data)
                    }
                    is DataState.Error -> {
                        isLoading.set(false)
                        Timber.e(state.exception, "getChatUserDetails failed")
                        showToastMessage("Unable to load the conversations. " + (state.exception.message ?: ""))
                    }
                }
            }
        }
    }

    private fun onChatUserDetails(details: GetChatUserDetails) {
        details.me?.let { currentUser = it }
        val users = details.users.filter { it.user?.id != details.me?.id }
        val news = CompanyNews(
            users = listOfNotNull(details.me) + users.mapNotNull { it.user },
            chatStatus = details.teamChat ?: ChatStatus()
        )
        _chatList.value = listOf<Chat>(news) + users
    }

    /**
     * Records message (from another user) as the last one seen in its conversation, through
     * UpdateRecentlyViewedMsgWorker so that it is done once the network allows.
     */
    fun updateRecentlyViewedMessage(message: Message) {
        if (!isCurrentUserLoaded || message.fromUser == currentUser.id) return
        val chatUserId = if (message.toUser == "*") "*" else message.fromUser
        UpdateRecentlyViewedMsgWorker.updateRecentlyViewedMessage(
            getApplication(), chatUserId, message.id, currentUser.id
        )
    }

    /**
     * Makes message the last message of its conversation in the list; viewed clears the
     * conversation's unread count.
     */
    fun updateTeamChatOrChatUser(message: Message, viewed: Boolean) {
        val chats = _chatList.value ?: return
        val me = if (isCurrentUserLoaded) currentUser.id else null
        val otherUserId = if (message.fromUser == me) message.toUser else message.fromUser
        val updated = chats.map { chat ->
            val matches = when (chat) {
                is CompanyNews -> message.toUser == "*"
                is ChatUser -> message.toUser != "*" && chat.user?.id == otherUserId
                else -> false
            }
            if (!matches) return@map chat
            val status = (chat.chatStatus ?: ChatStatus()).let {
                it.copy(
                    lastMessage = message,
                    unreadMessageCount = if (viewed) 0 else it.unreadMessageCount + 1
                )
            }
            when (chat) {
                is CompanyNews -> chat.copy(chatStatus = status)
                is ChatUser -> chat.copy(chatStatus = status)
                else -> chat
            }
        }
        _chatList.value = updated
    }

    /** The employer or employee guid of a chat user (the employer's row has no employee id). */
    private fun guidOf(user: User?): String? =
        user?.employeeId?.takeIf { it.isNotEmpty() } ?: user?.employerId

    /**
     * Asks the server to push message to its recipients (POST /api/v1/teamchat/send-notification):
     * from and to are employer/employee guids, to is "*" for company news.
     */
    fun sendPushNotification(message: Message?) {
        if (message == null) return
        val users = _chatList.value.orEmpty().flatMap {
            when (it) {
                is CompanyNews -> it.users
                is ChatUser -> listOfNotNull(it.user)
                else -> emptyList()
            }
        }
        val from = users.firstOrNull { it.id == message.fromUser }
            ?: if (isCurrentUserLoaded) currentUser else null
        val fromGuid = guidOf(from) ?: return
        val toGuid = if (message.toUser == "*") "*"
        else guidOf(users.firstOrNull { it.id == message.toUser }) ?: return
        val employeeId = senderAccountId
        viewModelScope.launch {
            try {
                repository.notifyForChatMessage(employeeId, fromGuid, toGuid, channelId, message.body ?: "")
                    .collect { state ->
                        if (state is DataState.Error) {
                            Timber.e(state.exception, "sendPushNotification failed")
                        }
                    }
            } catch (e: Exception) {
                Timber.e(e, "sendPushNotification failed")
            }
        }
    }
}
