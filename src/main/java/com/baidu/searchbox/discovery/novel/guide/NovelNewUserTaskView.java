/*
 * Stacks a title, a content text and a button vertically and centred. The constructor builds and
 * wires the three views once, and setData only fills their texts from a NewUserTaskData.
 */
package com.baidu.searchbox.discovery.novel.guide;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import novelkit.sdk.core.business.novel.guide.GuideCloseListener;
import novelkit.sdk.core.business.novel.guide.NewUserTaskData;

/** Shows a completed new user task; its button closes the guide. */
public class NovelNewUserTaskView extends LinearLayout {
    private final TextView title;
    private final TextView content;
    private final Button button;

    public NovelNewUserTaskView(Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        title = new TextView(activity);
        content = new TextView(activity);
        button = new Button(activity);
        button.setOnClickListener(new GuideCloseListener(activity));
        addView(title);
        addView(content);
        addView(button);
    }

    /**
     * Can be called again to replace the three texts; data must be non-null.
     */
    public void setData(NewUserTaskData data) {
        title.setText(data.title);
        content.setText(data.content);
        button.setText(data.buttonText);
    }
}
