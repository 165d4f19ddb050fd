/*
 * Shows one guide for the novel reader, chosen by the "guide_type" string extra of the launching
 * intent, as a dialog, a fragment dialog or an inflated view set as the activity's content.
 * onCreate sets up the window, copies intent extras into fields, then hands the type and the
 * Parcelable "extra" to handleGuideType, which checks its input and either builds the guide or
 * finishes. The guide-specific click, button and dismiss listeners are built with this activity.
 * Views that need the activity's resume, pause and destroy join lifecycleListeners, which the
 * lifecycle overrides forward to. Each instance subscribes to guide events under its own eventTag.
 */
package com.baidu.searchbox.discovery.novel.guide;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.android.ext.widget.dialog.BdDialog;
import com.baidu.searchbox.discovery.novel.shelfgroup.NovelRecommendPopupView;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import com.baidu.searchbox.novel.common.ui.bdview.customs.BdBaseImageView;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BaseDialog;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.BoxAlertDialog;
import com.baidu.searchbox.novel.common.ui.bdview.customs.dialog.RewardVideoAdAlertDialog;
import com.baidu.searchbox.novel.common.ui.bdview.lottie.LottieAnimationView;
import com.baidu.searchbox.novel.reader.widget.NovelVipChargeView;
import com.baidu.searchbox.noveladapter.fresco.NovelContainerImageView;
import com.example.novelaarmerge.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import novelkit.sdk.core.NovelPage;
import novelkit.sdk.core.adapter.activity.ActivityDocker;
import novelkit.sdk.core.adapter.activity.DockerStyleBuilder;
import novelkit.sdk.core.adapter.activity.NovelBaseActivity;
import novelkit.sdk.core.adapter.app.AppRuntime;
import novelkit.sdk.core.adapter.dialog.DialogButtonAction;
import novelkit.sdk.core.adapter.dialog.DialogButtonListener;
import novelkit.sdk.core.adapter.dialog.DialogCancelListener;
import novelkit.sdk.core.adapter.image.NovelImageLoader;
import novelkit.sdk.core.adapter.url.UrlHelper;
import novelkit.sdk.core.book.BookInfo;
import novelkit.sdk.core.book.ReaderOrientationHelper;
import novelkit.sdk.core.bus.NovelEventBus;
import novelkit.sdk.core.business.novel.ReadFlowStats;
import novelkit.sdk.core.business.novel.cloud.CloudProgressInfo;
import novelkit.sdk.core.business.novel.dialog.fragment.BookSaleBonusDialog;
import novelkit.sdk.core.business.novel.dialog.fragment.FreeAdAuthDialog;
import novelkit.sdk.core.business.novel.dialog.fragment.FreeAdAuthRuleDialog;
import novelkit.sdk.core.business.novel.dialog.fragment.FreeAdAuthTopNoticeDialog;
import novelkit.sdk.core.business.novel.dialog.fragment.ReadPrivilegeDialog;
import novelkit.sdk.core.business.novel.guide.AddShelfCancelListener;
import novelkit.sdk.core.business.novel.guide.AddShelfConfirmListener;
import novelkit.sdk.core.business.novel.guide.AddShelfSuccessCancelListener;
import novelkit.sdk.core.business.novel.guide.AddShelfSuccessConfirmListener;
import novelkit.sdk.core.business.novel.guide.BackgroundFadeListener;
import novelkit.sdk.core.business.novel.guide.BookSaleBonusDismissListener;
import novelkit.sdk.core.business.novel.guide.CloudProgressCancelListener;
import novelkit.sdk.core.business.novel.guide.CloudProgressJumpListener;
import novelkit.sdk.core.business.novel.guide.ContinueTtsListener;
import novelkit.sdk.core.business.novel.guide.DisallowOfflineConfirmListener;
import novelkit.sdk.core.business.novel.guide.DisallowOfflineDismissListener;
import novelkit.sdk.core.business.novel.guide.FreeAdAuthDismissListener;
import novelkit.sdk.core.business.novel.guide.FreeAdAuthRuleDismissListener;
import novelkit.sdk.core.business.novel.guide.GotoShelfListener;
import novelkit.sdk.core.business.novel.guide.GuideEventListener;
import novelkit.sdk.core.business.novel.guide.IllegalInstallDismissListener;
import novelkit.sdk.core.business.novel.guide.IllegalInstallLaterListener;
import novelkit.sdk.core.business.novel.guide.IllegalInstallListener;
import novelkit.sdk.core.business.novel.guide.LegalInstallDismissListener;
import novelkit.sdk.core.business.novel.guide.LegalInstallLaterListener;
import novelkit.sdk.core.business.novel.guide.LegalInstallListener;
import novelkit.sdk.core.business.novel.guide.NewActTaskAdoptView;
import novelkit.sdk.core.business.novel.guide.NewUserBonusData;
import novelkit.sdk.core.business.novel.guide.NewUserTaskData;
import novelkit.sdk.core.business.novel.guide.ReadFlowCancelListener;
import novelkit.sdk.core.business.novel.guide.ReadFlowConfirmListener;
import novelkit.sdk.core.business.novel.guide.ReadFlowDismissListener;
import novelkit.sdk.core.business.novel.guide.ReadPrivilegeDismissListener;
import novelkit.sdk.core.business.novel.guide.RewardAdConfirmListener;
import novelkit.sdk.core.business.novel.guide.SevenDaysShareView;
import novelkit.sdk.core.business.novel.guide.ShareCloseListener;
import novelkit.sdk.core.business.novel.guide.ShelfGuideCloseListener;
import novelkit.sdk.core.business.novel.guide.ShortcutSuccessCloseListener;
import novelkit.sdk.core.business.novel.guide.ShortcutUnknownCloseListener;
import novelkit.sdk.core.business.novel.guide.StopTtsCancelListener;
import novelkit.sdk.core.business.novel.guide.TopNoticeAuthDismissListener;
import novelkit.sdk.core.business.novel.guide.VipChargeBgClickListener;
import novelkit.sdk.core.business.novel.guide.VipChargeCloseListener;
import novelkit.sdk.core.business.novel.guide.WebAddShelfCancelListener;
import novelkit.sdk.core.business.novel.guide.WebAddShelfConfirmListener;
import novelkit.sdk.core.business.novel.lottie.LottieLoader;
import novelkit.sdk.core.business.novel.share.SevenDaysShareData;
import novelkit.sdk.core.business.novel.shelf.RecommendBook;
import novelkit.sdk.core.business.novel.shelf.ShelfPopupState;
import novelkit.sdk.core.common.NovelCommonUtils;
import novelkit.sdk.core.config.HostType;
import novelkit.sdk.core.feature.event.GuideEvent;
import novelkit.sdk.core.feature.listen.callback.TtsJiliDismissCallback;
import novelkit.sdk.core.feature.listen.callback.TtsMultiRolesDismissCallback;
import novelkit.sdk.core.feature.listen.dialog.TtsJiliDialog;
import novelkit.sdk.core.feature.listen.dialog.TtsMultiRolesDialog;
import novelkit.sdk.core.feature.listen.manager.ListenManager;
import novelkit.sdk.core.feature.listen.stat.NovelReporter;
import novelkit.sdk.core.feature.model.data.bean.DownloadAppInfo;
import novelkit.sdk.core.feature.model.data.bean.TtsJiliData;
import novelkit.sdk.core.feature.model.data.bean.TtsMultiRolesInfo;
import novelkit.sdk.core.feature.ui.skin.SkinResources;
import novelkit.sdk.core.reader.ReadBook;
import novelkit.sdk.core.reader.ReaderConfig;
import novelkit.sdk.core.reader.ReaderState;
import novelkit.sdk.core.reader.ReaderStats;
import novelkit.sdk.core.reader.ad.RewardAdData;
import novelkit.sdk.core.reader.download.AppDownloadManager;
import novelkit.sdk.core.theme.mode.NightModeHelper;
import novelkit.util.lang.text.StringBuilderHelper;

/**
 * Every guide closes through finish, since onBackPressed does nothing; finish also stamps
 * NovelBookShelfTab.lastGuideFinishTime, so early exits on bad input update that time as well.
 */
public class NovelFloatGuideActivity extends NovelBaseActivity implements NovelPage {
    public static final String TAG = "NovelFloatGuideActivity";
    /**
     * Copied from the "is_litereader" extra in onCreate, false when absent, and read by other code
     * through the static isLiteReader.
     */
    public boolean liteReaderMode = false;
    /**
     * Comes from the "extra_arraylist" extra and is null when the intent has none; the two
     * book-list guide types pass it to showBookListPopup, which shows nothing for a null or empty
     * list.
     */
    public ArrayList<RecommendBook> recommendBooks;
    /**
     * Set only when "reward_ad_data_info" holds a RewardAdData; a missing extra or any other
     * Serializable leaves it null, and showRewardAdSuccessDialog then finishes.
     */
    public RewardAdData rewardAdData;

    /**
     * One per instance, so an instance's onDestroy unregisters only its own subscription and not
     * that of a newer guide.
     */
    public final Object eventTag = new Object();

    /**
     * showVipChargePopup adds its charge view here. Every forwarder skips null entries, and the
     * list is emptied only in onDestroy while isActivityValid() holds.
     */
    public List<GuideLifecycle> lifecycleListeners = new ArrayList<>();

    /**
     * Each method is called with this activity: onGuideResume after super.onResume and before the
     * listen manager's state check, onGuidePause after super.onPause, and onGuideDestroy after
     * super.onDestroy, and only while isActivityValid() still returns true.
     */
    public interface GuideLifecycle {
        void onGuideResume(Activity activity);

        void onGuidePause(Activity activity);

        void onGuideDestroy(Activity activity);
    }

    /**
     * The order of steps matters: window features must be requested before any content view
     * exists, and handleGuideType may call setContentView, so the fullscreen or docker setup comes
     * first. Fields are filled next because some guide branches read recommendBooks and
     * rewardAdData. The event subscription is made last, after the guide is built.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An invalid activity finishes before the intent is read, so no guide, fade or event
        // subscription is set up; onDestroy tests the same condition before its cleanup.
        if (!isActivityValid()) {
            finish();
            return;
        }

        Intent intent = getIntent();
        String guideType = intent.getStringExtra("guide_type");
        boolean isFullScreen = intent.getBooleanExtra("is_fullscreen", false);
        // Fullscreen guides drop the title bar and set the fullscreen window flag. A throw from
        // either call is only logged, and sliding is turned off either way. The docker style is
        // applied only to non-fullscreen guides when isDockerEnabled() holds.
        if (isFullScreen) {
            try {
                requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            setSlideEnabled(false);
        } else if (isDockerEnabled()) {
            applyWindowStyle();
        }
        // The same "extra" key carries a Parcelable for some guide types and a String for others.
        // handleGuideType casts this value to the class its type expects, such as NewUserTaskData,
        // SevenDaysShareData or CloudProgressInfo, so a sender must put exactly that class.
        final Parcelable extra = intent.getParcelableExtra("extra");
        recommendBooks = intent.getParcelableArrayListExtra("extra_arraylist");
        // instanceof also rejects null, so no cast is tried when the extra is absent.
        Serializable rewardData = intent.getSerializableExtra("reward_ad_data_info");
        if (rewardData instanceof RewardAdData) {
            rewardAdData = (RewardAdData) rewardData;
        }
        liteReaderMode = intent.getBooleanExtra("is_litereader", false);

        handleGuideType(guideType, extra);

        NovelBaseActivity.setPendingTransition(0, 0, 0, 0);

        // fade in the background, except for guide types that show their own dialog
        if (!DISALLOW_OFFLINE.equals(guideType) && !COUPON_REMINDER.equals(guideType)
            && !REWARD_AD_SUCCESS_DIALOG.equals(guideType) && !BUY_FREE_AD_AUTH_DLG.equals(guideType)
                && !BUY_FREE_AD_AUTH_DLG_FOR_TOP_NOTICE.equals(guideType)
            && !"buy_free_ad_auth_rule_dlg".equals(guideType)
                && !"stop_tts_for_goto_book_shelf_dlg".equals(guideType)
                && !SHOW_LEGAL_APPEND_DOWNLOAD_AD_DLG.equals(guideType)
                && !SHOW_ILLEGAL_APPEND_DOWNLOAD_AD_DLG.equals(guideType)
                && !SHOW_TTS_JILI_DIALOG.equals(guideType)
                && !SHOW_TTS_MULTI_ROLES_DIALOG.equals(guideType)
            && !BUY_31_DAY_READ_PRIVILEGE_DLG.equals(guideType) || CLOUD_PROGRESS_DIALOG.equals(guideType)) {
            // Reached for any type outside the excluded list. Since && binds tighter than ||, the
            // whole chain of inequalities is one operand and the CLOUD_PROGRESS_DIALOG test is the
            // other. For "shelf_group_guide" every inequality holds and the fade runs; for
            // "coupon_reminder" one fails and the type is not cloud progress, so it is skipped.
            // The animator goes from 0 to 1 with the default duration, and BackgroundFadeListener
            // gets this activity and an ArgbEvaluator, which blends two ARGB colours by a
            // fraction.
            ValueAnimator fadeInAnim = ValueAnimator.ofFloat(0f, 1f);
            ArgbEvaluator evaluator = new ArgbEvaluator();
            fadeInAnim.addUpdateListener(new BackgroundFadeListener(this, evaluator));
            fadeInAnim.start();
        }

        // This runs even when handleGuideType already called finish(), because finish() does not
        // leave onCreate. This instance's eventTag is the same tag that onDestroy unregisters.
        NovelReporter.subscribe(eventTag, GuideEvent.class, new GuideEventListener(this));
    }

    /**
     * These are the values of the "guide_type" extra that handleGuideType matches. onCreate's fade
     * test also names several of them, two as literals equal to BUY_FREE_AD_AUTH_RULE_DLG and
     * STOP_TTS_FOR_GOTO_BOOK_SHELF_DLG, so changing one of those values means changing the literal
     * too. Each value must match the sender's string exactly, spelling included.
     */
    static final String ADD_TO_BOOK_SHELF_SUCCESS_DLG = "add_to_book_shelf_success_dlg";
    static final String REWARD_AD_SUCCESS_DIALOG = "reward_ad_success_dialog";
    static final String BUY_FREE_AD_AUTH_DLG = "buy_free_ad_auth_dlg";

    static final String BUY_FREE_AD_AUTH_DLG_FOR_TOP_NOTICE = "buy_free_ad_auth_dlg_for_top_notice";
    public static final String BUY_31_DAY_READ_PRIVILEGE_DLG = "buy_31_day_read_privilege_dlg";

    static final String BUY_BOOK_SALE_BOUNS_DLG = "buy_book_sale_bouns_dlg";
    /**
     * It is private, so code outside this class has to pass the literal string to launch the
     * disallow-offline guide.
     */
    private static final String DISALLOW_OFFLINE = "disallow_offline";
    static final String NEW_ACT_TASK_ADOPT_DLG = "new_act_task_adopt_dlg";

    public static final String SHELF_GROUP_GUIDE = "shelf_group_guide";
    public static final String SHELF_POSITION_GUIDE = "shelf_position_guide";

    public static final String ADD_SHELF_SHORT_CUT_RESULT_SUCESS = "add_shelf_short_cut_result_sucess";
    public static final String ADD_SHELF_SHORT_CUT_RESULT_UNKNOWN = "add_shelf_short_cut_result_unknown";
    public static final String CLOUD_PROGRESS_DIALOG = "cloud_progress_dialog";

    public static final String SHOW_LEGAL_APPEND_DOWNLOAD_AD_DLG = "show_legal_append_download_ad_dlg";
    public static final String SHOW_ILLEGAL_APPEND_DOWNLOAD_AD_DLG = "show_illegal_append_download_ad_dlg";
    public static final String GROUP_BOOK_LIST = "group_book_list";
    public static final String RECOMMEND_BOOK_LIST = "recommend_book_list";
    public static final String NEW_USER_BONUS = "new_user_bonus";
    public static final String COMPLETE_NEW_USER_TASK = "complete_new_user_task";
    public static final String SEVEN_FREE_SHARE = "seven_free_share";
    public static final String COUPON_REMINDER = "coupon_reminder";
    public static final String ADD_TO_SHELF_DLG = "add_to_shelf_dlg";
    public static final String BUY_FREE_AD_AUTH_RULE_DLG = "buy_free_ad_auth_rule_dlg";
    public static final String STOP_TTS_FOR_GOTO_BOOK_SHELF_DLG = "stop_tts_for_goto_book_shelf_dlg";
    public static final String SHOW_VIP_CHARGE_POPUP_WINDOW = "show_vip_charge_popup_window";
    public static final String ADD_TO_BOOK_SHELF_SUCCESS_4_WEB_DLG = "add_to_book_shelf_success_4_web_dlg";

    public static final String SHOW_TTS_JILI_DIALOG = "show_tts_jili_dialog";
    public static final String SHOW_TTS_MULTI_ROLES_DIALOG = "show_tts_multi_roles_dialog";

    /**
     * An empty or null type finishes at once; a type with no case leaves the activity open with no
     * content. Each branch reads what it needs from the intent, from extra or from fields. Bad
     * input mostly ends in finish, but some branches return without finishing, such as
     * COMPLETE_NEW_USER_TASK with no data, the VIP popup with no intent and both TTS dialogs with
     * no data. Fragment dialogs are shown through getNovelFragmentManager() with an empty tag, and
     * a dismiss callback holding this activity reports when they close.
     */
    public final void handleGuideType(String guideType, Parcelable extra) {
        if (TextUtils.isEmpty(guideType)) {
            finish();
            return;
        }
        switch (guideType) {
            // Here "extra" is read as a String, not as the Parcelable passed in;
            // showNewActTaskAdoptView finishes when it is empty.
            case NEW_ACT_TASK_ADOPT_DLG:
                Intent intent = getIntent();
                if (intent != null) {
                    String taskActInfo = intent.getStringExtra("extra");
                    showNewActTaskAdoptView(taskActInfo);
                } else {
                    finish();
                }
                break;
            case BUY_BOOK_SALE_BOUNS_DLG:
                final String extraJson = getIntent().getStringExtra("extra");
                if (TextUtils.isEmpty(extraJson)) {
                    // An empty or missing extra closes the guide without creating the dialog.
                    finish();
                    break;
                }
                String act_name = null;
                String act_subtitle = null;
                String act_rule = null;
                String beans = null;
                String price = null;
                String validity_period = null;
                long expire_time = 0;
                String bean_doc = null;
                int affordable = -1;
                // The literal text "null", in any case, is not parsed. Parse errors are only
                // logged.
                if (!"null".equalsIgnoreCase(extraJson)) {
                    try {
                        JSONObject jsonObject = new JSONObject(extraJson);
                        act_name = jsonObject.optString("act_name");
                        act_subtitle = jsonObject.optString("act_subtitle");
                        act_rule = jsonObject.optString("act_rule");
                        beans = jsonObject.optString("beans");
                        price = jsonObject.optString("price");
                        validity_period = jsonObject.optString("validity_period");
                        expire_time = jsonObject.optLong("expire_time");
                        bean_doc = jsonObject.optString("bean_doc");
                        affordable = jsonObject.optInt("affordable");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The dialog receives the raw JSON text under the "extra" argument key;
                // BookSaleBonusDismissListener holds this activity for the dismiss.
                BookSaleBonusDialog dialog = new BookSaleBonusDialog();
                dialog.dismissCallback = new BookSaleBonusDismissListener(this);
                Bundle bundle = new Bundle();
                bundle.putString("extra", extraJson);
                dialog.setArguments(bundle);
                dialog.showDialog(getNovelFragmentManager(), "");
                break;
            // Both success variants read the same "badd_to_book_shelf_success_json" key. The
            // builder returns without finishing when the text is empty or is not valid JSON.
            case ADD_TO_BOOK_SHELF_SUCCESS_DLG:
                if (this.getIntent() != null) {
                    String show_bookshelf_json = this.getIntent().getStringExtra("badd_to_book_shelf_success_json");
                    showAddToShelfSuccessDialog(show_bookshelf_json);
                }
                break;
            // This case reads the same JSON key as the one above, but only isLegal and gid are
            // taken from it, and the buttons get the web listeners.
            case ADD_TO_BOOK_SHELF_SUCCESS_4_WEB_DLG:
                if (this.getIntent() != null) {
                    String show_bookshelf_json = this.getIntent().getStringExtra("badd_to_book_shelf_success_json");
                    showAddToShelfWebDialog(show_bookshelf_json);
                }
                break;
            // Shows the read-flow dialog; the "extra" String is handed only to its confirm
            // listener.
            case COUPON_REMINDER:
                intent = getIntent();
                if (intent != null) {
                    showReadFlowDialog(intent.getStringExtra("extra"));
                } else {
                    finish();
                }
                break;
            // The whole intent is passed on, since showAddToShelfDialog reads both "bookinfo" and
            // "is_book_inited" from it.
            case ADD_TO_SHELF_DLG:
                intent = getIntent();
                if (intent != null) {
                    showAddToShelfDialog(intent);
                } else {
                    finish();
                }
                break;

            case NEW_USER_BONUS:
                if (extra == null) {
                    finish();
                    return;
                }
                NewUserBonusData bonusData = (NewUserBonusData) extra;
                break;
            // Casting null succeeds, so the check below catches a missing extra, and that path
            // returns without finishing. A non-null extra of another class throws
            // ClassCastException at the cast.
            case COMPLETE_NEW_USER_TASK:
                NewUserTaskData taskData = (NewUserTaskData) extra;
                if (null == taskData) {
                    return;
                }
                // The task view is filled with data before it becomes the content view.
                NovelNewUserTaskView taskView = new NovelNewUserTaskView(this);
                taskView.setData(taskData);
                setContentView(taskView);
                break;

            // The data is checked here and again inside showSevenDaysShareDialog, which also
            // finishes when any text field is empty.
            case SEVEN_FREE_SHARE:
                if (extra == null) {
                    finish();
                    return;
                }
                showSevenDaysShareDialog((SevenDaysShareData) extra);
                break;
            // popType 2 marks the recommend list and 1 the group list; showBookListPopup uses it
            // to pick the preference key and the reported popup name.
            case RECOMMEND_BOOK_LIST:
                showBookListPopup(2, recommendBooks);
                break;
            case GROUP_BOOK_LIST:
                showBookListPopup(1, recommendBooks);
                break;
            // The legal and illegal download guides share the install dialog text. This one passes
            // true to getDownloadedAppInfo and getInstallPopupFrom and works with a ReadBook; the
            // other passes false and works with a web URL.
            case SHOW_LEGAL_APPEND_DOWNLOAD_AD_DLG:
                if (getIntent() == null) {
                    finish();
                    return;
                }
                BookInfo bookInfo = null;
                boolean isInited = false;
                // A failure while reading either extra is only logged and leaves bookInfo null,
                // which finishes below.
                try {
                    bookInfo = (BookInfo) getIntent().getSerializableExtra("bookinfo");
                    isInited = getIntent().getBooleanExtra("is_book_inited", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bookInfo == null) {
                    finish();
                    return;
                }
                ReadBook readBook = new ReadBook(bookInfo);
                readBook.setExtraInfo(bookInfo.extraInfo);
                final DownloadAppInfo appInfo = NovelCommonUtils.getDownloadedAppInfo(true);
                // The dialog is shown only when a downloaded app with a non-empty name exists. It
                // is not cancelable, so back and outside touches do not close it. Night mode picks
                // the positive text colour from two fixed ARGB ints.
                if (appInfo != null
                        && !TextUtils.isEmpty(appInfo.appName)) {
                    new BoxAlertDialog.Builder(this).setCancelable(false).setTitle("安装提示").setMessage(StringBuilderHelper.create("Hi~您下载的【").append(appInfo.appName).append("】应用进度已完成，点击安装开始体验吧~").toString())
                            .setPositiveButton("立即安装", new LegalInstallListener(this, appInfo, readBook, isInited)).setPositiveTextColor(NightModeHelper.isNightMode() ? -8965612 : -43751).setNegativeButton("下次吧", new LegalInstallLaterListener(this, readBook, isInited)).setOnDismissListener(new LegalInstallDismissListener(this)).show();
                    // Each show stores the app's popupShowCount plus one under its key, so a
                    // stored 2 becomes 3. An install-popup show event is then reported with the
                    // source that getInstallPopupFrom gives for true.
                    NovelCommonUtils.saveInstallPopupShowCount(appInfo.key, appInfo.popupShowCount + 1);
                    NovelReporter.reportInstallEvent(NovelCommonUtils.getInstallPopupFrom(true), "show", "install_popup", "popup", null, null, null);
                } else {
                    finish();
                }
                break;
            case SHOW_ILLEGAL_APPEND_DOWNLOAD_AD_DLG:
                if (getIntent() == null) {
                    finish();
                    return;
                }
                String webUrl = getIntent().getStringExtra("webUrl");
                // Here false is passed; webUrl, null when the extra is missing, goes to all three
                // listeners.
                final DownloadAppInfo illegalAppInfo = NovelCommonUtils.getDownloadedAppInfo(false);
                if (illegalAppInfo != null
                        && !TextUtils.isEmpty(illegalAppInfo.appName)) {
                    new BoxAlertDialog.Builder(this).setCancelable(false).setTitle("安装提示").setMessage(StringBuilderHelper.create("Hi~您下载的【").append(illegalAppInfo.appName).append("】应用进度已完成，点击安装开始体验吧~").toString())
                            .setPositiveButton("立即安装", new IllegalInstallListener(this, illegalAppInfo, webUrl)).setPositiveTextColor(NightModeHelper.isNightMode() ? -8965612 : -43751).setNegativeButton("下次吧", new IllegalInstallLaterListener(this, webUrl)).setOnDismissListener(new IllegalInstallDismissListener(this, webUrl)).show();
                    NovelCommonUtils.saveInstallPopupShowCount(illegalAppInfo.key, illegalAppInfo.popupShowCount + 1);
                    NovelReporter.reportInstallEvent(NovelCommonUtils.getInstallPopupFrom(false), "show", "install_popup", "popup", null, null, null);
                } else {
                    // finish does not leave this method, so handleDownload still runs with the URL
                    // after the activity starts finishing.
                    finish();
                    AppDownloadManager.getInstance().handleDownload(false, webUrl);
                }
                break;
            case BUY_FREE_AD_AUTH_DLG_FOR_TOP_NOTICE: {
                // The top-notice dialog is built from the auth JSON even when the extra is missing
                // or empty. The braces give each auth case its own dlg and authJson locals.
                String authJson = getIntent().getStringExtra("buy_free_ad_auth_dlg_shelf_ad_auth_json");
                FreeAdAuthTopNoticeDialog dlg = new FreeAdAuthTopNoticeDialog(authJson);
                dlg.dismissCallback = new TopNoticeAuthDismissListener(this);
                dlg.showDialog(getNovelFragmentManager(), "");
            }
            break;
            case BUY_FREE_AD_AUTH_DLG: {
                // This reads the same extra key as the top-notice case. An empty value builds the
                // dialog with no JSON and reports a read-page show; any other value builds it from
                // the JSON and reports a bookshelf show. The dismiss listener gets authJson either
                // way, empty or null included.
                String authJson = getIntent().getStringExtra("buy_free_ad_auth_dlg_shelf_ad_auth_json");
                FreeAdAuthDialog dlg;
                if (TextUtils.isEmpty(authJson)) {
                    dlg = new FreeAdAuthDialog();
                } else {
                    dlg = new FreeAdAuthDialog(authJson);
                }
                dlg.dismissCallback = new FreeAdAuthDismissListener(this, authJson);
                dlg.showDialog(getNovelFragmentManager(), "");
                if (TextUtils.isEmpty(authJson)) {
                    ReaderStats.report("show", "readpage", "popupyes");
                } else {
                    NovelReporter.reportExtEvent("novel", "show", "bookshelf", "noad", "by", null, null, null);
                }
            }

            break;
            case BUY_FREE_AD_AUTH_RULE_DLG: {
                // The rule dialog takes no input; only its dismiss is wired back to this activity.
                FreeAdAuthRuleDialog dlg = new FreeAdAuthRuleDialog();
                dlg.dismissCallback = new FreeAdAuthRuleDismissListener(this);
                dlg.showDialog(getNovelFragmentManager(), "");
            }
            break;
            // Both shelf guides go through showShelfGuide, which picks texts by type and passes
            // the type on to the close listener.
            case SHELF_GROUP_GUIDE:
                showShelfGuide(SHELF_GROUP_GUIDE);
                break;
            case SHELF_POSITION_GUIDE:
                showShelfGuide(SHELF_POSITION_GUIDE);
                break;
            // Uses the field filled in onCreate; null data or a missing reward type finishes
            // inside the method.
            case REWARD_AD_SUCCESS_DIALOG:
                showRewardAdSuccessDialog(rewardAdData);
                break;
            case DISALLOW_OFFLINE:
                showDisallowOfflineDialog();
                break;
            case ADD_SHELF_SHORT_CUT_RESULT_SUCESS:
                showShelfShortcutSuccess();
                break;
            case ADD_SHELF_SHORT_CUT_RESULT_UNKNOWN:
                showShelfShortcutUnknown();
                break;
            case STOP_TTS_FOR_GOTO_BOOK_SHELF_DLG: {
                // The colours are resource ids, not colour values. The two buttons are wrapped
                // differently: continue goes in a DialogButtonListener and go-to-shelf in a
                // DialogButtonAction, and StopTtsCancelListener is wrapped in a
                // DialogCancelListener. The message is assigned as a builder field. The builder
                // that addButton returns is the one whose cancelListener is set and that is shown.
                int continueColor = R.color.GC1;
                ContinueTtsListener continueListener = new ContinueTtsListener(this);
                int gotoShelfColor = R.color.NC1;
                GotoShelfListener gotoShelfListener = new GotoShelfListener(this);
                StopTtsCancelListener cancelListener = new StopTtsCancelListener(this);
                BdDialog.Builder titleBuilder = new BdDialog.Builder().setTitle("是否退出朗读");
                titleBuilder.message = "前往书架页将会退出朗读模式";
                BdDialog.Builder buttonsBuilder = titleBuilder.addButton(new BdDialog.ButtonItem("继续朗读", continueColor,
                        new DialogButtonListener(continueListener)))
                        .addButton(new BdDialog.ButtonItem("前往书架", gotoShelfColor, new DialogButtonAction(gotoShelfListener)));
                buttonsBuilder.cancelListener = new DialogCancelListener(cancelListener);
                buttonsBuilder.show();
            }break;
            case SHOW_VIP_CHARGE_POPUP_WINDOW:
                // With no intent this returns without finishing.
                if (getIntent() == null) {
                    return;
                }
                showVipChargePopup(getIntent());
                break;
            case CLOUD_PROGRESS_DIALOG:
                // extra must be a CloudProgressInfo; the method finishes when its chapter title or
                // book id is empty.
                showCloudProgressDialog((CloudProgressInfo) extra);
                break;
            case BUY_31_DAY_READ_PRIVILEGE_DLG:
                if (getIntent() == null) {
                    finish();
                    break;
                }
                // The JSON text goes unchanged to the dialog under "extra", and a show stat is
                // reported once the dialog has been requested.
                String privilegeJson = this.getIntent().getStringExtra("extra");
                ReadPrivilegeDialog privilegeDialog = new ReadPrivilegeDialog();
                privilegeDialog.dismissCallback = new ReadPrivilegeDismissListener(this);
                Bundle privilegeBundle = new Bundle();
                privilegeBundle.putString("extra", privilegeJson);
                privilegeDialog.setArguments(privilegeBundle);
                privilegeDialog.showDialog(getNovelFragmentManager(), "");
                ReaderStats.report("show", "readpage", "by");
                break;

            case SHOW_TTS_JILI_DIALOG:
                if (getIntent() == null) {
                    return;
                }
                // The data goes both into the dialog arguments and to the dismiss callback; null
                // data returns without finishing.
                TtsJiliData ttsJiliData = (TtsJiliData) getIntent().getSerializableExtra("ttsJiliData");
                if (ttsJiliData == null) {
                    return;
                }
                TtsJiliDialog ttsJiliDialog = new TtsJiliDialog();
                Bundle ttsJiliBundle = new Bundle();
                ttsJiliBundle.putSerializable("ttsJiliData", ttsJiliData);
                ttsJiliDialog.setArguments(ttsJiliBundle);
                ttsJiliDialog.dismissCallback = new TtsJiliDismissCallback(this, ttsJiliData);
                ttsJiliDialog.showDialog(getNovelFragmentManager(), "");
                break;
            case SHOW_TTS_MULTI_ROLES_DIALOG:
                if (getIntent() == null) {
                    return;
                }
                // canShowRewardAd defaults to false when the intent lacks it; a null roles object
                // returns before any dialog is made.
                TtsMultiRolesInfo ttsRolesListData = (TtsMultiRolesInfo) getIntent().getSerializableExtra("ttsMultiRolesInfoData");
                boolean canShowRewardAd = getIntent().getBooleanExtra("canShowRewardAd", false);
                if (ttsRolesListData == null) {
                    return;
                }
                TtsMultiRolesDialog ttsMultiRolesDialog = new TtsMultiRolesDialog();
                Bundle ttsMultiRolesBundle = new Bundle();
                ttsMultiRolesBundle.putSerializable("ttsMultiRolesInfoData", ttsRolesListData);
                ttsMultiRolesBundle.putBoolean("canShowRewardAd", canShowRewardAd);
                ttsMultiRolesDialog.setArguments(ttsMultiRolesBundle);
                ttsMultiRolesDialog.dismissCallback = new TtsMultiRolesDismissCallback(this, ttsRolesListData);
                ttsMultiRolesDialog.showDialog(getNovelFragmentManager(), "");
                break;
            // An unknown type sets no content and does not finish.
            default:
                break;
        }
    }

    /**
     * Portrait is forced only when SkinResources says the reader does not receive orientation
     * changes. A failure to set it is only logged, yet the portrait lock is still recorded in
     * ReaderOrientationHelper, and the same flag goes to the background click and close listeners.
     * vipChargePending is cleared before the page loads. The charge view joins lifecycleListeners
     * during onCreate, before the first onResume, so it gets that resume and every later pause,
     * resume and destroy. setContentView comes last, after all wiring and visibility choices.
     */
    public final void showVipChargePopup(final Intent intent) {
        boolean isReceiveReaderOrientationChanged = SkinResources.isReceiveReaderOrientationChanged();
        if (!isReceiveReaderOrientationChanged) {
            try {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ReaderOrientationHelper.getInstance(this).setPortraitLocked(true);
        }
        ReaderState.sInstance.vipChargePending = false;
        String url = intent.getStringExtra("show_vip_charge_popup_window_url");
        String theme = NightModeHelper.isNightMode() ? "night" : "day";
        String ubcFrom = intent.getStringExtra("show_vip_charge_popup_window_from");
        String ubcValue = intent.getStringExtra("show_vip_charge_popup_window_focus");
        // The theme is appended before processUrl, so a url of "a?b=1" in night mode becomes
        // "a?b=1&theme=night" and is then passed through UrlHelper.processUrl.
        String loadUrl = UrlHelper.processUrl(url + "&theme=" + theme);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating against the decor view without attaching gives the root layout params for that
        // parent; setContentView attaches it later.
        FrameLayout bgContainer = (FrameLayout) inflater.inflate(R.layout.novel_vip_charge_container, (ViewGroup) getWindow().getDecorView(), false);
        bgContainer.setOnClickListener(new VipChargeBgClickListener(this, isReceiveReaderOrientationChanged, ubcFrom, ubcValue));
        NovelVipChargeView novelVipChargeView = (NovelVipChargeView) bgContainer.findViewById(R.id.novel_vip_charge);
        View bubbleView = bgContainer.findViewById(R.id.novel_tip_bar);
        styleBubbleView(bubbleView);
        lifecycleListeners.add(novelVipChargeView);
        novelVipChargeView.loadUrl(loadUrl);
        novelVipChargeView.setOnCloseListener(new VipChargeCloseListener(this, isReceiveReaderOrientationChanged));
        String bubbleText = intent.getStringExtra("show_vip_charge_popup_window_bubble");
        LinearLayout bubbleHintLayout = (LinearLayout) bgContainer.findViewById(R.id.vip_charge_bubble);
        // The download-label hint is shown only for the exact, case-sensitive text
        // "multidownload_label", and only if the layout contains it.
        if (TextUtils.equals(bubbleText, "multidownload_label")) {
            if (bubbleHintLayout != null) {
                bubbleHintLayout.setVisibility(View.VISIBLE);
            }
        }
        // The bubble styled above is shown only when both from and focus match these values,
        // ignoring case; otherwise it keeps its visibility from the layout.
        if ("vip_after_ad1086".equalsIgnoreCase(ubcFrom) && "vip".equalsIgnoreCase(ubcValue)) {
            bubbleView.setVisibility(View.VISIBLE);
        }
        setContentView(bgContainer);
    }

    /**
     * An empty chapter title or book id finishes with no dialog. create() is used instead of
     * show() so the message TextView can be centred before the dialog appears. It is looked up by
     * R.id.dialog_message in the dialog's decor view, and if either lookup fails the default
     * gravity stays. The dialog is not cancelable, so the jump and cancel buttons decide the
     * outcome.
     */
    public final void showCloudProgressDialog(CloudProgressInfo cloudProgressInfo) {
        if (TextUtils.isEmpty(cloudProgressInfo.chapterTitle) || TextUtils.isEmpty(cloudProgressInfo.bookId)) {
            finish();
            return;
        }
        // The chapter title fills the format string of the notification text.
        String message = String.format(getString(R.string.reader_cloud_progress_notification), cloudProgressInfo.chapterTitle);
        BoxAlertDialog dialog = new BoxAlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.reader_cloud_progress_title)
                .setMessage(message)
                .setPositiveButton(R.string.reader_cloud_progress_jump, new CloudProgressJumpListener(this, cloudProgressInfo))
                .setPositiveTextColorRes(R.color.novel_color_3C76FF)
                .setNegativeButton(R.string.novel_download_cancel, new CloudProgressCancelListener(this))
                .create();
        ViewGroup decorView = (ViewGroup) dialog.getWindow().getDecorView();
        if (decorView != null) {
            TextView tvContent = (TextView) decorView.findViewById(R.id.dialog_message);
            if (tvContent != null) {
                tvContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            }
        }
        dialog.show();
    }

    /**
     * The description follows ReaderStats.privilegeSource: "7daysfree" picks one text and
     * "membership" the VIP text. Anything else, null included, leaves it empty, since
     * TextUtils.equals accepts null. The body view comes from createCouponReminderView, the dialog
     * is cancelable, and its dismiss goes to DisallowOfflineDismissListener.
     */
    public final void showDisallowOfflineDialog() {
        String title = getString(R.string.novel_disallow_offline_title);
        String confirmText = getString(R.string.novel_disallow_offline_confirm);

        String privilegeSource = ReaderStats.privilegeSource;
        String descText = "";
        if (TextUtils.equals(privilegeSource, "7daysfree")) {
            descText = getString(R.string.novel_disallow_offline_desc);
        } else if (TextUtils.equals(privilegeSource, "membership")) {
            descText = getString(R.string.novel_vip_disallow_offline_desc);
        }

        BoxAlertDialog.Builder builder = new BoxAlertDialog.Builder(this);
        BaseDialog dialog = builder
                .setTitle(title)
                .setCancelable(true)
                .setView(createCouponReminderView(descText))
                .setOnDismissListener(new DisallowOfflineDismissListener(this))
                .create();
        builder.setPositiveButton(confirmText, new DisallowOfflineConfirmListener(this));

        dialog.show();
    }


    /**
     * The success popup keeps one background drawable in both modes, while NightModeHelper picks
     * the guide gif from a day or a night asset URI. The text, close button and divider colours
     * come from SkinResources. The close button gets ShortcutSuccessCloseListener, and the view
     * becomes the content last.
     */
    public final void showShelfShortcutSuccess() {

        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRoot = inflater.inflate(R.layout.novel_shelf_shortcut_popup_success, (ViewGroup) getWindow().getDecorView(), false);
        TextView viewCloseBtn = (TextView) viewRoot.findViewById(R.id.novel_shelf_shortcut_guide_close_btn);
        viewCloseBtn.setOnClickListener(new ShortcutSuccessCloseListener(this));

        ViewGroup viewBgContainer = (ViewGroup) viewRoot.findViewById(R.id.shelf_shortcut_success_bg);
        viewBgContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.novel_private_shelf_position_guide_bg));

        TextView title = (TextView) viewRoot.findViewById(R.id.shelf_shortcut_guide_title);
        title.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));

        TextView desc = (TextView) viewRoot.findViewById(R.id.shelf_shortcut_desc);
        desc.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_desc_color));

        NovelContainerImageView imgv = (NovelContainerImageView) viewRoot.findViewById(R.id.novel_shelf_shortcut_image);
        boolean useNightImage = NightModeHelper.isNightMode();
        String imgUrl = "asset://app.example/preset/novel/novel_shortcut_guide_day.gif";
        if (useNightImage) {
            imgUrl = "asset://app.example/preset/novel/novel_shortcut_guide_night.gif";
        }
        NovelImageLoader.getInstance().setControler(imgv, Uri.parse(imgUrl), true);

        viewCloseBtn.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));

        View viewSpace = viewRoot.findViewById(R.id.novel_shelf_shortcut_space_line);
        viewSpace.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        setContentView(viewRoot);
    }


    /**
     * Unlike the success variant, night mode here chooses both the background drawable and the
     * gif, read once into useNightImgBg so the two always agree; the reason text gets its own
     * colour.
     */
    public final void showShelfShortcutUnknown() {

        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRoot = inflater.inflate(R.layout.novel_shelf_shortcut_popup_unknown, (ViewGroup) getWindow().getDecorView(), false);
        TextView viewCloseBtn = (TextView) viewRoot.findViewById(R.id.novel_shelf_shortcut_unknown_guide_close_btn);
        viewCloseBtn.setOnClickListener(new ShortcutUnknownCloseListener(this));

        ViewGroup viewBgContainer = (ViewGroup) viewRoot.findViewById(R.id.shelf_shortcut_unknown_bg);
        boolean useNightImgBg = NightModeHelper.isNightMode();
        if (useNightImgBg) {
            viewBgContainer.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf_night);
        } else {
            viewBgContainer.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf);
        }
        TextView title = (TextView) viewRoot.findViewById(R.id.shelf_shortcut_guide_unknown_title);
        title.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));

        TextView desc = (TextView) viewRoot.findViewById(R.id.shelf_shortcut_unknown_desc);
        desc.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_desc_color));

        NovelContainerImageView imgv = (NovelContainerImageView) viewRoot.findViewById(R.id.novel_shelf_shortcut_unknown_image);
        String imgUrl = "asset://app.example/preset/novel/novel_shortcut_guide_day.gif";
        if (useNightImgBg) {
            imgUrl = "asset://app.example/preset/novel/novel_shortcut_guide_night.gif";
        }
        NovelImageLoader.getInstance().setControler(imgv, Uri.parse(imgUrl), true);

        viewCloseBtn.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));

        TextView tvUnknownReason = (TextView) viewRoot.findViewById(R.id.novel_shelf_shortcut_guide_unknown_reason);
        tvUnknownReason.setTextColor(SkinResources.getColor(R.color.novel_shelf_shortcut_unknown_reason_color));

        View viewSpace = viewRoot.findViewById(R.id.novel_shelf_shortcut_unknown_space_line);
        viewSpace.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        setContentView(viewRoot);
    }

    /**
     * A null object, or an empty title, iconUrl, content, shareUrl or buttonText, finishes without
     * showing anything. Otherwise the share view is filled, its close button gets
     * ShareCloseListener, and a show stat is reported after the view becomes the content.
     */
    public final void showSevenDaysShareDialog(SevenDaysShareData shareData) {
        if (shareData == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(shareData.title) || TextUtils.isEmpty(shareData.iconUrl)
                || TextUtils.isEmpty(shareData.content) || TextUtils.isEmpty(shareData.shareUrl)
                || TextUtils.isEmpty(shareData.buttonText)) {
            finish();
            return;
        }
        SevenDaysShareView shareView = new SevenDaysShareView(this);
        // The close button is looked up inside the share view itself, so that view's layout must
        // contain it.
        ImageView closeBtn = (BdBaseImageView) shareView.findViewById(R.id.novel_share_close);
        shareView.setData(shareData);
        closeBtn.setOnClickListener(new ShareCloseListener(this));
        setContentView(shareView);
        NovelCommonUtils.reportStat("835", "show", "7days_adopted_popup", "");
    }

    /**
     * A null or empty list returns before any content, preference write or report, and does not
     * finish. popType 1 records the last show time of the group list; popType 2 records the last
     * show time of the recommend list and bumps its show counter. Any other value writes nothing
     * and reports a null popup name. All writes go to the "novel_one_time_flags" preferences with
     * apply(), which updates memory at once and writes to disk in the background. Every call that
     * gets past the list check marks the shelf popup state as shown.
     */
    public final void showBookListPopup(int popType, ArrayList<RecommendBook> recommendBooks) {
        if (recommendBooks == null || recommendBooks.size() <= 0) {
            return;
        }
        NovelRecommendPopupView popupView = new NovelRecommendPopupView(this);
        popupView.setData(popType, recommendBooks);
        setContentView(popupView);
        if (popType == 1) {
            long curTime = System.currentTimeMillis();

            Context ctx = AppRuntime.getAppContext();
            SharedPreferences sharedPreferences = ctx.getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_group_book_list_shown", curTime);

            editor.apply();

        } else if (popType == 2) {
            long curTime = System.currentTimeMillis();


            Context ctx = AppRuntime.getAppContext();
            SharedPreferences sharedPreferences = ctx.getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putLong("last_recommend_book_list_shown", curTime);
            editor.apply();
            // The counter defaults to 0, so the first show stores 1, and a stored 3 becomes 4.
            int recommendCount = sharedPreferences.getInt("recommend_book_list_show_count", 0);
            recommendCount += 1;

            sharedPreferences = ctx.getSharedPreferences("novel_one_time_flags", Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
            editor.putInt("recommend_book_list_show_count", recommendCount);
            editor.apply();
        }
        ShelfPopupState.sInstance.setPopupShown(true);
        NovelReporter.reportPopupEvent("novel", "show", popType == 1 ? "booklist_guide_popup" : (popType == 2 ? "booklist_select_popup" : null), "popup", null, null, null);
    }

    /**
     * A static accessor that returns liteReaderMode of the given instance.
     */
    public static boolean isLiteReader(NovelFloatGuideActivity activity) {
        return activity.liteReaderMode;
    }

    /**
     * The title and hint are set as given, and useNightImgBg picks one of two remote image URLs,
     * loaded through getPreFetchBitmap with a null third argument. The background drawable is the
     * same in both modes. guideType is handed to ShelfGuideCloseListener, so the close handler is
     * told which of the two shelf guides was shown.
     */
    public final void showShelfPositionGuide(String title, String hint, boolean useNightImgBg, String guideType) {
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewRoot = inflater.inflate(R.layout.novel_shelf_position_guide, (ViewGroup) getWindow().getDecorView(), false);
        TextView viewCloseBtn = (TextView) viewRoot.findViewById(R.id.novel_shelf_position_guide_close_btn);
        viewCloseBtn.setOnClickListener(new ShelfGuideCloseListener(this, guideType));


        ViewGroup viewBgContainer = (ViewGroup) viewRoot.findViewById(R.id.shelf_pos_guide_bg);
        viewBgContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.novel_private_shelf_position_guide_bg));

        TextView titleView = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_title);
        titleView.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));
        titleView.setText(title);

        TextView textHint = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_desc);
        textHint.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_desc_color));
        textHint.setText(hint);

        NovelContainerImageView imgv = (NovelContainerImageView) viewRoot.findViewById(R.id.novel_shelf_position_guide_image);
        String imgUrl = "https://cdn.example/novel/496da91ea335.png";
        if (useNightImgBg) {
            imgUrl = "https://cdn.example/novel/7def32c63b34.png";
        }
        NovelImageLoader.getInstance().getPreFetchBitmap(imgUrl, imgv, null);

        viewCloseBtn.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));

        View viewSpace = viewRoot.findViewById(R.id.novel_shelf_position_space_line);
        viewSpace.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        setContentView(viewRoot);
    }

    /**
     * Every child lookup is used without a null check, so bubbleViewRoot must contain all three
     * child ids looked up here. The method only styles the bubble; showVipChargePopup decides
     * whether it is visible.
     */
    public final void styleBubbleView(View bubbleViewRoot) {
        TextView bubbleTextView = (TextView) bubbleViewRoot.findViewById(R.id.bubble_text);
        bubbleTextView.setTextColor(SkinResources.getColor(R.color.NC176));
        bubbleTextView.setBackground(SkinResources.getDrawable(R.drawable.novel_vip_bubble_bg_drawable));

        ImageView arrow = (ImageView) bubbleViewRoot.findViewById(R.id.bubble_arrow_down);
        arrow.setBackground(SkinResources.getDrawable(R.drawable.novel_baidudu_vip_tip_right_bottom));

        ImageView baiDuDu = (ImageView) bubbleViewRoot.findViewById(R.id.bubble_bai_du_du);
        baiDuDu.setBackground(SkinResources.getDrawable(R.drawable.nvoel_baidudu_vip_guide));
    }

    /**
     * Null data or an empty reward type finishes. For "time" the value is parsed as an int and
     * divided by 60 with integer division, so "300" gives 5 and "90" gives 1; a non-numeric value
     * is only logged and leaves the message empty. "chapter" puts the value into its text as
     * given, and any other type shows the dialog with an empty message.
     */
    public final void showRewardAdSuccessDialog(RewardAdData rewardAlertData) {
        if (rewardAlertData == null || TextUtils.isEmpty(rewardAlertData.rewardType)) {
            finish();
            return;
        }
        String message = "";
        if (rewardAlertData.rewardType.equals("time")) {
            try {
                final int minute = Integer.parseInt(rewardAlertData.rewardValue) / 60;
                message = getString(R.string.novel_ad_reward_success_content_freetime, String.valueOf(minute));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (rewardAlertData.rewardType.equals("chapter")) {
            message = getString(R.string.novel_ad_reward_success_content_freechapter, rewardAlertData.rewardValue);
        }
        new RewardVideoAdAlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(getText(R.string.novel_ad_reward_dig_btn), new RewardAdConfirmListener(this))
                .show();
    }

    /**
     * The disallow-offline and read-flow dialogs both use this body view. It is inflated with the
     * application context and against the decor view only for layout params, then returned
     * unattached with descText in text1.
     */
    public final View createCouponReminderView(String descText) {
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        RelativeLayout viewContainer = (RelativeLayout) inflater.inflate(R.layout.novel_read_coupon_reminder, (ViewGroup) getWindow().getDecorView(), false);
        TextView text1 = (TextView) viewContainer.findViewById(R.id.text1);
        text1.setText(descText);

        return viewContainer;
    }

    /**
     * The title, button texts and body come from string resources, and json is passed only to
     * ReadFlowConfirmListener. Dismiss is routed to ReadFlowDismissListener, and the show stat is
     * reported after dialog.show().
     */
    public final void showReadFlowDialog(final String json) {
        String title = getString(R.string.read_flow_dialog_title);
        String cancelText = getString(R.string.read_flow_dialog_cancel);
        String confirmText = getString(R.string.read_flow_dialog_confirm);

        BoxAlertDialog.Builder builder = new BoxAlertDialog.Builder(this);
        BaseDialog dialog = builder
                .setTitle(title)
                .setCancelable(true)
                .setView(createCouponReminderView(getString(R.string.read_flow_dialog_main)))
                .setOnDismissListener(new ReadFlowDismissListener(this))
                .create();
        builder.setNegativeButton(cancelText, new ReadFlowCancelListener(this)).setPositiveButton(confirmText, new ReadFlowConfirmListener(this, json));

        dialog.show();

        ReadFlowStats.report("show", "confirm_button");
    }

    /**
     * super.finish() runs first, then the static finish time is stamped. Last,
     * overridePendingTransition(0, 0) removes the exit animation; it takes effect when called
     * right after finish. Every early exit in the guide builders also goes through here.
     */
    @Override
    public void finish() {
        super.finish();

        NovelBookShelfTab.lastGuideFinishTime = System.currentTimeMillis();

        overridePendingTransition(0, 0);
    }

    /**
     * With no super call the back key never finishes the activity, so a guide closes only through
     * finish, called from its own controls or listeners.
     */
    @Override
    public void onBackPressed() {
        // the back key is ignored while a guide is shown
    }

    /**
     * Cleanup runs after super.onDestroy and only when isActivityValid() still holds; when it does
     * not, this whole block is skipped. The listeners are told first, then the list is cleared so
     * no later callback reaches a destroyed view, and then this instance's own tag is
     * unregistered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (isActivityValid()) {
            for (GuideLifecycle guideLifecycle : lifecycleListeners) {
                if (guideLifecycle == null) {
                    continue;
                }
                guideLifecycle.onGuideDestroy(this);
            }
            lifecycleListeners.clear();
            NovelEventBus.getDefault().unregister(eventTag);
        }
    }

    /**
     * Forwards pause to each non-null registered listener after the activity's own pause.
     */
    @Override
    public void onPause() {
        super.onPause();

        for (GuideLifecycle guideLifecycle : lifecycleListeners) {
            if (guideLifecycle == null) {
                continue;
            }
            guideLifecycle.onGuidePause(this);
        }
    }

    /**
     * Listeners hear resume after super.onResume, and the ListenManager state check runs after
     * them on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();

        for (GuideLifecycle guideLifecycle : lifecycleListeners) {
            if (guideLifecycle == null) {
                continue;
            }
            guideLifecycle.onGuideResume(this);
        }
        ListenManager.getInstance().checkState();
    }

    /**
     * SHELF_POSITION_GUIDE picks the position title and hint; any other value, SHELF_GROUP_GUIDE
     * included, picks the group texts.
     */
    public final void showShelfGuide(String guideType) {
        boolean isPositionGuideType = TextUtils.equals(guideType, SHELF_POSITION_GUIDE);
        // The third argument of showShelfPositionGuide picks the day or night image.
        showShelfPositionGuide(getResources().getString(isPositionGuideType ?
                        R.string.novel_shelf_pos_guide_title : R.string.novel_shelf_group_guide_title),
                getResources().getString(isPositionGuideType ? R.string.novel_shelf_pos_guide_hint
                        : R.string.novel_shelf_group_guide_hint), NightModeHelper.isNightMode(), guideType);
    }

    /**
     * An empty or null string finishes; otherwise the adopt view is built from the raw string and
     * becomes the content.
     */
    public void showNewActTaskAdoptView(String taskActInfo) {
        if (TextUtils.isEmpty(taskActInfo)) {
            finish();
            return;
        }
        NewActTaskAdoptView adoptActView = new NewActTaskAdoptView(this, taskActInfo);
        setContentView(adoptActView);
    }

    /**
     * Empty text, or JSON that fails to parse, returns without finishing or setting content. A
     * missing isLegal reads as false and a missing gid as "", and both go to the cancel and
     * confirm listeners. ReaderConfig.isPortrait() picks the portrait or landscape layout. Every
     * view found in it is null-checked, so a layout lacking one of them is still shown. Inflating
     * with a null root leaves the root to get full-size params from setContentView.
     */
    public final void showAddToShelfWebDialog(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        boolean isLegal = false;
        String gid = null;
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (obj == null) {
            return;
        }
        isLegal = obj.optBoolean("isLegal");
        gid = obj.optString("gid");
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        boolean isPortrait = ReaderConfig.isPortrait();
        ViewGroup viewRoot = (ViewGroup) inflater.inflate(isPortrait ? R.layout.novel_add_to_shelf_dlg
                : R.layout.novel_add_to_shelf_dlg_hor, null);
        ViewGroup shelfPositionGuideBg = (ViewGroup) viewRoot.findViewById(R.id.shelf_pos_guide_bg);
        TextView titleView = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_title);
        TextView textHint = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_desc);
        LottieAnimationView shelfImage = (LottieAnimationView) viewRoot.findViewById(R.id.novel_add_to_shelf_image);
        TextView cancel = (TextView) viewRoot.findViewById(R.id.novel_cancel_btn);
        TextView confirm = (TextView) viewRoot.findViewById(R.id.novel_confirm_btn);
        View spaceHor = viewRoot.findViewById(R.id.novel_space_line_hor);
        View spaceVer = viewRoot.findViewById(R.id.novel_space_line_ver);
        View mNightMask = viewRoot.findViewById(R.id.v_night_mask);
        View nightMaskHor = viewRoot.findViewById(R.id.novel_space_line_hor_night_mask);
        View nightMaskVer = viewRoot.findViewById(R.id.novel_space_line_ver_night_mask);

        // The night masks are visible only in night mode and gone otherwise.
        if (mNightMask != null) {
            mNightMask.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }
        if (nightMaskHor != null) {
            nightMaskHor.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }
        if (nightMaskVer != null) {
            nightMaskVer.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }

        if (titleView != null) {
            titleView.setText("已成功加入书架");
        }

        if (textHint != null) {
            textHint.setText("可在小说频道进入书架");
        }
        if (cancel != null) {
            cancel.setText("稍后再说");
        }

        if (confirm != null) {
            confirm.setText("前往书架");
        }
        // The button backgrounds are replaced only in light mode, and only when the background
        // container exists; in night mode they keep the layout's drawables. The confirm colour is
        // one of two fixed ARGB ints chosen by mode.
        boolean useNightImgBg = NightModeHelper.isNightMode();
        if (shelfPositionGuideBg != null) {
            shelfPositionGuideBg.setBackgroundResource(useNightImgBg ? R.drawable.novel_shelf_position_guide_bg_add_shelf_night : R.drawable.novel_shelf_position_guide_bg_add_shelf);
            if (!useNightImgBg) {
                if (cancel != null) {
                    cancel.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf_bt_left_light);
                }

                if (confirm != null) {
                    confirm.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf_bt_right_light);
                }
            }
        }

        if (titleView != null) {
            titleView.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));
        }
        if (textHint != null) {
            textHint.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_desc_color));
        }
        if (cancel != null) {
            cancel.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));
        }

        if (confirm != null) {
            confirm.setTextColor(useNightImgBg ? -8965612 : -43751);
        }

        if (spaceHor != null) {
            spaceHor.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        }
        if (spaceVer != null) {
            spaceVer.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        }
        // The shelf image is tinted with SRC_ATOP, which colours only its non-transparent pixels,
        // and then gets the day or night animation by name. An OutOfMemoryError while loading is
        // caught and only requests a garbage collection, so the view is still set as content.
        if (shelfImage != null) {
            shelfImage.setColorFilter(NovelCommonUtils.getShelfImageFilterColor(), PorterDuff.Mode.SRC_ATOP);
            LottieLoader lottieLoader = new LottieLoader();
            final String animationJSON = "lottie/shelf/playing_shelf.json";
            final String imageAssetsFolder = "images/shelf/";
            try {
                lottieLoader.loadAnimation(this, getResources(), shelfImage,
                        useNightImgBg ? "novel_add_to_shelf_night" : "novel_add_to_shelf_light");
            } catch (OutOfMemoryError error) {
                System.gc();
            }
            if (HostType.WANGMENG == HostType.BAIDU) {
                NovelCommonUtils.playLottie(shelfImage, animationJSON, imageAssetsFolder, 1f, 0, 0, null);
            }
        }
        if (cancel != null) {
            cancel.setOnClickListener(new WebAddShelfCancelListener(this, isLegal, gid));
        }
        if (confirm != null) {
            confirm.setOnClickListener(new WebAddShelfConfirmListener(this, isLegal, gid));
        }
        setContentView(viewRoot);
    }

    /**
     * This follows the same layout steps as the web variant. It also reads ubcFrom, ubcPage,
     * ubcValue and cid, each "" when missing, plus canUseNextSchemeForGotoShelf. All of them go to
     * the cancel and confirm listeners, the scheme flag to confirm only. Empty or unparsable text
     * returns without finishing or setting content.
     */
    public final void showAddToShelfSuccessDialog(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        boolean isLegal = false;
        String ubcFrom = "";
        String ubcPage = "";
        String ubcValue = "";
        String gid = "";
        String cid = "";
        boolean canUseNextSchemeForGotoShelf = true;
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (obj == null) {
            return;
        }
        isLegal = obj.optBoolean("isLegal");
        ubcFrom = obj.optString("ubcFrom");
        ubcPage = obj.optString("ubcPage");
        ubcValue = obj.optString("ubcValue");
        gid = obj.optString("gid");
        cid = obj.optString("cid");
        // The explicit default makes a missing key read as true, while isLegal above reads as
        // false when absent.
        canUseNextSchemeForGotoShelf = obj.optBoolean("canUseNextSchemeForGotoShelf", true);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        boolean isPortrait = ReaderConfig.isPortrait();
        ViewGroup viewRoot = (ViewGroup) inflater.inflate(isPortrait ? R.layout.novel_add_to_shelf_dlg
                : R.layout.novel_add_to_shelf_dlg_hor, null);
        ViewGroup shelfPositionGuideBg = (ViewGroup) viewRoot.findViewById(R.id.shelf_pos_guide_bg);
        TextView titleView = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_title);
        TextView textHint = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_desc);
        LottieAnimationView shelfImage = (LottieAnimationView) viewRoot.findViewById(R.id.novel_add_to_shelf_image);
        TextView cancel = (TextView) viewRoot.findViewById(R.id.novel_cancel_btn);
        TextView confirm = (TextView) viewRoot.findViewById(R.id.novel_confirm_btn);
        View spaceHor = viewRoot.findViewById(R.id.novel_space_line_hor);
        View spaceVer = viewRoot.findViewById(R.id.novel_space_line_ver);
        View mNightMask = viewRoot.findViewById(R.id.v_night_mask);
        View nightMaskHor = viewRoot.findViewById(R.id.novel_space_line_hor_night_mask);
        View nightMaskVer = viewRoot.findViewById(R.id.novel_space_line_ver_night_mask);

        if (mNightMask != null) {
            mNightMask.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }
        if (nightMaskHor != null) {
            nightMaskHor.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }
        if (nightMaskVer != null) {
            nightMaskVer.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }

        if (titleView != null) {
            titleView.setText("已成功加入书架");
        }

        if (textHint != null) {
            textHint.setText("可在小说频道进入书架");
        }
        if (cancel != null) {
            cancel.setText("稍后再说");
        }

        if (confirm != null) {
            confirm.setText("前往书架");
        }
        boolean useNightImgBg = NightModeHelper.isNightMode();
        if (shelfPositionGuideBg != null) {
            shelfPositionGuideBg.setBackgroundResource(useNightImgBg ? R.drawable.novel_shelf_position_guide_bg_add_shelf_night : R.drawable.novel_shelf_position_guide_bg_add_shelf);
            if (!useNightImgBg) {
                if (cancel != null) {
                    cancel.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf_bt_left_light);
                }

                if (confirm != null) {
                    confirm.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf_bt_right_light);
                }
            }
        }

        if (titleView != null) {
            titleView.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));
        }
        if (textHint != null) {
            textHint.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_desc_color));
        }
        if (cancel != null) {
            cancel.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));
        }

        if (confirm != null) {
            confirm.setTextColor(useNightImgBg ? -8965612 : -43751);
        }

        if (spaceHor != null) {
            spaceHor.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        }
        if (spaceVer != null) {
            spaceVer.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        }

        LottieLoader lottieLoader = new LottieLoader();
        if (shelfImage != null) {
            shelfImage.setColorFilter(NovelCommonUtils.getShelfImageFilterColor(), PorterDuff.Mode.SRC_ATOP);

            final String animationJSON = "lottie/shelf/playing_shelf.json";
            final String imageAssetsFolder = "images/shelf/";
            try {
                lottieLoader.loadAnimation(this, getResources(), shelfImage,
                        useNightImgBg ? "novel_add_to_shelf_night" : "novel_add_to_shelf_light");
            } catch (OutOfMemoryError error) {
                System.gc();
            }
            if (HostType.WANGMENG == HostType.BAIDU) {
                NovelCommonUtils.playLottie(shelfImage, animationJSON, imageAssetsFolder, 1f, 0, 0, null);
            }
        }
        if (cancel != null) {
            cancel.setOnClickListener(new AddShelfSuccessCancelListener(this, isLegal, ubcFrom, ubcPage, ubcValue, gid, cid));
        }
        if (confirm != null) {
            confirm.setOnClickListener(new AddShelfSuccessConfirmListener(this, canUseNextSchemeForGotoShelf, isLegal, ubcFrom, ubcPage, ubcValue, gid, cid));
        }
        setContentView(viewRoot);
    }

    /**
     * A null intent or a missing "bookinfo" finishes. The ReadBook built from the book and its
     * extraInfo goes to both buttons' listeners, along with the "is_book_inited" flag (false when
     * absent). Unlike the two success variants, most views after the night masks are used without
     * null checks, so the chosen layout must contain the background, title, hint, buttons,
     * dividers and image. A reader-popup show event is reported after the view becomes the
     * content.
     */
    public void showAddToShelfDialog(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }
        BookInfo bookInfo = (BookInfo) intent.getSerializableExtra("bookinfo");
        boolean isInited = intent.getBooleanExtra("is_book_inited", false);
        if (bookInfo == null) {
            finish();
            return;
        }
        ReadBook readBook = new ReadBook(bookInfo);
        readBook.setExtraInfo(bookInfo.extraInfo);
        LayoutInflater inflater = (LayoutInflater) getBaseContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        boolean isPortrait = ReaderConfig.isPortrait();
        ViewGroup viewRoot = (ViewGroup) inflater.inflate(isPortrait ? R.layout.novel_add_to_shelf_dlg
                : R.layout.novel_add_to_shelf_dlg_hor, null);
        ViewGroup shelfPositionGuideBg = (ViewGroup) viewRoot.findViewById(R.id.shelf_pos_guide_bg);
        TextView titleView = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_title);
        TextView textHint = (TextView) viewRoot.findViewById(R.id.shelf_pos_guide_desc);
        LottieAnimationView shelfImage = (LottieAnimationView) viewRoot.findViewById(R.id.novel_add_to_shelf_image);
        TextView cancel = (TextView) viewRoot.findViewById(R.id.novel_cancel_btn);
        TextView confirm = (TextView) viewRoot.findViewById(R.id.novel_confirm_btn);
        View spaceHor = viewRoot.findViewById(R.id.novel_space_line_hor);
        View spaceVer = viewRoot.findViewById(R.id.novel_space_line_ver);
        View mNightMask = viewRoot.findViewById(R.id.v_night_mask);
        View nightMaskHor = viewRoot.findViewById(R.id.novel_space_line_hor_night_mask);
        View nightMaskVer = viewRoot.findViewById(R.id.novel_space_line_ver_night_mask);

        if (mNightMask != null) {
            mNightMask.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }
        if (nightMaskHor != null) {
            nightMaskHor.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }
        if (nightMaskVer != null) {
            nightMaskVer.setVisibility(NightModeHelper.isNightMode() ? View.VISIBLE : View.GONE);
        }


        // As in the other variants, light mode swaps in the left and right button backgrounds, and
        // the confirm colour is one of two fixed ARGB ints.
        boolean useNightImgBg = NightModeHelper.isNightMode();
        shelfPositionGuideBg.setBackgroundResource(useNightImgBg ? R.drawable.novel_shelf_position_guide_bg_add_shelf_night : R.drawable.novel_shelf_position_guide_bg_add_shelf);
        if (!useNightImgBg) {
            cancel.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf_bt_left_light);
            confirm.setBackgroundResource(R.drawable.novel_shelf_position_guide_bg_add_shelf_bt_right_light);
        }

        titleView.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));
        textHint.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_desc_color));
        cancel.setTextColor(SkinResources.getColor(R.color.novel_pos_guide_title_color));

        if (confirm != null) {
            confirm.setTextColor(useNightImgBg ? -8965612 : -43751);
        }

        spaceHor.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));
        spaceVer.setBackgroundColor(SkinResources.getColor(R.color.novel_pos_guide_space_line_color));

        shelfImage.setColorFilter(NovelCommonUtils.getShelfImageFilterColor(), PorterDuff.Mode.SRC_ATOP);

        // A failed load from lack of memory only requests a garbage collection, and the view is
        // still set as content.
        LottieLoader lottieLoader = new LottieLoader();
        try {
            lottieLoader.loadAnimation(this, getResources(), shelfImage,
                    useNightImgBg ? "novel_add_to_shelf_night" : "novel_add_to_shelf_light");
        } catch (OutOfMemoryError error) {
            System.gc();
        }
        if (HostType.WANGMENG == HostType.BAIDU) {
            final String animationJSON = "lottie/shelf/playing_shelf.json";
            final String imageAssetsFolder = "images/shelf/";
            NovelCommonUtils.playLottie(shelfImage, animationJSON, imageAssetsFolder, 1f, 0, 0, null);
        }

        cancel.setOnClickListener(new AddShelfCancelListener(this, readBook, isInited));
        confirm.setOnClickListener(new AddShelfConfirmListener(this, readBook, isInited));

        setContentView(viewRoot);
        NovelReporter.reportEvent("novel", "show", "reader_popup", "popup", null);
    }

    /**
     * onCreate calls this only for non-fullscreen guides when docking is enabled, before any
     * content is set. One builder configuration gives both the enter and exit styles: styleType 1,
     * a skin background colour, no slide, no shadow and a translucent window. build() is called
     * once for each style.
     */
    public final void applyWindowStyle() {
        ActivityDocker docker = new ActivityDocker(this);
        DockerStyleBuilder styleBuilder = new DockerStyleBuilder();
        styleBuilder.styleType = 1;
        styleBuilder.bgColor = SkinResources.getColor(R.color.novel_color_a5000000);
        styleBuilder.slideEnabled = false;
        styleBuilder.shadowEnabled = false;
        styleBuilder.translucent = true;

        docker.setEnterStyle(styleBuilder.build());

        docker.setExitStyle(styleBuilder.build());
        setDocker(docker);
    }
}
