/*
 * Reports portrait for every orientation other than landscape, so square or undefined
 * configurations also count as portrait.
 */
package novelkit.sdk.core.reader;

import android.content.res.Configuration;

import novelkit.sdk.core.adapter.app.AppRuntime;

public final class ReaderConfig {
    public static boolean isPortrait() {
        return AppRuntime.getAppContext().getResources().getConfiguration().orientation
                != Configuration.ORIENTATION_LANDSCAPE;
    }
}
