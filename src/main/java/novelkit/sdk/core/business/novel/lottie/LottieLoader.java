package novelkit.sdk.core.business.novel.lottie;

import android.content.Context;
import android.content.res.Resources;

import com.baidu.searchbox.novel.common.ui.bdview.lottie.LottieAnimationView;

// Stand-in: no Lottie player is rebuilt; the named drawable is shown as a still image.
public class LottieLoader {
    public void loadAnimation(Context context, Resources res, LottieAnimationView view, String name) {
        view.setImageResource(res.getIdentifier(name, "drawable", context.getPackageName()));
    }
}
