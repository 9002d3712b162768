/*
 * Pages a channel's messages from a ChatHistorySource into a StateFlow, and separately keeps an
 * append-only list of local change events (header or footer insert, edit, delete). Callers apply
 * those events to a PagingData one at a time with applyChatHistoryUpdates. Backend deletes and
 * edits append a Delete or Edit event only after they succeed, so the shown list changes without a
 * reload. transformMessagesToChatItems then turns messages into chat items with a resolved sender
 * and inserts date headers where the day changes. Nothing here combines the paging flow with the
 * event list.
 */
package com.prisanix.chat.messages

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.filter
import androidx.paging.insertFooterItem
import androidx.paging.insertHeaderItem
import androidx.paging.insertSeparators
import androidx.paging.map
import com.amplifyframework.api.graphql.model.ModelMutation
import com.amplifyframework.core.Amplify
import com.amplifyframework.core.model.temporal.Temporal
import com.amplifyframework.datastore.generated.model.Message
import com.amplifyframework.datastore.generated.model.User
import com.prisanix.chat.data.Chat
import com.prisanix.chat.data.ChatItem
import com.prisanix.chat.data.CompanyNews
import com.prisanix.common.base.BaseViewModel
import com.prisanix.common.state.DataState
import com.prisanix.extra.toLocalDate
import com.prisanix.repository.aws.AwsDataRepository
import com.prisanix.repository.aws.ChatHistorySource
import com.prisanix.repository.aws.ChatUser
import com.prisanix.util.Utils
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MessagesViewModel @Inject constructor(
    val awsDataRepository: AwsDataRepository,
    application: Application,
) : BaseViewModel(application) {

    var lastOpponentMessageId: String? = null

    /**
     * Holds every event since this view model was created, and nothing here clears it, so
     * replaying it over fresh paging data reapplies the whole sequence in order.
     */
    private val _chatHistoryUpdates: MutableStateFlow<List<ChatHistoryEvents>> = MutableStateFlow(listOf())
    val chatHistoryUpdates: StateFlow<List<ChatHistoryEvents>> = _chatHistoryUpdates

    /**
     * Stays empty until loadChatHistoryNew's collector delivers its first page.
     */
    private val _chatHistoryFlowData: MutableStateFlow<PagingData<Message>> = MutableStateFlow(PagingData.empty())

    var chatHistoryFlowData: StateFlow<PagingData<Message>> = _chatHistoryFlowData

    companion object {
        val TAG = MessagesViewModel::class.simpleName
    }

    fun loadChatHistoryNew(channelId: String, currentUserID: String, chatWithUserID: String) {
        Timber.d("loadChatHistoryNew: channelId: $channelId currentUserID:$currentUserID chatWithUserId:$chatWithUserID")
        // Each call builds a new Pager with pages of 50 and placeholders on; the factory makes a
        // new source whenever paging invalidates.
        val pager = Pager(
            config = PagingConfig(
                pageSize = 50,
                enablePlaceholders = true
            ),
            pagingSourceFactory = {
                ChatHistorySource(awsDataRepository, channelId, currentUserID, chatWithUserID)
            }
        )
        // cachedIn keeps loaded pages in viewModelScope, so a new collector reuses them instead of
        // reloading from the source.
        val cachedMessages =
            pager.flow
                .cachedIn(viewModelScope)

        // Calling loadChatHistoryNew again starts another collector writing to the same StateFlow;
        // collectLatest drops work on an older emission when a newer one arrives.
        viewModelScope.launch {

            cachedMessages.collectLatest {
                _chatHistoryFlowData.value = it
            }
        }
    }

    fun onChatHistoryEvent(chatHistoryEvents: ChatHistoryEvents) {
        Timber.d("onChatHistoryEvent: ")
        // The events are only ever appended here. `update` atomically assigns a new list, which
        // makes the StateFlow emit.
        this._chatHistoryUpdates.update { it + chatHistoryEvents }
    }

    fun addNewMessageToFlow(message: Message) {
        onChatHistoryEvent(ChatHistoryEvents.InsertHeader(message))
    }

    fun updateMessageInFlow(message: Message, createdAt: Temporal.DateTime) {
        onChatHistoryEvent(ChatHistoryEvents.Edit(message, createdAt))
    }

    fun deleteMessageOnBackend(message: Message) {
        viewModelScope.launch {
            // The Delete event is added only on Success, so after an Error the message stays in
            // the local list.
            awsDataRepository.deleteMessageMutation(message.id)
                .onEach {
                    when (it) {
                        is DataState.Loading -> {
                            Timber.d("deleteMessageOnBackend: deleting...!")
                        }

                        is DataState.Error -> {
                            Timber.e(
                                it.exception,
                                "deleteMessageOnBackend: Unable to delete message"
                            )
                            showToastMessage("Unable to delete message. " + it.exception)
                        }

                        is DataState.Success -> {
                            Timber.d("deleteMessageOnBackend: successfully deleted")
                            onChatHistoryEvent(ChatHistoryEvents.Delete(message))
                        }
                    }
                }.launchIn(this)
        }
    }

    fun updateMessageOnBackend(message: Message, updatedMessageText: String) {
        // Cleared in both the result and the failure callback, so each path ends the loading
        // state.
        isLoading.set(true)
        // Builds a separate Message with the same id and the new body, which the Edit event later
        // matches by id.
        val updatedMessage = message.copyOfBuilder()
            .body(updatedMessageText)
            .build()
        Timber.d("updateMessageOnBackend: updateMessage: $updatedMessage")
        Amplify.API.mutate(
            ModelMutation.update(updatedMessage),
            {
                isLoading.set(false)
                if (it.hasErrors()) {
                    showToastMessage("Unable to Edit message. " + it.errors)
                } else {
                    // Passes the original createdAt so the Edit step can put it back on the
                    // updated copy.
                    updateMessageInFlow(updatedMessage, message.createdAt)
                }
            },
            {
                isLoading.set(false)
                showToastMessage("Unable to Edit message. " + it.message)
            })
    }

    /**
     * Applies one event to one PagingData. For example, InsertHeader on items [A, B] gives [new,
     * A, B], and Delete of A gives [B].
     */
    fun applyChatHistoryUpdates(paging: PagingData<Message>, event: ChatHistoryEvents): PagingData<Message> {
        var paging = paging
        paging = when (event) {
            is ChatHistoryEvents.InsertFooter -> {
                paging.insertFooterItem(item = event.message)
            }

            is ChatHistoryEvents.InsertHeader -> {
                paging.insertHeaderItem(item = event.message)
            }

            is ChatHistoryEvents.Edit -> {
                // Every item whose id matches is replaced by the event's message, and the
                // createdAt write repeats for each match.
                paging.map {
                    if (it.id == event.message.id) {
                        // The edited copy keeps the original creation time
                        setTemporalDateTime(event.message, "createdAt", event.createdAt)
                        event.message
                    } else {
                        it
                    }
                }
            }

            is ChatHistoryEvents.Delete -> {
                // Drops every item with the deleted id; items are compared by id, not by instance.
                paging.filter { event.message.id != it.id }
            }
        }
        return paging
    }

    fun transformMessagesToChatItems(chat: Chat, currentUser: User, pagingData: PagingData<Message>): PagingData<ChatItem> {
        // Sender resolution: own messages use currentUser, a ChatUser chat uses its single user,
        // and anything else is cast to CompanyNews and searched by id. The cast throws for any
        // other chat type, and an unmatched sender gives a null user.
        return pagingData.map { message ->
            if (message.fromUser == currentUser.id) {
                ChatItem.MessageItem(currentUser, message)
            } else if (chat is ChatUser) {
                ChatItem.MessageItem(chat.user, message)
            } else {
                val user = (chat as CompanyNews).users.firstOrNull {
                    it.id == message.fromUser
                }
                ChatItem.MessageItem(user, message)
            }
        }.insertSeparators { before, after ->
            when {
                // before is null only above the first item, so no header is placed there.
                before == null -> {
                    null
                }
                after == null -> {
                    // After the last item a header for its day is added. This needs a non-null
                    // createdAt, or `!!` throws.
                    ChatItem.DateHeaderItem(Utils.formatDateForChat(before.message.createdAt!!.toLocalDate()))
                }
                else -> {
                    // Between two items a header with the earlier item's day is emitted when the
                    // days differ. For example, items dated the 5th then the 4th get a header for
                    // the 5th between them. A null date on the first item means no header.
                    val date = before.message.createdAt?.toLocalDate()
                    val afterDate = after.message.createdAt?.toLocalDate()
                    if (date != null && date != afterDate) {
                        ChatItem.DateHeaderItem(Utils.formatDateForChat(date!!))
                    } else null
                }
            }
        }
    }

    /**
     * Each subclass maps to one branch in applyChatHistoryUpdates; Edit also carries the creation
     * time to restore.
     */
    sealed class ChatHistoryEvents {
        data class InsertHeader(val message: Message) : ChatHistoryEvents()
        data class InsertFooter(val message: Message) : ChatHistoryEvents()
        data class Edit(val message: Message, val createdAt: Temporal.DateTime) : ChatHistoryEvents()
        data class Delete(val message: Message) : ChatHistoryEvents()
    }

    // Writes a field through reflection; failures are only printed
    fun setTemporalDateTime(instance: Any, fieldName: String, value: Temporal.DateTime) {
        try {
            // getDeclaredField searches only the runtime class itself, not its superclasses, and
            // isAccessible lets the write reach a private field.
            val declaredField = instance.javaClass.getDeclaredField(fieldName)
            declaredField.isAccessible = true
            declaredField.set(instance, value)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }
}
