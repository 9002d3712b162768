package com.prisanix.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.prisanix.util.HTML5WebView;

/**
 * Plays one demo video: the video's page is loaded in an HTML5WebView, whose layout is the
 * content view. Started through start(Context, String url).
 */
public class VideoPlayerActivity extends AppCompatActivity {

    private static final String EXTRA_URL = "videourl";

    HTML5WebView mWebView;

    /**
     * Opens the player for url. A context that is not an Activity gets a new task.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Demo");
        }

        mWebView = new HTML5WebView(this);

        // On recreation the web view restores its saved state instead of loading the page again.
        if (savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        } else {
            mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
        }

        setContentView(mWebView.getLayout());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mWebView.saveState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        mWebView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mWebView.stopLoading();
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves a full-screen video and only then closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.inCustomView()) {
            mWebView.hideCustomView();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
