/*
 * Robolectric tests for the guide types that show dialogs. Each test starts
 * NovelFloatGuideActivity with a guide_type and extras, reads views from the latest dialog by id
 * and clicks a button. It then checks that the activity finishes and, for accepting buttons, which
 * result intent was set. Missing or empty data is expected to finish the guide at once. The
 * install tests combine AppDownloadManager, which records a download, with an empty file created
 * where that download would land, so the guide finds both the record and the file.
 */
package com.baidu.searchbox.discovery.novel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.android.ext.widget.dialog.BdDialog;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import com.example.novelaarmerge.R;

import java.io.File;

import novelkit.sdk.core.book.BookInfo;
import novelkit.sdk.core.business.novel.cloud.CloudProgressInfo;
import novelkit.sdk.core.common.NovelCommonUtils;
import novelkit.sdk.core.feature.listen.manager.ListenManager;
import novelkit.sdk.core.reader.ReaderStats;
import novelkit.sdk.core.reader.ad.RewardAdData;
import novelkit.sdk.core.reader.download.AppDownloadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogGuidesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent intent(String type) {
        return new Intent(app, NovelFloatGuideActivity.class).putExtra("guide_type", type);
    }

    private static Activity start(Intent intent) {
        return Robolectric.buildActivity(NovelFloatGuideActivity.class, intent).setup().get();
    }

    /**
     * Looks the view up in the most recent dialog Robolectric saw, so each check applies to the
     * dialog of the guide started last.
     */
    private static TextView view(int id) {
        return (TextView) ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static String text(int id) {
        return view(id).getText().toString();
    }

    private static void click(int id) {
        view(id).performClick();
    }

    @Test
    public void cloudProgress() {
        CloudProgressInfo info = new CloudProgressInfo();
        info.chapterTitle = "第三章";
        info.bookId = "b1";
        Intent intent = intent("cloud_progress_dialog").putExtra("extra", info);
        Activity guide = start(intent);
        assertEquals("云端进度", text(R.id.dialog_title));
        // The chapter title is placed between the brackets of the message, which is centred.
        assertEquals("云端读到【第三章】，是否跳转？", text(R.id.dialog_message));
        assertEquals(Gravity.CENTER, view(R.id.dialog_message).getGravity());
        click(R.id.dialog_positive);
        assertTrue(guide.isFinishing());
        // Accepting hands the info back in the result intent under the key extra.
        assertEquals(info, shadowOf(guide).getResultIntent().getParcelableExtra("extra"));

        guide = start(intent);
        // Declining also finishes; no result is checked for it.
        click(R.id.dialog_negative);
        assertTrue(guide.isFinishing());

        // The test relies on the intent still holding this same info object, so an empty title
        // seen by the next start makes the guide finish without a dialog.
        info.chapterTitle = "";
        assertTrue(start(intent).isFinishing());
    }

    @Test
    public void disallowOffline() {
        // The privilege source picks the body text; an unknown source gives an empty body while
        // the title and button stay the same.
        String[][] cases = {{"7daysfree", "7天免费书不能离线"}, {"membership", "会员免费书不能离线"}, {"other", ""}};
        for (String[] c : cases) {
            // privilegeSource is global static state read by the guide, so each case sets it
            // before starting.
            ReaderStats.privilegeSource = c[0];
            Activity guide = start(intent("disallow_offline"));
            assertEquals("暂不支持离线", text(R.id.dialog_title));
            assertEquals(c[1], text(R.id.text1));
            assertEquals("知道了", text(R.id.dialog_positive));
            click(R.id.dialog_positive);
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void couponReminder() {
        Intent intent = intent("coupon_reminder").putExtra("extra", "{\"id\":1}");
        Activity guide = start(intent);
        assertEquals("阅读提醒", text(R.id.dialog_title));
        assertEquals("有阅读券可领取", text(R.id.text1));
        click(R.id.dialog_positive);
        assertTrue(guide.isFinishing());
        // The JSON extra is returned unchanged in the result intent on accept.
        assertEquals("{\"id\":1}", shadowOf(guide).getResultIntent().getStringExtra("extra"));

        guide = start(intent);
        click(R.id.dialog_negative);
        assertTrue(guide.isFinishing());
    }

    @Test
    public void rewardAdSuccess() {
        RewardAdData data = new RewardAdData();
        data.rewardType = "time";
        data.rewardValue = "150";
        Intent intent = intent("reward_ad_success_dialog");
        // Without reward data the guide finishes at once.
        assertTrue(start(intent).isFinishing());
        // A time reward of 150 shows 2 minutes, consistent with integer division 150 / 60 = 2.
        start(intent.putExtra("reward_ad_data_info", data));
        assertEquals("获得2分钟免广告", text(R.id.dialog_message));

        // The intent keeps this same data object, so changing it changes what the next start
        // shows; a chapter reward shows its value as the chapter count.
        data.rewardType = "chapter";
        data.rewardValue = "3";
        Activity guide = start(intent);
        assertEquals("获得3章免费阅读", text(R.id.dialog_message));
        click(R.id.dialog_positive);
        assertTrue(guide.isFinishing());
    }

    /**
     * This guide starts a BdDialog activity, which the test then builds from the next started
     * intent so that its alert dialog exists.
     */
    private Activity startStopTts() {
        Activity guide = start(intent("stop_tts_for_goto_book_shelf_dlg"));
        Robolectric.buildActivity(BdDialog.class, shadowOf(app).getNextStartedActivity()).setup();
        return guide;
    }

    /**
     * The alert's custom view holds the two buttons as children 0 and 1.
     */
    private static TextView ttsButton(int index) {
        return (TextView) ((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(index);
    }

    @Test
    public void stopTtsForGotoShelf() {
        Activity guide = startStopTts();
        ShadowAlertDialog shadow = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("是否退出朗读", shadow.getTitle().toString());
        assertEquals("前往书架页将会退出朗读模式", shadow.getMessage().toString());
        assertEquals("继续朗读", ttsButton(0).getText().toString());
        // The continue button uses the GC1 colour, and the other button uses NC1.
        assertEquals(app.getColor(R.color.GC1), ttsButton(0).getCurrentTextColor());
        assertEquals(app.getColor(R.color.NC1), ttsButton(1).getCurrentTextColor());
        ttsButton(0).performClick();
        assertTrue(guide.isFinishing());

        guide = startStopTts();
        // Marks listening so the exit path can be seen clearing it.
        ListenManager.getInstance().listening = true;
        ttsButton(1).performClick();
        assertTrue(guide.isFinishing());
        // As in FrameworkTest, the exit takes effect only when checkState runs, so listening is
        // false only after this call.
        ListenManager.getInstance().checkState();
        assertFalse(ListenManager.getInstance().listening);
        // Leaving reading mode also opens the shelf URI.
        assertEquals(Uri.parse(NovelBookShelfTab.SHELF_URI), shadowOf(app).getNextStartedActivity().getData());

        guide = startStopTts();
        // Cancelling the dialog finishes the guide once the main looper has run the cancel
        // callback.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.isFinishing());
    }

    // as a finished download would
    private File downloaded(String fileName) throws Exception {
        // This is the same path handleDownload records for that name, so the stored record now
        // points at an existing file.
        File file = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        file.createNewFile();
        return file;
    }

    @Test
    public void legalInstall() throws Exception {
        BookInfo book = new BookInfo();
        book.id = "42";
        Intent intent = intent("show_legal_append_download_ad_dlg").putExtra("bookinfo", book);
        // No download is recorded yet, so the legal prompt finishes at once.
        assertTrue(start(intent).isFinishing());

        // The test creates the file itself below instead of waiting for the enqueued request.
        AppDownloadManager.getInstance().handleDownload(true, "https://example.com/Reader.apk");
        File file = downloaded("Reader.apk");
        Activity guide = start(intent);
        assertTrue(text(R.id.dialog_message).contains("【Reader】"));
        // Showing the prompt raised the recorded popup count from 0 to 1.
        assertEquals(1, NovelCommonUtils.getDownloadedAppInfo(true).popupShowCount);
        // Accepting starts an install intent for the recorded path with the APK MIME type and
        // returns the book id.
        click(R.id.dialog_positive);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Uri.fromFile(file), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("42", shadowOf(guide).getResultIntent().getStringExtra("book_id"));
        assertTrue(guide.isFinishing());
    }

    @Test
    public void illegalInstall() throws Exception {
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        // Without webUrl nothing is enqueued and the guide finishes.
        assertTrue(start(intent("show_illegal_append_download_ad_dlg")).isFinishing());
        assertEquals(0, shadowOf(manager).getRequestCount());

        Intent intent = intent("show_illegal_append_download_ad_dlg").putExtra("webUrl", "https://example.com/Game.apk");
        // With a URL but no file yet, the guide enqueues one request and finishes.
        assertTrue(start(intent).isFinishing());
        assertEquals(1, shadowOf(manager).getRequestCount());

        // Once the file exists, the same intent shows the prompt with the name stripped of its
        // extension.
        downloaded("Game.apk");
        start(intent);
        assertTrue(text(R.id.dialog_message).contains("【Game】"));
    }
}
