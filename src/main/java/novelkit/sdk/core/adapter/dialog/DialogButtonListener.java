/*
 * Adapts a View.OnClickListener to BdDialog's button callback, passing the clicked button view
 * through; BdDialog dismisses the dialog afterwards.
 */
package novelkit.sdk.core.adapter.dialog;

import android.view.View;

import com.baidu.android.ext.widget.dialog.BdDialog;

public final class DialogButtonListener implements BdDialog.OnItemClickListener {
    private final View.OnClickListener listener;

    public DialogButtonListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view) {
        listener.onClick(view);
    }
}
