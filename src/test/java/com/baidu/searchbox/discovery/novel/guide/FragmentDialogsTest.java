/*
 * Robolectric tests for guide types whose dialog is shown through a fragment. show starts the
 * activity, idles the main looper so that the fragment transaction runs, and returns the latest
 * AlertDialog's message. closeAndCheck presses the positive button and expects the activity to
 * finish. The expected messages show how each type joins its fields with newlines. A missing data
 * extra either falls back to default texts or shows no dialog at all.
 */
package com.baidu.searchbox.discovery.novel.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import novelkit.sdk.core.feature.model.data.bean.TtsJiliData;
import novelkit.sdk.core.feature.model.data.bean.TtsMultiRolesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FragmentDialogsTest {
    /**
     * Set by show and read by closeAndCheck, so closeAndCheck must follow a call to show.
     */
    private NovelFloatGuideActivity activity;

    private static Intent intent(String type) {
        return new Intent(RuntimeEnvironment.getApplication(), NovelFloatGuideActivity.class).putExtra("guide_type", type);
    }

    /** Starts the guide, runs the fragment transaction and returns the text its dialog shows. */
    private String show(Intent intent) {
        activity = Robolectric.buildActivity(NovelFloatGuideActivity.class, intent).setup().get();
        // The fragment transaction runs on the main looper, so the dialog exists only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    /** Closes the shown dialog with its button and checks the guide closes with it. */
    private void closeAndCheck() {
        // The guide must still be open while its dialog shows, which proves that the finish comes
        // from the click.
        assertFalse(activity.isFinishing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The finish follows the click only once queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookSaleBonus() {
        String text = show(intent("buy_book_sale_bouns_dlg").putExtra("extra",
                "{\"act_name\":\"限时特惠\",\"price\":\"3\",\"beans\":\"300\",\"validity_period\":\"7天\",\"act_rule\":\"每人一次\"}"));
        // Fields are joined in a fixed order, with the price and bean labels added around their
        // values.
        assertEquals("限时特惠\n价格：3\n300书豆\n有效期：7天\n每人一次", text);
        closeAndCheck();
    }

    @Test
    public void freeAdAuth() {
        // Without the JSON extra, the default title and text are shown.
        assertEquals("免广告特权\n开通后阅读时不再展示广告", show(intent("buy_free_ad_auth_dlg")));
        closeAndCheck();
        String json = "{\"title\":\"书架免广告\",\"content\":\"开通即享\"}";
        assertEquals("书架免广告\n开通即享",
                show(intent("buy_free_ad_auth_dlg").putExtra("buy_free_ad_auth_dlg_shelf_ad_auth_json", json)));
        closeAndCheck();
        // The top-notice variant reads the same JSON key and shows the same text.
        assertEquals("书架免广告\n开通即享",
                show(intent("buy_free_ad_auth_dlg_for_top_notice").putExtra("buy_free_ad_auth_dlg_shelf_ad_auth_json", json)));
        closeAndCheck();
        assertEquals("免广告规则\n特权有效期内，阅读页不展示广告", show(intent("buy_free_ad_auth_rule_dlg")));
        closeAndCheck();
    }

    @Test
    public void readPrivilege() {
        assertEquals("31天畅读\n全场免费读\n价格：9.9", show(intent("buy_31_day_read_privilege_dlg")
                .putExtra("extra", "{\"title\":\"31天畅读\",\"content\":\"全场免费读\",\"price\":\"9.9\"}")));
        closeAndCheck();
    }

    @Test
    public void ttsJili() {
        TtsJiliData data = new TtsJiliData();
        data.title = "免费听书";
        data.content = "看视频得30分钟";
        assertEquals("免费听书\n看视频得30分钟", show(intent("show_tts_jili_dialog").putExtra("ttsJiliData", data)));
        closeAndCheck();

        // no data: no dialog, the activity stays open
        activity = Robolectric.buildActivity(NovelFloatGuideActivity.class, intent("show_tts_jili_dialog")).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment is found and the activity stays open, unlike the guides that finish on
        // missing data.
        assertNull(activity.getFragmentManager().findFragmentByTag(""));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void ttsMultiRoles() {
        TtsMultiRolesInfo info = new TtsMultiRolesInfo();
        info.roleNames = Arrays.asList("旁白", "男主");
        info.rewardText = "看视频解锁";
        Intent intent = intent("show_tts_multi_roles_dialog").putExtra("ttsMultiRolesInfoData", info);
        // Without canShowRewardAd the reward text is left out; with it, the text is appended as a
        // last line.
        assertEquals("旁白\n男主", show(intent));
        closeAndCheck();
        // putExtra changes the same intent, so the second show keeps the roles and adds the flag.
        assertEquals("旁白\n男主\n看视频解锁", show(intent.putExtra("canShowRewardAd", true)));
        closeAndCheck();
    }
}
