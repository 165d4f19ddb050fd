/*
 * Drives the guide window's dim backdrop from an animator. Each update frame blends from
 * transparent toward the skin's dim colour and installs the result as the window background.
 */
package novelkit.sdk.core.business.novel.guide;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;
import com.example.novelaarmerge.R;

import novelkit.sdk.core.feature.ui.skin.SkinResources;

/**
 * Fades the guide's window background from transparent to its dim colour.
 */
public final class BackgroundFadeListener implements ValueAnimator.AnimatorUpdateListener {
    public final NovelFloatGuideActivity activity;
    public final ArgbEvaluator evaluator;

    public BackgroundFadeListener(NovelFloatGuideActivity activity, ArgbEvaluator evaluator) {
        this.activity = activity;
        this.evaluator = evaluator;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The blend uses getAnimatedFraction, the interpolated progress, rather than the animated
        // value. So fraction 0 gives fully transparent and 1 gives the skin colour, whatever
        // values the animator holds.
        int color = (int) evaluator.evaluate(animation.getAnimatedFraction(), Color.TRANSPARENT,
                SkinResources.getColor(R.color.novel_color_a5000000));
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(color));
    }
}
