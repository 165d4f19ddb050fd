/*
 * Starts installing the downloaded app from its recorded path, then finishes the guide. The web
 * URL argument is dropped.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import novelkit.sdk.core.feature.model.data.bean.DownloadAppInfo;
import novelkit.sdk.core.reader.download.AppDownloadManager;

public final class IllegalInstallListener extends GuideCloseListener {
    public final DownloadAppInfo appInfo;

    public IllegalInstallListener(NovelFloatGuideActivity activity, DownloadAppInfo appInfo, String webUrl) {
        super(activity);
        this.appInfo = appInfo;
    }

    @Override
    public void close() {
        // Install runs before super.close, so it gets the guide activity before it finishes. A
        // null appInfo throws here, and the guide stays open.
        AppDownloadManager.install(activity, appInfo.path);
        super.close();
    }
}
