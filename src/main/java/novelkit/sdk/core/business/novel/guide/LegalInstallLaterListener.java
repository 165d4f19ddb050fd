package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.reader.ReadBook;

/** "Later" on the install prompt hands the book back just as the add-to-shelf confirm does. */
public final class LegalInstallLaterListener extends AddShelfConfirmListener {
    public LegalInstallLaterListener(NovelFloatGuideActivity activity, ReadBook readBook, boolean isInited) {
        super(activity, readBook, isInited);
    }
}
