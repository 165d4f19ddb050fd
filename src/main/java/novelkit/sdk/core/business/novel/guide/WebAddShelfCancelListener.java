/*
 * Only closes the guide; the legal flag and gid arguments are neither kept nor used.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class WebAddShelfCancelListener extends GuideCloseListener {
    public WebAddShelfCancelListener(NovelFloatGuideActivity activity, boolean isLegal, String gid) {
        super(activity);
    }
}
