package novelkit.sdk.core.business.novel.dialog.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.novelaarmerge.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the guide's fragment dialogs: shows the texts of lines(), one a line, with a close
 * button; its dismissal reaches dismissCallback. Nothing here pays: that flow is the host's.
 */
public abstract class NovelDialogFragment extends DialogFragment {
    public DialogInterface.OnDismissListener dismissCallback;

    public void showDialog(FragmentManager fm, String tag) {
        show(fm, tag);
    }

    /** The texts to show; empty ones are left out. */
    protected abstract String[] lines();

    /** The "extra" argument as JSON; empty when missing or broken. */
    protected JSONObject extraJson() {
        String extra = getArguments() == null ? null : getArguments().getString("extra");
        try {
            return new JSONObject(extra == null ? "" : extra);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    /** The string res filled with value, or null when value is empty. */
    protected String label(int res, String value) {
        return TextUtils.isEmpty(value) ? null : getString(res, value);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder text = new StringBuilder();
        for (String line : lines()) {
            if (!TextUtils.isEmpty(line)) {
                text.append(text.length() > 0 ? "\n" : "").append(line);
            }
        }
        return new AlertDialog.Builder(getActivity()).setMessage(text)
                .setPositiveButton(R.string.novel_frag_close, null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // a dialog restored after the activity was recreated has no callback
        if (dismissCallback != null) {
            dismissCallback.onDismiss(dialog);
        }
    }
}
