/*
 * Builder.show stores the builder in the static sBuilder and starts this activity from the
 * application context. onCreate reads the builder back and builds an AlertDialog from its title,
 * message and cancel listener, with a row of buttons, then shows it. Each button runs its listener
 * and then dismisses the dialog. Any dismissal finishes the activity, so the activity lasts as
 * long as the dialog does.
 */
package com.baidu.android.ext.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import novelkit.sdk.core.adapter.app.AppRuntime;

// Shows the last shown Builder in an AlertDialog and finishes when that goes.
public class BdDialog extends Activity {
    /**
     * A single slot shared by all instances. If show is called again before the first activity's
     * onCreate runs, the newer builder replaces the older one, and both activities then read the
     * newer one.
     */
    static Builder sBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builder.show must have set sBuilder before this activity starts.
        Builder builder = sBuilder;
        LinearLayout buttons = new LinearLayout(this);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(builder.title).setMessage(builder.message)
                .setView(buttons).setOnCancelListener(builder.cancelListener).create();
        for (ButtonItem item : builder.buttons) {
            Button button = new Button(this);
            button.setText(item.text);
            button.setTextColor(getResources().getColor(item.colorRes));
            // The listener runs before dismiss, so the dialog is still showing while the listener
            // runs.
            button.setOnClickListener(v -> {
                item.listener.onItemClick(v);
                dialog.dismiss();
            });
            // Zero width with weight 1 splits the row evenly: three buttons each get a third of
            // it.
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        // Cancelling also dismisses, so a back press ends the activity as well.
        dialog.setOnDismissListener(d -> finish());
        dialog.show();
    }

    public interface OnItemClickListener {
        void onItemClick(View view);
    }

    public static class ButtonItem {
        public final CharSequence text;
        public final int colorRes;
        public final OnItemClickListener listener;

        public ButtonItem(CharSequence text, int colorRes, OnItemClickListener listener) {
            this.text = text;
            this.colorRes = colorRes;
            this.listener = listener;
        }
    }

    public static class Builder {
        public CharSequence title;
        public CharSequence message;
        public final List<ButtonItem> buttons = new ArrayList<>();
        public DialogInterface.OnCancelListener cancelListener;

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder addButton(ButtonItem item) {
            buttons.add(item);
            return this;
        }

        public void show() {
            sBuilder = this;
            // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to
            // start one from it. AppRuntime.onCreate sets that context.
            Context context = AppRuntime.getAppContext();
            context.startActivity(new Intent(context, BdDialog.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
