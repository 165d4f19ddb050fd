/*
 * Only closes the guide; the web URL passed to the constructor is neither kept nor used.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class IllegalInstallLaterListener extends GuideCloseListener {
    public IllegalInstallLaterListener(NovelFloatGuideActivity activity, String webUrl) {
        super(activity);
    }
}
