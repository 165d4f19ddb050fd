/*
 * Closes the guide when a GuideEvent is handed to it as a Consumer, as well as through the base
 * callbacks. The event's contents are ignored.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import java.util.function.Consumer;

import novelkit.sdk.core.feature.event.GuideEvent;

public final class GuideEventListener extends GuideCloseListener implements Consumer<GuideEvent> {
    public GuideEventListener(NovelFloatGuideActivity activity) {
        super(activity);
    }

    @Override
    public void accept(GuideEvent event) {
        close();
    }
}
