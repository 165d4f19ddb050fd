/*
 * Keeps only the night bits of the current uiMode and counts only the explicit night-yes value as
 * night; undefined counts as day.
 */
package novelkit.sdk.core.theme.mode;

import android.content.res.Configuration;

import novelkit.sdk.core.adapter.app.AppRuntime;

public final class NightModeHelper {
    public static boolean isNightMode() {
        int uiMode = AppRuntime.getAppContext().getResources().getConfiguration().uiMode;
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
