/*
 * Keeps app-download records in a private SharedPreferences file under a legal or illegal prefix.
 * It also provides small helpers for stats, a night-mode image tint and starting an animated
 * drawable. getDownloadedAppInfo rebuilds a record only while its saved file path exists on disk.
 */
package novelkit.sdk.core.common;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.baidu.searchbox.novel.common.ui.bdview.lottie.LottieAnimationView;

import java.io.File;

import novelkit.sdk.core.adapter.app.AppRuntime;
import novelkit.sdk.core.feature.model.data.bean.DownloadAppInfo;
import novelkit.sdk.core.theme.mode.NightModeHelper;

// Stand-ins: reportStat only logs (no stats server is rebuilt); playLottie only starts an
// Animatable drawable (no Lottie player is rebuilt).
public final class NovelCommonUtils {
    // AppDownloadManager's records: one per legal flag, under recordKey(isLegal) + NAME, PATH, COUNT
    public static final String PREFS = "novel_app_download";
    public static final String NAME = "_name";
    public static final String PATH = "_path";
    public static final String COUNT = "_count";

    /**
     * Every record key is this prefix plus a suffix: for example, true gives "legal_path" and
     * "legal_count", and false gives "illegal_path".
     */
    public static String recordKey(boolean isLegal) {
        return isLegal ? "legal" : "illegal";
    }

    public static SharedPreferences prefs() {
        return AppRuntime.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static DownloadAppInfo getDownloadedAppInfo(boolean isLegal) {
        SharedPreferences prefs = prefs();
        String key = recordKey(isLegal);
        String path = prefs.getString(key + PATH, "");
        // A record whose saved file has been deleted yields null, never a stale path.
        if (!new File(path).exists()) {
            return null;
        }
        DownloadAppInfo info = new DownloadAppInfo();
        // key holds the bare prefix, so passing info.key to saveInstallPopupShowCount updates the
        // same COUNT entry.
        info.key = key;
        // The name is null when none was stored; the show count defaults to 0.
        info.appName = prefs.getString(key + NAME, null);
        info.popupShowCount = prefs.getInt(key + COUNT, 0);
        info.path = path;
        return info;
    }

    /**
     * key must be the prefix, as in DownloadAppInfo.key, not a full preference key. apply writes
     * to disk asynchronously.
     */
    public static void saveInstallPopupShowCount(String key, int count) {
        prefs().edit().putInt(key + COUNT, count).apply();
    }

    public static String getInstallPopupFrom(boolean isLegal) {
        return isLegal ? "novel" : "novel_web";
    }

    public static void reportStat(String id, String type, String page, String source) {
        Log.i("NovelStat", "id=" + id + " type=" + type + " page=" + page + " source=" + source);
    }

    public static int getShelfImageFilterColor() {
        // Returns a partly transparent black at night and 0, meaning no tint, by day.
        return NightModeHelper.isNightMode() ? 0x66000000 : 0;
    }

    public static void playLottie(LottieAnimationView view, String animationJson, String imageAssetsFolder, float speed,
            int minFrame, int maxFrame, Animator.AnimatorListener listener) {
        Drawable drawable = view.getDrawable();
        // Only a drawable implementing Animatable is started. Any other drawable, or none, leaves
        // the view unchanged.
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }
}
