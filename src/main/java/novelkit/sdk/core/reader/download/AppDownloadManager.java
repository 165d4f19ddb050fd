/*
 * A single shared instance does the work. handleDownload enqueues a download into the app's
 * external Downloads folder. It then stores the file's name, its expected path and a zero popup
 * count in NovelCommonUtils prefs, under a key chosen by the legal flag. install later opens a
 * file at such a stored path with the package-archive MIME type. The stored path is where
 * DownloadManager will write, so the file exists there only once the download has finished.
 */
package novelkit.sdk.core.reader.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.io.File;

import novelkit.sdk.core.adapter.app.AppRuntime;
import novelkit.sdk.core.common.NovelCommonUtils;

// Downloads apps with Android's DownloadManager and records each download for the install prompt.
public class AppDownloadManager {
    public static final String APK_MIME = "application/vnd.android.package-archive";
    private static final AppDownloadManager INSTANCE = new AppDownloadManager();

    public static AppDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * An empty or null URL returns before anything is enqueued or recorded.
     */
    public void handleDownload(boolean isLegal, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Context context = AppRuntime.getAppContext();
        String fileName = URLUtil.guessFileName(url, null, APK_MIME);
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(url))
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName));
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // replaces the record of its legal flag, popup count 0
        String key = NovelCommonUtils.recordKey(isLegal);
        // The name is stored without its last extension, so Reader.apk is recorded as Reader.
        NovelCommonUtils.prefs().edit()
                .putString(key + NovelCommonUtils.NAME, fileName.replaceFirst("\\.[^.]*$", ""))
                .putString(key + NovelCommonUtils.PATH, file.getPath())
                .putInt(key + NovelCommonUtils.COUNT, 0)
                .apply();
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context such as the application context start the
     * installer.
     */
    public static void install(Context context, String path) {
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(path)), APK_MIME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
