package novelkit.sdk.core.business.novel.guide;

import android.content.Intent;
import android.net.Uri;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public final class WebAddShelfConfirmListener extends GuideCloseListener {
    public WebAddShelfConfirmListener(NovelFloatGuideActivity activity, boolean isLegal, String gid) {
        super(activity);
    }

    @Override
    public void close() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NovelBookShelfTab.SHELF_URI)));
        super.close();
    }
}
