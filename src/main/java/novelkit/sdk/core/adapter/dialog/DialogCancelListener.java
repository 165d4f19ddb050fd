/*
 * Runs a Runnable when a dialog is cancelled, whichever dialog it is; it fits BdDialog.Builder's
 * cancelListener field.
 */
package novelkit.sdk.core.adapter.dialog;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    private final Runnable action;

    public DialogCancelListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        action.run();
    }
}
