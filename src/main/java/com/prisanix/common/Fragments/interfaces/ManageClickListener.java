/*
 * Declares a callback that reports a view and its list position.
 */
package com.prisanix.common.Fragments.interfaces;

import android.view.View;

public interface ManageClickListener {

    public void OnManageClick(View view,int position);
}
