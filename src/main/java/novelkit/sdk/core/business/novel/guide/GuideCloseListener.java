package novelkit.sdk.core.business.novel.guide;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import novelkit.sdk.core.reader.ReadBook;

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

    /** Hands the book back to the host as RESULT_OK with its id and is_book_inited. */
    protected void setBookResult(ReadBook readBook, boolean isInited) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("book_id", readBook.bookInfo.id)
                .putExtra("is_book_inited", isInited));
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
