/*
 * Wraps a single book name as a Parcelable, written to and read from a Parcel as one string.
 */
package novelkit.sdk.core.business.novel.shelf;

import android.os.Parcel;
import android.os.Parcelable;

/** A book row of the shelf book list popups. */
public class RecommendBook implements Parcelable {
    public String name;

    public RecommendBook(String name) {
        this.name = name;
    }

    public static final Creator<RecommendBook> CREATOR = new Creator<RecommendBook>() {
        @Override
        public RecommendBook createFromParcel(Parcel in) {
            // Reads back the one string that writeToParcel wrote; a null name comes back as null.
            return new RecommendBook(in.readString());
        }

        @Override
        public RecommendBook[] newArray(int size) {
            return new RecommendBook[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }
}
