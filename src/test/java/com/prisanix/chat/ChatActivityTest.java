/*
 * Signs in through the test backend, builds ChatActivity, and looks up the ChatListFragment it
 * places in R.id.container. The first test waits for the title before it reads the fragment's
 * binding, adapter and view model. The second taps Find and drains the main looper so the sheet's
 * fragment transaction has run before the test searches the fragment manager for it.
 */
package com.prisanix.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.prisanix.chat.finduser.FindUserSheet;
import com.prisanix.common.R;
import com.prisanix.testing.Backend;
import com.prisanix.testing.SignIn;
import com.prisanix.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The chat screen opened behind the TEAM_CHAT check while the AWS start is skipped: the empty
 * conversation list titled "Chat" with its find button, and no chat work to wait on; Find opens
 * the user search.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

  /**
   * The rule provides the server that each test signs in against.
   */
  @Rule
  public final Backend backend = new Backend();

  @Test
  public void chatOpensOnAnEmptyConversationListWhileAwsIsSkipped() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
    // The title is checked only after it reads "Chat", so the fragment state below is read once
    // the screen has settled.
    SignIn.waitFor(() -> "Chat".contentEquals(chat.getTitle()));

    ChatListFragment list = (ChatListFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);
    assertEquals("Chat", chat.getTitle().toString());
    assertEquals(View.VISIBLE, list.getBinding().btnFind.getVisibility());
    // Zero adapter items: the list has no conversations.
    assertEquals(0, ((RecyclerView) list.requireView().findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    // Loading is false, so no chat request is still pending.
    assertFalse(list.getMNewViewModel().isLoading().get());
    assertTrue(chat.isInChatModule.getValue());
  }

  @Test
  public void findOpensTheUserSearchSheet() {
    SignIn.as("owner@acme.example", "owner-pass-1");
    ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
    ChatListFragment list = (ChatListFragment) chat.getSupportFragmentManager().findFragmentById(R.id.container);

    Tap.on(list.getBinding().btnFind);
    // Runs the queued main-thread work so the sheet's show transaction commits and its dialog
    // exists.
    shadowOf(Looper.getMainLooper()).idle();
    // The sheet is found by type; if none was added, orElseThrow fails the test with an
    // AssertionError.
    FindUserSheet sheet = (FindUserSheet) chat.getSupportFragmentManager().getFragments().stream()
        .filter(f -> f instanceof FindUserSheet).findFirst().orElseThrow(AssertionError::new);
    assertTrue(sheet.getDialog().isShowing());
    assertEquals(View.VISIBLE, sheet.requireView().findViewById(R.id.searchEditText).getVisibility());
  }
}
