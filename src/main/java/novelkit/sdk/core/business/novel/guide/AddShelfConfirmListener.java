/*
 * On close, sets RESULT_OK on the guide activity with the book's id and the init flag as extras,
 * then runs GuideCloseListener's close.
 */
package novelkit.sdk.core.business.novel.guide;

import android.app.Activity;
import android.content.Intent;

import com.baidu.searchbox.discovery.novel.guide.NovelFloatGuideActivity;

import novelkit.sdk.core.reader.ReadBook;

public class AddShelfConfirmListener extends GuideCloseListener {
    public final ReadBook readBook;
    public final boolean isInited;

    /**
     * readBook and its bookInfo must be non-null by the time close runs.
     */
    public AddShelfConfirmListener(NovelFloatGuideActivity activity, ReadBook readBook, boolean isInited) {
        super(activity);
        this.readBook = readBook;
        this.isInited = isInited;
    }

    @Override
    public void close() {
        // hands the book back to the host with its id and is_book_inited
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("book_id", readBook.bookInfo.id)
                .putExtra("is_book_inited", isInited));
        super.close();
    }
}
