/*
 * One flag shared across the process, set and read by whatever code holds the instance.
 */
package novelkit.sdk.core.book;

import android.content.Context;

/**
 * Whether a popup has locked the reader to portrait.
 */
public final class ReaderOrientationHelper {
    private static final ReaderOrientationHelper INSTANCE = new ReaderOrientationHelper();
    private boolean portraitLocked;

    /**
     * The context is ignored; every call returns the same instance.
     */
    public static ReaderOrientationHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void setPortraitLocked(boolean locked) {
        portraitLocked = locked;
    }

    public boolean isPortraitLocked() {
        return portraitLocked;
    }
}
