package novelkit.sdk.core.business.novel.guide;

import android.content.Intent;
import android.net.Uri;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

public final class AddShelfSuccessConfirmListener extends GuideCloseListener {
    public final boolean canUseNextSchemeForGotoShelf;

    public AddShelfSuccessConfirmListener(NovelFloatGuideActivity activity, boolean canUseNextSchemeForGotoShelf,
            boolean isLegal, String ubcFrom, String ubcPage, String ubcValue, String gid, String cid) {
        super(activity);
        this.canUseNextSchemeForGotoShelf = canUseNextSchemeForGotoShelf;
    }

    @Override
    public void close() {
        if (canUseNextSchemeForGotoShelf) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NovelBookShelfTab.SHELF_URI)));
        }
        super.close();
    }
}
