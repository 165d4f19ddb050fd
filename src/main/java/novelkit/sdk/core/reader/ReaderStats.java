package novelkit.sdk.core.reader;

import android.util.Log;

/**
 * Reader stats. The stats server is not rebuilt here: a report writes one log line with its
 * fields. privilegeSource is set by the reader.
 */
public final class ReaderStats {
    public static String privilegeSource;

    public static void report(String type, String page, String value) {
        Log.i("ReaderStats", type + " " + page + " " + value);
    }
}
