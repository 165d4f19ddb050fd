/*
 * A chapter title and a book id, carried across processes or intents as a Parcelable.
 */
package novelkit.sdk.core.business.novel.cloud;

import android.os.Parcel;
import android.os.Parcelable;

public class CloudProgressInfo implements Parcelable {
    public String chapterTitle;
    public String bookId;

    public static final Creator<CloudProgressInfo> CREATOR = new Creator<CloudProgressInfo>() {
        @Override
        public CloudProgressInfo createFromParcel(Parcel in) {
            CloudProgressInfo info = new CloudProgressInfo();
            info.chapterTitle = in.readString();
            info.bookId = in.readString();
            return info;
        }

        @Override
        public CloudProgressInfo[] newArray(int size) {
            return new CloudProgressInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fields are written in the order createFromParcel reads them, so a new field must go
        // in the same place in both. writeString also carries null.
        dest.writeString(chapterTitle);
        dest.writeString(bookId);
    }
}
