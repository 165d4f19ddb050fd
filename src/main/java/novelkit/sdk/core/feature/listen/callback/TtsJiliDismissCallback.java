/*
 * Closes the guide on any base trigger; the reward dialog data given to the constructor is not
 * kept.
 */
package novelkit.sdk.core.feature.listen.callback;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.business.novel.guide.GuideCloseListener;
import novelkit.sdk.core.feature.model.data.bean.TtsJiliData;

public final class TtsJiliDismissCallback extends GuideCloseListener {
    public TtsJiliDismissCallback(NovelFloatGuideActivity activity, TtsJiliData data) {
        super(activity);
    }
}
