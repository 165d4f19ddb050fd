/*
 * Finishes the charge guide, but first clears the reader's portrait lock unless the constructor
 * flag says to skip it.
 */
package novelkit.sdk.core.business.novel.guide;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.book.ReaderOrientationHelper;

/** The charge page asked to close: lift the portrait lock the popup set, then close. */
public class VipChargeCloseListener extends GuideCloseListener {
    /**
     * Fixed at construction; when true, close leaves the portrait lock exactly as it is.
     */
    private final boolean isReceiveReaderOrientationChanged;

    public VipChargeCloseListener(NovelFloatGuideActivity activity, boolean isReceiveReaderOrientationChanged) {
        super(activity);
        this.isReceiveReaderOrientationChanged = isReceiveReaderOrientationChanged;
    }

    @Override
    public void close() {
        // When false, the lock is released before finishing, so the reader is free to rotate once
        // the guide is gone.
        if (!isReceiveReaderOrientationChanged) {
            ReaderOrientationHelper.getInstance(activity).setPortraitLocked(false);
        }
        super.close();
    }
}
