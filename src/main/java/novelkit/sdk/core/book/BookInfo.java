/*
 * A serializable book record; AddShelfConfirmListener hands its id back to the host.
 */
package novelkit.sdk.core.book;

import java.io.Serializable;

public class BookInfo implements Serializable {
    public String id;
    public String name;
    public String extraInfo;
}
