/*
 * On any close trigger, reports a confirm-button click, returns the stored JSON string as the
 * "extra" result with RESULT_OK, then finishes.
 */
package novelkit.sdk.core.business.novel.guide;

import android.app.Activity;
import android.content.Intent;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import novelkit.sdk.core.business.novel.ReadFlowStats;

public final class ReadFlowConfirmListener extends GuideCloseListener {
    public final String json;

    public ReadFlowConfirmListener(NovelFloatGuideActivity activity, String json) {
        super(activity);
        this.json = json;
    }

    @Override
    public void close() {
        ReadFlowStats.report("click", "confirm_button");
        // The result is set before super.close, so it is delivered with the finish.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra", json));
        super.close();
    }
}
