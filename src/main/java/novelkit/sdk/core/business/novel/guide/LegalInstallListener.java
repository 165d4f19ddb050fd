package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import novelkit.sdk.core.feature.model.data.bean.DownloadAppInfo;
import novelkit.sdk.core.reader.ReadBook;
import novelkit.sdk.core.reader.download.AppDownloadManager;

public final class LegalInstallListener extends GuideCloseListener {
    public final DownloadAppInfo appInfo;
    public final ReadBook readBook;
    public final boolean isInited;

    public LegalInstallListener(NovelFloatGuideActivity activity, DownloadAppInfo appInfo, ReadBook readBook,
            boolean isInited) {
        super(activity);
        this.appInfo = appInfo;
        this.readBook = readBook;
        this.isInited = isInited;
    }

    @Override
    public void close() {
        AppDownloadManager.install(activity, appInfo.path);
        setBookResult(readBook, isInited);
        super.close();
    }
}
