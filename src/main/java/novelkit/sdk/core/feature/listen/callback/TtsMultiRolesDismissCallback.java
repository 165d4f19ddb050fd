/*
 * Closes the guide on any base trigger; the multi-role info given to the constructor is not kept.
 */
package novelkit.sdk.core.feature.listen.callback;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.business.novel.guide.GuideCloseListener;
import novelkit.sdk.core.feature.model.data.bean.TtsMultiRolesInfo;

public final class TtsMultiRolesDismissCallback extends GuideCloseListener {
    public TtsMultiRolesDismissCallback(NovelFloatGuideActivity activity, TtsMultiRolesInfo data) {
        super(activity);
    }
}
