package novelkit.sdk.core.business.novel.guide;

import android.content.Intent;
import android.net.Uri;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;
import novelkit.sdk.core.feature.listen.manager.ListenManager;

public final class GotoShelfListener extends GuideCloseListener {
    public GotoShelfListener(NovelFloatGuideActivity activity) {
        super(activity);
    }

    @Override
    public void close() {
        ListenManager.getInstance().exitListen();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NovelBookShelfTab.SHELF_URI)));
        super.close();
    }
}
