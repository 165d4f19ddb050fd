/*
 * Only closes the guide; the guideType argument is neither kept nor used.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class ShelfGuideCloseListener extends GuideCloseListener {
    public ShelfGuideCloseListener(NovelFloatGuideActivity activity, String guideType) {
        super(activity);
    }
}
