package novelkit.sdk.core.business.novel.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/**
 * Base of the guide listeners: holds the guide activity and closes it on a click, a dialog button,
 * a dismissal or a run.
 */
public class GuideCloseListener implements View.OnClickListener, DialogInterface.OnClickListener,
        DialogInterface.OnDismissListener, Runnable {
    public final Activity activity;

    public GuideCloseListener(Activity activity) {
        this.activity = activity;
    }

    public void close() {
        activity.finish();
    }

    /** Opens the shelf page with ACTION_VIEW. */
    protected void openShelf() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(NovelBookShelfTab.SHELF_URI)));
    }

    @Override
    public void onClick(View v) {
        close();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        close();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        close();
    }

    @Override
    public void run() {
        close();
    }
}
