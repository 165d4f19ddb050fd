/*
 * A Dialog with no window title whose body comes from the novel_box_alert_dialog layout. Its
 * Builder creates the dialog up front, and every setter writes straight into that layout's views.
 * Text setters set the text and make the view visible. Buttons run their listener and then dismiss
 * the dialog. create returns that same dialog and show shows it.
 */
package com.baidu.searchbox.novel.common.ui.bdview.customs.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.novelaarmerge.R;

// Title, message, a content frame and two buttons; each part shows once it is given.
public class BoxAlertDialog extends BaseDialog {
    public BoxAlertDialog(Context context) {
        super(context);
        // Must come before setContentView; requesting a window feature after the content is set
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.novel_box_alert_dialog);
    }

    // makes the dialog at once, so setters called after create() still apply to it
    public static class Builder {
        public final BoxAlertDialog dialog;

        public Builder(Context context) {
            this(new BoxAlertDialog(context));
        }

        /**
         * Lets a subclass builder pass in its own dialog subclass, as
         * RewardVideoAdAlertDialog.Builder does.
         */
        protected Builder(BoxAlertDialog dialog) {
            this.dialog = dialog;
        }

        public Builder setTitle(CharSequence title) {
            return reveal(R.id.dialog_title, title);
        }

        public Builder setTitle(int titleRes) {
            return setTitle(dialog.getContext().getText(titleRes));
        }

        public Builder setMessage(CharSequence message) {
            return reveal(R.id.dialog_message, message);
        }

        public Builder setView(View view) {
            ((ViewGroup) dialog.findViewById(R.id.dialog_content)).addView(view);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(R.id.dialog_positive, text, listener, DialogInterface.BUTTON_POSITIVE);
        }

        public Builder setPositiveButton(int textRes, DialogInterface.OnClickListener listener) {
            return setPositiveButton(dialog.getContext().getText(textRes), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return setButton(R.id.dialog_negative, text, listener, DialogInterface.BUTTON_NEGATIVE);
        }

        public Builder setNegativeButton(int textRes, DialogInterface.OnClickListener listener) {
            return setNegativeButton(dialog.getContext().getText(textRes), listener);
        }

        public Builder setPositiveTextColor(int color) {
            ((TextView) dialog.findViewById(R.id.dialog_positive)).setTextColor(color);
            return this;
        }

        public Builder setPositiveTextColorRes(int colorRes) {
            return setPositiveTextColor(dialog.getContext().getResources().getColor(colorRes));
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            dialog.setOnDismissListener(listener);
            return this;
        }

        /**
         * Returns the same instance every time rather than a new dialog, so changes made through
         * the builder after this still reach it.
         */
        public BoxAlertDialog create() {
            return dialog;
        }

        public void show() {
            dialog.show();
        }

        // a click runs the listener, then dismisses the dialog
        private Builder setButton(int id, CharSequence text, DialogInterface.OnClickListener listener, int which) {
            // A second call for the same button replaces its click handler. The listener receives
            // the dialog and BUTTON_POSITIVE or BUTTON_NEGATIVE. Dismissal comes after the
            // listener, so the listener still sees a showing dialog.
            dialog.findViewById(id).setOnClickListener(v -> {
                listener.onClick(dialog, which);
                dialog.dismiss();
            });
            return reveal(id, text);
        }

        private Builder reveal(int id, CharSequence text) {
            // The id must name a TextView in the layout, or the cast fails; button ids qualify
            // because Button extends TextView.
            TextView view = (TextView) dialog.findViewById(id);
            view.setText(text);
            view.setVisibility(View.VISIBLE);
            return this;
        }
    }
}
