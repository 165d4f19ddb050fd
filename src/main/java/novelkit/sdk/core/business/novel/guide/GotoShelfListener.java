/*
 * Ends reading aloud, opens the shelf page and then finishes the guide, in that order, whatever
 * triggers the close.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.feature.listen.manager.ListenManager;

public final class GotoShelfListener extends GuideCloseListener {
    public GotoShelfListener(NovelFloatGuideActivity activity) {
        super(activity);
    }

    @Override
    public void close() {
        ListenManager.getInstance().exitListen();
        openShelf();
        super.close();
    }
}
