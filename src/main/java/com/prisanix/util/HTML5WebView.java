/*
 * Builds a WebView that inflates its own wrapper layout and adds itself to that layout's main
 * content frame, so callers attach getLayout() rather than the WebView itself. The inner chrome
 * client switches between the page and a full-screen custom view. onShowCustomView hides the
 * WebView and content frame and puts the supplied view in the full-screen container, and
 * onHideCustomView undoes each of those steps. Both callbacks and inCustomView share mCustomView
 * and mCustomViewCallback, and a non-null mCustomView marks full-screen mode.
 */
package com.prisanix.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.prisanix.common.R;

/**
 * A WebView that plays HTML5 video, full screen included. getLayout() is the view to show: the
 * custom_screen layout with this WebView in its main content. While a video is full screen,
 * inCustomView() is true and hideCustomView() returns to the page.
 */
public class HTML5WebView extends WebView {

    /**
     * Root of the inflated custom_screen layout; it is inflated with no parent, so nothing shows
     * until a caller attaches it.
     */
    private FrameLayout mLayout;
    private FrameLayout mContentView;
    /**
     * Holds the full-screen view; it stays GONE except between onShowCustomView and
     * onHideCustomView.
     */
    private FrameLayout mCustomViewContainer;
    /**
     * Set in onShowCustomView and cleared in onHideCustomView, so it is non-null exactly while a
     * custom view is shown.
     */
    private View mCustomView;
    /**
     * Saved so that onHideCustomView can tell the WebView the custom view is gone.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * Kept as a field so hideCustomView calls the same client instance whose onHideCustomView does
     * the teardown.
     */
    private MyWebChromeClient mWebChromeClient;

    public HTML5WebView(Context context) {
        super(context);
        init(context);
    }

    public HTML5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init(Context context) {
        // Inflating with a null root returns the layout's root view itself, so the cast needs
        // custom_screen's root to be a FrameLayout or it throws ClassCastException.
        mLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.custom_screen, null);
        mContentView = mLayout.findViewById(R.id.main_content);
        mCustomViewContainer = mLayout.findViewById(R.id.fullscreen_custom_content);
        // Starts hidden; only onShowCustomView makes it visible.
        mCustomViewContainer.setVisibility(View.GONE);

        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page media start playing without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);

        mWebChromeClient = new MyWebChromeClient();
        setWebChromeClient(mWebChromeClient);
        setWebViewClient(new WebViewClient());

        // The WebView becomes a child of its own wrapper's content frame, so it appears on screen
        // only once getLayout() is added to a window.
        mContentView.addView(this, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getLayout() {
        return mLayout;
    }

    public boolean inCustomView() {
        return mCustomView != null;
    }

    public void hideCustomView() {
        // Runs the same teardown the page triggers when it leaves full screen; it does nothing
        // when no custom view is shown.
        mWebChromeClient.onHideCustomView();
    }

    private class MyWebChromeClient extends WebChromeClient {

        private View mVideoProgressView;

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one view is already shown is turned down at once through its
            // callback, which keeps the first view in place.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            HTML5WebView.this.setVisibility(View.GONE);
            mContentView.setVisibility(View.GONE);
            mCustomViewContainer.addView(view);
            mCustomView = view;
            mCustomViewCallback = callback;
            mCustomViewContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public void onHideCustomView() {
            if (mCustomView == null) return;
            mCustomView.setVisibility(View.GONE);
            mCustomViewContainer.removeView(mCustomView);
            mCustomView = null;
            mCustomViewContainer.setVisibility(View.GONE);
            // The WebView is told only after the view is removed and mCustomView is cleared, so a
            // new show request made from this callback is not turned down.
            mCustomViewCallback.onCustomViewHidden();
            mContentView.setVisibility(View.VISIBLE);
            HTML5WebView.this.setVisibility(View.VISIBLE);
        }

        @Override
        public View getVideoLoadingProgressView() {
            // Inflated on first request and then reused for later requests.
            if (mVideoProgressView == null) {
                mVideoProgressView = LayoutInflater.from(getContext()).inflate(R.layout.video_loading_progress, null);
            }
            return mVideoProgressView;
        }
    }
}
