/*
 * Pairs a BookInfo, fixed once by the constructor, with a mutable extra-info string that the
 * setter replaces.
 */
package novelkit.sdk.core.reader;

import novelkit.sdk.core.book.BookInfo;

public class ReadBook {
    public final BookInfo bookInfo;
    public String extraInfo;

    public ReadBook(BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }
}
