/*
 * Adapts a Runnable to BdDialog's button callback and ignores the clicked view; BdDialog dismisses
 * the dialog after it runs.
 */
package novelkit.sdk.core.adapter.dialog;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdDialog;

public final class DialogButtonAction implements BdDialog.OnItemClickListener {
    private final Runnable action;

    public DialogButtonAction(Runnable action) {
        this.action = action;
    }

    @Override
    public void onItemClick(View view) {
        action.run();
    }
}
