/*
 * A base activity that plays configurable transitions on entry and exit, applies an
 * ActivityDocker's window styles, and closes itself on an edge swipe. setPendingTransition fills
 * static animation ids shared by every instance, and onCreate and finish play them. finish also
 * applies the docker's exit style once setDocker has been called.
 */
package novelkit.sdk.core.adapter.activity;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

public class NovelBaseActivity extends Activity {
    /**
     * Animation resource ids, where 0 means no animation; they hold 0 until setPendingTransition
     * runs.
     */
    private static int sEnterIn;
    private static int sEnterOut;
    private static int sExitIn;
    private static int sExitOut;

    /** A rightward slide that starts at the left edge closes the activity while this is on. */
    public boolean slideEnabled = true;
    private float slideStartX;
    private ActivityDocker docker;

    public static void setPendingTransition(int enterIn, int enterOut, int exitIn, int exitOut) {
        sEnterIn = enterIn;
        sEnterOut = enterOut;
        sExitIn = exitIn;
        sExitOut = exitOut;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(sEnterIn, sEnterOut);
    }

    @Override
    public void finish() {
        if (docker != null) {
            applyDockerStyle(docker.exitStyle);
        }
        super.finish();
        // overridePendingTransition takes effect only when called right after finish, so it stays
        // directly after super.finish.
        overridePendingTransition(sExitIn, sExitOut);
    }

    /** The intent and its extras can be read; a foreign or broken extra makes this false. */
    public boolean isActivityValid() {
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Touching the bundle unparcels it, so an extra whose class can't be loaded throws
                // here rather than later.
                extras.size();
            }
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void setSlideEnabled(boolean enabled) {
        slideEnabled = enabled;
    }

    /** The docker styles the window only when the activity's theme is translucent. */
    public boolean isDockerEnabled() {
        TypedArray array = obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        boolean translucent = array.getBoolean(0, false);
        // TypedArrays are pooled and must be recycled after reading.
        array.recycle();
        return translucent;
    }

    public void setDocker(ActivityDocker docker) {
        this.docker = docker;
        // The enter style must be non-null here, and exitStyle must be non-null by the time finish
        // runs.
        applyDockerStyle(docker.enterStyle);
    }

    public FragmentManager getNovelFragmentManager() {
        return getFragmentManager();
    }

    private void applyDockerStyle(DockerStyleBuilder style) {
        // The background and the dim flag are only ever added here: a later style with
        // translucency or shadow off does not undo an earlier one.
        if (style.translucent) {
            getWindow().setBackgroundDrawable(new ColorDrawable(style.bgColor));
        }
        if (style.shadowEnabled) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        setSlideEnabled(style.slideEnabled);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (slideEnabled) {
            // The edge is 24dp; at density 3 that is 72 pixels.
            float edge = 24 * getResources().getDisplayMetrics().density;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                slideStartX = ev.getX();
            } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && slideStartX < edge
                    && ev.getX() - slideStartX > getWindow().getDecorView().getWidth() / 3f) {
                finish();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
