/*
 * Robolectric tests that start NovelFloatGuideActivity with a guide_type extra and check the views
 * that content-based guide types build: plain texts, a share card, book lists and a VIP charge web
 * view. Each test drives the activity to resumed through setup. It then reads the first child of
 * the content frame or looks views up by id, clicks a control and expects the activity to be
 * finishing. Several types finish at once when their extra is missing or unusable. The recommended
 * book list instead stays open.
 */
package com.baidu.searchbox.discovery.novel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;
import com.example.novelaarmerge.R;

import java.util.ArrayList;

import novelkit.sdk.core.book.ReaderOrientationHelper;
import novelkit.sdk.core.business.novel.guide.NewUserTaskData;
import novelkit.sdk.core.business.novel.share.SevenDaysShareData;
import novelkit.sdk.core.business.novel.shelf.RecommendBook;
import novelkit.sdk.core.business.novel.shelf.ShelfPopupState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ContentViewsTest {
    /**
     * Every test builds this explicit intent; guide_type selects which guide the activity shows.
     */
    private static Intent intent(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), NovelFloatGuideActivity.class).putExtra("guide_type", type);
    }

    /**
     * setup runs create, start, resume and visible, so the returned activity has already built its
     * content.
     */
    private static NovelFloatGuideActivity start(Intent intent) {
        return Robolectric.buildActivity(NovelFloatGuideActivity.class, intent).setup().get();
    }

    /** The content view the guide set. */
    private static ViewGroup content(NovelFloatGuideActivity activity) {
        // android.R.id.content is the frame that receives setContentView's view, so child 0 is the
        // root the guide set.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @Test
    public void newActTaskShowsTextAndCloses() {
        // Without the extra text this guide finishes straight away instead of showing an empty
        // view.
        assertTrue(start(intent("new_act_task_adopt_dlg")).isFinishing());
        NovelFloatGuideActivity activity = start(intent("new_act_task_adopt_dlg").putExtra("extra", "任务已领取"));
        ViewGroup view = content(activity);
        assertEquals("任务已领取", text(view.getChildAt(0)));
        // In this layout child 1 is the close control; clicking it must finish the guide.
        view.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newUserTaskShowsTextsAndCloses() {
        NovelFloatGuideActivity activity = start(intent("complete_new_user_task")
                .putExtra("extra", new NewUserTaskData("任务完成", "获得奖励", "收下")));
        ViewGroup view = content(activity);
        assertEquals("任务完成", text(view.getChildAt(0)));
        assertEquals("获得奖励", text(view.getChildAt(1)));
        assertEquals("收下", text(view.getChildAt(2)));
        // The third text is also the button, so clicking it closes the guide.
        view.getChildAt(2).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sevenDaysShareShowsSharesAndCloses() {
        // The constructor order is title, icon URL, content, share link and button text, as the
        // later assertions show; an empty icon URL makes the guide finish.
        assertTrue(start(intent("seven_free_share")
                .putExtra("extra", new SevenDaysShareData("标题", "", "内容", "u", "分享"))).isFinishing());
        NovelFloatGuideActivity activity = start(intent("seven_free_share").putExtra("extra",
                new SevenDaysShareData("七天免费", "http://127.0.0.1:1/icon.png", "分享得免费", "https://s.example/x", "去分享")));
        assertEquals("七天免费", text(activity.findViewById(R.id.novel_share_title)));
        assertEquals("分享得免费", text(activity.findViewById(R.id.novel_share_content)));
        assertEquals("去分享", text(activity.findViewById(R.id.novel_share_btn)));
        // The icon is only checked to be non-null, not matched against the URL.
        assertNotNull(((ImageView) activity.findViewById(R.id.novel_share_icon)).getDrawable());
        // The shown event is expected as a log line, which is how ReaderStats.report emits a
        // report.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("7days_adopted_popup")));
        activity.findViewById(R.id.novel_share_btn).performClick();
        // Clicking share starts an ACTION_SEND intent that carries the share link as EXTRA_TEXT.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("https://s.example/x", sent.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.novel_share_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookListsShowRowsStoreFlagsAndClose() {
        // Reset the shared singleton so the later isPopupShown check proves this run set it.
        ShelfPopupState.sInstance.setPopupShown(false);
        // Unlike the text guides, an empty list does not finish this type.
        assertFalse(start(intent("recommend_book_list")).isFinishing());
        ArrayList<RecommendBook> books = new ArrayList<>();
        books.add(new RecommendBook("书一"));
        books.add(new RecommendBook("书二"));
        NovelFloatGuideActivity activity = start(intent("recommend_book_list").putExtra("extra_arraylist", books));
        ViewGroup view = content(activity);
        // Book rows start at child 1, and for two books the close control follows at child 3.
        assertEquals("书一", text(view.getChildAt(1)));
        assertEquals("书二", text(view.getChildAt(2)));
        // Showing a list stamps a time for its type and raises a show count in the one-time-flags
        // prefs; the count is 1 because Robolectric starts each test with empty prefs.
        SharedPreferences prefs = activity.getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE);
        assertTrue(prefs.getLong("last_recommend_book_list_shown", 0) > 0);
        assertEquals(1, prefs.getInt("recommend_book_list_show_count", 0));
        assertTrue(ShelfPopupState.sInstance.isPopupShown());
        view.getChildAt(3).performClick();
        assertTrue(activity.isFinishing());
        // group_book_list writes its own timestamp key rather than the recommended-list one.
        start(intent("group_book_list").putExtra("extra_arraylist", books));
        assertTrue(prefs.getLong("last_group_book_list_shown", 0) > 0);
    }

    @Test
    public void vipChargeLoadsLocksAndCloses() {
        // With from and focus but no bubble extra, the tip bar shows and the bubble is hidden; the
        // second run below swaps them.
        Intent intent = intent("show_vip_charge_popup_window")
                .putExtra("show_vip_charge_popup_window_url", "https://v.example/charge?a=1")
                .putExtra("show_vip_charge_popup_window_from", "vip_after_ad1086")
                .putExtra("show_vip_charge_popup_window_focus", "VIP");
        ActivityController<NovelFloatGuideActivity> controller =
                Robolectric.buildActivity(NovelFloatGuideActivity.class, intent).setup();
        NovelFloatGuideActivity activity = controller.get();
        NovelVipChargeView web = activity.findViewById(R.id.novel_vip_charge);
        // theme=day is appended to the given URL in the day configuration the test runs in.
        assertEquals("https://v.example/charge?a=1&theme=day", shadowOf(web).getLastLoadedUrl());
        // While the charge view is open the guide forces portrait and locks the reader orientation
        // helper; closing must release that lock.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(ReaderOrientationHelper.getInstance(activity).isPortraitLocked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.novel_tip_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.vip_charge_bubble).getVisibility());
        // Pause and resume of the activity are forwarded to the web view.
        controller.pause().resume();
        assertTrue(shadowOf(web).wasOnPauseCalled() && shadowOf(web).wasOnResumeCalled());
        ((NovelVipChargeView) shadowOf(web).getJavascriptInterface("novelVipCharge")).close();
        // close is called here as the novelVipCharge JavaScript interface would call it; idling
        // runs queued main-looper work before the finish check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(ReaderOrientationHelper.getInstance(activity).isPortraitLocked());
        // Destroying the activity must destroy the web view too.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasDestroyCalled());

        activity = start(intent("show_vip_charge_popup_window")
                .putExtra("show_vip_charge_popup_window_url", "https://v.example/charge?a=1")
                .putExtra("show_vip_charge_popup_window_bubble", "multidownload_label"));
        assertEquals(View.GONE, activity.findViewById(R.id.novel_tip_bar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.vip_charge_bubble).getVisibility());
        ((View) activity.findViewById(R.id.novel_vip_charge).getParent()).performClick();
        // Clicking the web view's parent above also closes the guide and releases the portrait
        // lock.
        assertTrue(activity.isFinishing());
        assertFalse(ReaderOrientationHelper.getInstance(activity).isPortraitLocked());
    }
}
