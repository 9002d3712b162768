/*
 * Plays a video inside an HTML5WebView, using an address chosen from intent extras. When
 * "isHelpSupport" is true, the address and action-bar title come from "videourl" and "videoTitle".
 * Otherwise "videopath" selects one of three fixed demo addresses, keyed "joblist", "addemployee"
 * and "timeoff", under the title "Demo". The web view provides the content layout and keeps its
 * state across recreation. Back closes its custom view before it leaves the screen.
 */
package com.prisanix.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.util.HTML5WebView;

public class VideoActivity extends AppCompatActivity {

    HTML5WebView mWebView;
    String url;
    String videopath;
    Boolean isHelpSupport;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created first so that the load or restore below can run before its layout is set as the
        // content at the end of onCreate.
        mWebView = new HTML5WebView(this);

        // action bar icon setup
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setLogo(R.drawable.ic_launcher);
            getSupportActionBar().setDisplayUseLogoEnabled(false);
        }

        videopath = getIntent().getStringExtra("videopath");

        // Defaults to false, so a caller that omits the flag gets the demo branch.
        isHelpSupport = getIntent().getBooleanExtra("isHelpSupport",false);

        if(isHelpSupport)
        {
            url = getIntent().getStringExtra("videourl");
            getSupportActionBar().setTitle(getIntent().getStringExtra("videoTitle"));

        }
        else
        {
            getSupportActionBar().setTitle("Demo");
            // Keys are compared ignoring case. A value that matches none of them leaves url null.
            if (videopath.equalsIgnoreCase("joblist")) {
                url = "https://player.vimeo.com/video/590691544?h=c3de7bf0a0";
            } else if (videopath.equalsIgnoreCase("addemployee")) {
                url = "https://player.vimeo.com/video/584370502?h=c5cb4eab44";
            } else if (videopath.equalsIgnoreCase("timeoff")) {
                url = "https://player.vimeo.com/video/828886019";
            }

        }

        // On recreation, the saved web view state is restored instead of reloading the address
        // from the start.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            mWebView.loadUrl(url);
        }

        setContentView(mWebView.getLayout());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any page load still running once the screen is no longer visible.
        mWebView.stopLoading();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the web view is showing its custom view, Back only hides that view and the key is
        // consumed.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.inCustomView()) {
            mWebView.hideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.video_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu's cancel item goes through the normal back handling, including the custom-view
        // check above when Back arrives as a key.
        if (item.getItemId() == R.id.cancel) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
