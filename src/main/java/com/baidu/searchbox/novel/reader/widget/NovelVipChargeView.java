package com.baidu.searchbox.novel.reader.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

/** The VIP charge page; the page closes the popup by calling novelVipCharge.close(). */
public class NovelVipChargeView extends WebView implements NovelFloatGuideActivity.GuideLifecycle {
    private View.OnClickListener closeListener;

    public NovelVipChargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(this, "novelVipCharge");
    }

    public void setOnCloseListener(View.OnClickListener listener) {
        closeListener = listener;
    }

    /** Called by the page on a background thread; the listener runs on the main thread. */
    @JavascriptInterface
    public void close() {
        post(() -> closeListener.onClick(this));
    }

    @Override
    public void onGuideResume(Activity activity) {
        onResume();
    }

    @Override
    public void onGuidePause(Activity activity) {
        onPause();
    }

    @Override
    public void onGuideDestroy(Activity activity) {
        destroy();
    }
}
