package com.baidu.searchbox.novel.common.ui.bdview.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

// Stand-in: a plain ImageView; no Lottie player is rebuilt.
public class LottieAnimationView extends ImageView {
    public LottieAnimationView(Context context) {
        super(context);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
