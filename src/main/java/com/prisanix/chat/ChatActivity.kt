package com.prisanix.chat

import android.os.Bundle
import androidx.activity.viewModels
import com.prisanix.chat.finduser.FindUserSheet
import com.prisanix.chat.messages.MessagesFragment
import com.prisanix.common.R
import com.prisanix.common.databinding.ActivityChatBinding
import com.prisanix.prefrences.IsInChatModule
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * The team chat screen: the list of conversations (ChatListFragment) in the container and, over
 * it on the back stack, the conversation picked there or in the user search (MessagesFragment).
 * The fragments share its ChatViewModelNew (activityViewModels).
 */
@AndroidEntryPoint
class ChatActivity : Hilt_ChatActivity() {

    lateinit var binding: ActivityChatBinding

    val viewModel: ChatViewModelNew by viewModels()

    /** True while this screen is in front, so that chat pushes are not shown as notifications. */
    @Inject
    lateinit var isInChatModule: IsInChatModule

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        viewModel.senderAccountId = com.prisanix.common.User.getInstance().EmployeeID

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ChatListFragment(), ChatListFragment.TAG)
                .commit()
        }

        viewModel.toolBarTitleData.observe(this) { title = it }

        // Each new conversation goes over the list; back returns to the list.
        // A conversation already open before recreation is restored by the fragment manager.
        var restoredChat: Any? = if (savedInstanceState != null) viewModel.startChatEvent.value else null
        viewModel.startChatEvent.observe(this) { chat ->
            val alreadyShown = chat != null && chat === restoredChat
            restoredChat = null
            if (chat == null || alreadyShown) return@observe
            Timber.d("start chat: $chat")
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, MessagesFragment(), MessagesFragment.TAG)
                .addToBackStack(MessagesFragment.TAG)
                .commit()
        }

        viewModel.findUserEvent.observe(this) { _: Unit? ->
            val sheet = FindUserSheet()
            sheet.show(supportFragmentManager, sheet.tag)
        }

        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                // Back on the list: no conversation is open any more.
                viewModel.startChatEvent.value = null
                viewModel.toolBarTitle = "Chat"
                viewModel.showFindButton.set(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isInChatModule.value = true
    }

    override fun onPause() {
        super.onPause()
        isInChatModule.value = false
    }

    override fun onSupportNavigateUp(): Boolean {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            finish()
        }
        return true
    }
}
