/*
 * Closes exactly as GuideCloseListener does; of its constructor arguments, only the activity is
 * passed to it.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

public final class AddShelfSuccessCancelListener extends GuideCloseListener {
    public AddShelfSuccessCancelListener(NovelFloatGuideActivity activity,
            boolean isLegal, String ubcFrom, String ubcPage, String ubcValue, String gid, String cid) {
        super(activity);
    }
}
