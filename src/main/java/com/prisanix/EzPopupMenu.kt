package com.prisanix

import android.content.Context
import android.view.Menu
import android.view.View
import android.widget.PopupMenu

/**
 * A popup menu anchored to a view, listing the given items in order. A tap on an item calls
 * onItemClick with it; onDismiss runs whenever the menu closes.
 */
class EzPopupMenu(
    context: Context,
    anchor: View,
    private val items: List<PopupMenuItemData>,
    private val onItemClick: OnItemClickListener,
    private val onDismiss: () -> Unit
) {

    fun interface OnItemClickListener {
        fun onItemClick(item: PopupMenuItemData)
    }

    private val popupMenu = PopupMenu(context, anchor)

    init {
        items.forEachIndexed { order, item ->
            popupMenu.menu.add(Menu.NONE, item.id, order, item.title)
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            val item = items.firstOrNull { it.id == menuItem.itemId }
            if (item != null) onItemClick.onItemClick(item)
            item != null
        }
        popupMenu.setOnDismissListener { onDismiss() }
    }

    fun show() {
        popupMenu.show()
    }
}
