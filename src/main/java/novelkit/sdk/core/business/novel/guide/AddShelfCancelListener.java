/*
 * Reports a cancel click on the reader popup through NovelReporter, then runs GuideCloseListener's
 * close.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.feature.listen.stat.NovelReporter;
import novelkit.sdk.core.reader.ReadBook;

public final class AddShelfCancelListener extends GuideCloseListener {
    public AddShelfCancelListener(NovelFloatGuideActivity activity, ReadBook readBook, boolean isInited) {
        super(activity);
    }

    @Override
    public void close() {
        NovelReporter.reportEvent("novel", "click", "reader_popup", "cancel", null);
        super.close();
    }
}
