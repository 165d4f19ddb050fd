package novelkit.sdk.core.feature.event;

/**
 * Posted on NovelEventBus to close the open guide.
 */
public class GuideEvent {
}
