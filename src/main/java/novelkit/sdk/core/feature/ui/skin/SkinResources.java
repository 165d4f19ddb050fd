/*
 * Static helpers that resolve colour and drawable resource ids through the application context
 * from AppRuntime, plus a public flag whose getter returns it unchanged.
 */
package novelkit.sdk.core.feature.ui.skin;

import android.graphics.drawable.Drawable;

import novelkit.sdk.core.adapter.app.AppRuntime;

public final class SkinResources {
    /** Set by the reader when it follows orientation changes itself. */
    public static boolean receiveReaderOrientationChanged;

    public static int getColor(int res) {
        return AppRuntime.getAppContext().getColor(res);
    }

    public static Drawable getDrawable(int res) {
        return AppRuntime.getAppContext().getDrawable(res);
    }

    public static boolean isReceiveReaderOrientationChanged() {
        return receiveReaderOrientationChanged;
    }
}
