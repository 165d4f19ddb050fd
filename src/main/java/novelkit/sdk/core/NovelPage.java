package novelkit.sdk.core;

/**
 * Marks an activity as a page of the novel module.
 */
public interface NovelPage {
}
