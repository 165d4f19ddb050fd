package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

// authJson is taken as the activity passes it; the dismissal only closes the guide.
public final class FreeAdAuthDismissListener extends GuideCloseListener {
    public FreeAdAuthDismissListener(NovelFloatGuideActivity activity, String authJson) {
        super(activity);
    }
}
