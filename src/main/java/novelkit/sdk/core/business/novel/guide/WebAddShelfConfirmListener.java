/*
 * Opens the shelf page and then finishes the guide; the legal flag and gid arguments are not kept.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class WebAddShelfConfirmListener extends GuideCloseListener {
    public WebAddShelfConfirmListener(NovelFloatGuideActivity activity, boolean isLegal, String gid) {
        super(activity);
    }

    @Override
    public void close() {
        openShelf();
        super.close();
    }
}
