/*
 * Only closes the guide activity, through whichever base callback is triggered first.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class ReadFlowCancelListener extends GuideCloseListener {
    public ReadFlowCancelListener(NovelFloatGuideActivity activity) {
        super(activity);
    }
}
