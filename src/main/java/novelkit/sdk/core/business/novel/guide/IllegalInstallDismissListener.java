/*
 * Only closes the guide; the web URL passed to the constructor is neither kept nor used.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class IllegalInstallDismissListener extends GuideCloseListener {
    public IllegalInstallDismissListener(NovelFloatGuideActivity activity, String webUrl) {
        super(activity);
    }
}
