/*
 * Turns inflated layouts into their generated data binding objects for twelve chat and menu
 * layouts. getDataBinder first maps the Android layout resource id to a small local constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag string before constructing
 * the matching BindingImpl. getLayoutId runs the other way, from tag string back to resource id,
 * and convertBrIdToString turns binding variable ids into names. collectDependencies adds the base
 * adapters mapper from the data binding library as a dependency mapper.
 */
package com.prisanix.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.prisanix.common.databinding.FragmentChatListBindingImpl;
import com.prisanix.common.databinding.FragmentEditMessageSheetBindingImpl;
import com.prisanix.common.databinding.FragmentFindUserSheetBindingImpl;
import com.prisanix.common.databinding.ItemChatListBindingImpl;
import com.prisanix.common.databinding.ItemMenuIconWithBadgeBindingImpl;
import com.prisanix.common.databinding.ItemMenuTextWithBadgeBindingImpl;
import com.prisanix.common.databinding.ItemMessageReceivedBindingImpl;
import com.prisanix.common.databinding.ItemMessageSentBindingImpl;
import com.prisanix.common.databinding.ViewChatDateHeaderBindingImpl;
import com.prisanix.common.databinding.ViewChatHistoryLoaderStateBindingImpl;
import com.prisanix.common.databinding.ViewEmptyChatConversationBindingImpl;
import com.prisanix.common.databinding.ViewEmptyUsersListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_FRAGMENTCHATLIST = 1;

  private static final int LAYOUT_FRAGMENTEDITMESSAGESHEET = 2;

  private static final int LAYOUT_FRAGMENTFINDUSERSHEET = 3;

  private static final int LAYOUT_ITEMCHATLIST = 4;

  private static final int LAYOUT_ITEMMENUICONWITHBADGE = 5;

  private static final int LAYOUT_ITEMMENUTEXTWITHBADGE = 6;

  private static final int LAYOUT_ITEMMESSAGERECEIVED = 7;

  private static final int LAYOUT_ITEMMESSAGESENT = 8;

  private static final int LAYOUT_VIEWCHATDATEHEADER = 9;

  private static final int LAYOUT_VIEWCHATHISTORYLOADERSTATE = 10;

  private static final int LAYOUT_VIEWEMPTYCHATCONVERSATION = 11;

  private static final int LAYOUT_VIEWEMPTYUSERSLIST = 12;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; its capacity of 12
   * matches the twelve entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat_list, LAYOUT_FRAGMENTCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_message_sheet, LAYOUT_FRAGMENTEDITMESSAGESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_user_sheet, LAYOUT_FRAGMENTFINDUSERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_list, LAYOUT_ITEMCHATLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_icon_with_badge, LAYOUT_ITEMMENUICONWITHBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu_text_with_badge, LAYOUT_ITEMMENUTEXTWITHBADGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_received, LAYOUT_ITEMMESSAGERECEIVED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_sent, LAYOUT_ITEMMESSAGESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_date_header, LAYOUT_VIEWCHATDATEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_history_loader_state, LAYOUT_VIEWCHATHISTORYLOADERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_chat_conversation, LAYOUT_VIEWEMPTYCHATCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty_users_list, LAYOUT_VIEWEMPTYUSERSLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: for R.layout.item_chat_list the lookup yields 4, so the switch reaches the
    // LAYOUT_ITEMCHATLIST case; for a layout not in the table it yields 0, the if is skipped and
    // null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag identifies which layout was inflated; a view with no tag cannot be
      // matched and raises RuntimeException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCHATLIST: {
          // Every case accepts only the tag "layout/<name>_0"; any other tag for a known layout
          // throws IllegalArgumentException naming the layout and the tag received.
          if ("layout/fragment_chat_list_0".equals(tag)) {
            return new FragmentChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMESSAGESHEET: {
          if ("layout/fragment_edit_message_sheet_0".equals(tag)) {
            return new FragmentEditMessageSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_message_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDUSERSHEET: {
          if ("layout/fragment_find_user_sheet_0".equals(tag)) {
            return new FragmentFindUserSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_user_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHATLIST: {
          if ("layout/item_chat_list_0".equals(tag)) {
            return new ItemChatListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chat_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUICONWITHBADGE: {
          if ("layout/item_menu_icon_with_badge_0".equals(tag)) {
            return new ItemMenuIconWithBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_icon_with_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENUTEXTWITHBADGE: {
          if ("layout/item_menu_text_with_badge_0".equals(tag)) {
            return new ItemMenuTextWithBadgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu_text_with_badge is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGERECEIVED: {
          if ("layout/item_message_received_0".equals(tag)) {
            return new ItemMessageReceivedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_received is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMESSAGESENT: {
          if ("layout/item_message_sent_0".equals(tag)) {
            return new ItemMessageSentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_message_sent is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATDATEHEADER: {
          if ("layout/view_chat_date_header_0".equals(tag)) {
            return new ViewChatDateHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_date_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATHISTORYLOADERSTATE: {
          if ("layout/view_chat_history_loader_state_0".equals(tag)) {
            return new ViewChatHistoryLoaderStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_history_loader_state is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYCHATCONVERSATION: {
          if ("layout/view_empty_chat_conversation_0".equals(tag)) {
            return new ViewEmptyChatConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_chat_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTYUSERSLIST: {
          if ("layout/view_empty_users_list_0".equals(tag)) {
            return new ViewEmptyUsersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty_users_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, since every case in the
    // switch either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup is made.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout only the first view's tag is checked; no case here builds a binding
      // from several views, so the method returns null whenever that tag is present.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_message_sent_0" returns R.layout.item_message_sent; an unlisted string
    // finds no entry and returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id not in InnerBrLookup, since SparseArray.get is called here without a
    // default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names binding variable ids 0 to 5; id 0 is "_all" and the rest are variable names in
   * alphabetical order.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "chat");
      sKeys.put(2, "createdAt");
      sKeys.put(3, "messageData");
      sKeys.put(4, "messageViewModel");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each key is exactly the tag string that method
   * accepts for the layout it maps to, so this table and that switch must stay in step when a
   * layout is added.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(12);

    static {
      sKeys.put("layout/fragment_chat_list_0", com.prisanix.common.R.layout.fragment_chat_list);
      sKeys.put("layout/fragment_edit_message_sheet_0", com.prisanix.common.R.layout.fragment_edit_message_sheet);
      sKeys.put("layout/fragment_find_user_sheet_0", com.prisanix.common.R.layout.fragment_find_user_sheet);
      sKeys.put("layout/item_chat_list_0", com.prisanix.common.R.layout.item_chat_list);
      sKeys.put("layout/item_menu_icon_with_badge_0", com.prisanix.common.R.layout.item_menu_icon_with_badge);
      sKeys.put("layout/item_menu_text_with_badge_0", com.prisanix.common.R.layout.item_menu_text_with_badge);
      sKeys.put("layout/item_message_received_0", com.prisanix.common.R.layout.item_message_received);
      sKeys.put("layout/item_message_sent_0", com.prisanix.common.R.layout.item_message_sent);
      sKeys.put("layout/view_chat_date_header_0", com.prisanix.common.R.layout.view_chat_date_header);
      sKeys.put("layout/view_chat_history_loader_state_0", com.prisanix.common.R.layout.view_chat_history_loader_state);
      sKeys.put("layout/view_empty_chat_conversation_0", com.prisanix.common.R.layout.view_empty_chat_conversation);
      sKeys.put("layout/view_empty_users_list_0", com.prisanix.common.R.layout.view_empty_users_list);
    }
  }
}
