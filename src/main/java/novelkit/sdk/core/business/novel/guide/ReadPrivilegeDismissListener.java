/*
 * Closes the guide activity on a click, dialog button, dismissal or run, and adds nothing to its
 * base.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class ReadPrivilegeDismissListener extends GuideCloseListener {
    public ReadPrivilegeDismissListener(NovelFloatGuideActivity activity) {
        super(activity);
    }
}
