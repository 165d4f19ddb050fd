/*
 * A process-wide flag, held in the single sInstance, recording whether the shelf popup is shown.
 * It is not persisted and starts false.
 */
package novelkit.sdk.core.business.novel.shelf;

public final class ShelfPopupState {
    public static final ShelfPopupState sInstance = new ShelfPopupState();
    private boolean popupShown;

    public void setPopupShown(boolean shown) {
        popupShown = shown;
    }

    public boolean isPopupShown() {
        return popupShown;
    }
}
