package novelkit.sdk.core.adapter.activity;

import android.app.Activity;

/**
 * Holds the window styles of an activity: NovelBaseActivity.setDocker applies the enter style, and
 * finish the exit style.
 */
public class ActivityDocker {
    public final Activity activity;
    public DockerStyleBuilder enterStyle;
    public DockerStyleBuilder exitStyle;

    public ActivityDocker(Activity activity) {
        this.activity = activity;
    }

    public void setEnterStyle(DockerStyleBuilder style) {
        enterStyle = style;
    }

    public void setExitStyle(DockerStyleBuilder style) {
        exitStyle = style;
    }
}
