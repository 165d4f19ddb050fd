/*
 * On close, opens the shelf first when canUseNextSchemeForGotoShelf is true, then runs
 * GuideCloseListener's close in either case.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class AddShelfSuccessConfirmListener extends GuideCloseListener {
    /**
     * Fixed at construction and read only in close.
     */
    public final boolean canUseNextSchemeForGotoShelf;

    public AddShelfSuccessConfirmListener(NovelFloatGuideActivity activity, boolean canUseNextSchemeForGotoShelf,
            boolean isLegal, String ubcFrom, String ubcPage, String ubcValue, String gid, String cid) {
        super(activity);
        this.canUseNextSchemeForGotoShelf = canUseNextSchemeForGotoShelf;
    }

    @Override
    public void close() {
        if (canUseNextSchemeForGotoShelf) {
            openShelf();
        }
        super.close();
    }
}
