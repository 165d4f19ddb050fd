/*
 * Builds a centred vertical column in code: the task text, then a button labelled from resources
 * that finishes the hosting activity through the base close listener.
 */
package novelkit.sdk.core.business.novel.guide;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.novelaarmerge.R;

/** Shows the new activity task text with a button that closes the guide (the Context). */
public class NewActTaskAdoptView extends LinearLayout {
    public NewActTaskAdoptView(Context context, String taskActInfo) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(taskActInfo);
        addView(text);
        Button button = new Button(context);
        button.setText(R.string.novel_act_task_ok);
        // The cast requires the view to be created with an Activity as its context. Any other
        // Context throws ClassCastException here.
        button.setOnClickListener(new GuideCloseListener((Activity) context));
        addView(button);
    }
}
