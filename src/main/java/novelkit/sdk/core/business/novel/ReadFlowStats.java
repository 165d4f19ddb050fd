package novelkit.sdk.core.business.novel;

import android.util.Log;

/**
 * Read-flow stats. The stats server is not rebuilt here: a report writes one log line with its
 * fields.
 */
public final class ReadFlowStats {
    public static void report(String type, String value) {
        Log.i("ReadFlowStats", type + " " + value);
    }
}
