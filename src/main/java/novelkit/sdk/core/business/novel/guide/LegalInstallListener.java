/*
 * Starts installing the downloaded app, then runs the add-to-shelf confirm close with the book and
 * its init flag.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.feature.model.data.bean.DownloadAppInfo;
import novelkit.sdk.core.reader.ReadBook;
import novelkit.sdk.core.reader.download.AppDownloadManager;

/** Installs the app, then hands the book back just as the add-to-shelf confirm does. */
public final class LegalInstallListener extends AddShelfConfirmListener {
    /**
     * Set once in the constructor; only its path is read, at close time.
     */
    public final DownloadAppInfo appInfo;

    public LegalInstallListener(NovelFloatGuideActivity activity, DownloadAppInfo appInfo, ReadBook readBook,
            boolean isInited) {
        super(activity, readBook, isInited);
        this.appInfo = appInfo;
    }

    @Override
    public void close() {
        // Install is issued first, while the guide activity passed to it is still alive; the
        // inherited close follows.
        AppDownloadManager.install(activity, appInfo.path);
        super.close();
    }
}
