package novelkit.sdk.core.feature.listen.manager;

import android.content.Context;
import android.content.SharedPreferences;

import novelkit.sdk.core.adapter.app.AppRuntime;

/**
 * The reading-aloud state, kept in SharedPreferences. The TTS engine belongs to the host reader
 * and is not rebuilt here.
 */
public final class ListenManager {
    private static final ListenManager INSTANCE = new ListenManager();
    public boolean listening;

    public static ListenManager getInstance() {
        return INSTANCE;
    }

    /** Stores that reading aloud has ended; checkState picks it up. */
    public void exitListen() {
        prefs().edit().putBoolean("listening", false).apply();
    }

    public void checkState() {
        listening = prefs().getBoolean("listening", listening);
    }

    private static SharedPreferences prefs() {
        return AppRuntime.getAppContext().getSharedPreferences("novel_listen", Context.MODE_PRIVATE);
    }
}
