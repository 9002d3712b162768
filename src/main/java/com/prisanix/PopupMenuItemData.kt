package com.prisanix

import androidx.annotation.IdRes

/** One entry of an EzPopupMenu: its menu id (an R.id) and its title. */
data class PopupMenuItemData(@IdRes val id: Int, val title: String)
