/*
 * Finishes the guide with RESULT_OK and the cloud progress info as the "extra" result, so the
 * caller receives it.
 */
package novelkit.sdk.core.business.novel.guide;

import android.app.Activity;
import android.content.Intent;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import novelkit.sdk.core.business.novel.cloud.CloudProgressInfo;

public final class CloudProgressJumpListener extends GuideCloseListener {
    public final CloudProgressInfo info;

    public CloudProgressJumpListener(NovelFloatGuideActivity activity, CloudProgressInfo info) {
        super(activity);
        this.info = info;
    }

    @Override
    public void close() {
        // The result is set before super.close calls finish, because a result set after finishing
        // is not delivered.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra", info));
        super.close();
    }
}
