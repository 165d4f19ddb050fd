/*
 * Keeps the Application as a static context for code that has none of its own; getAppContext
 * returns null until onCreate has run.
 */
package novelkit.sdk.core.adapter.app;

import android.app.Application;
import android.content.Context;

public class AppRuntime extends Application {
    private static Context sAppContext;

    public static Context getAppContext() {
        return sAppContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
    }
}
