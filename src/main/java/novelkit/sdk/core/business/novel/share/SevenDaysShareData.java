/*
 * Holds five share-card strings and moves them through a Parcel. Strings are stored by position
 * only, so the read order in the CREATOR must match the write order in writeToParcel.
 */
package novelkit.sdk.core.business.novel.share;

import android.os.Parcel;
import android.os.Parcelable;

/** Texts, icon and link of the seven free days share card. */
public class SevenDaysShareData implements Parcelable {
    public String title;
    public String iconUrl;
    public String content;
    public String shareUrl;
    public String buttonText;

    /**
     * The parameter order, title, iconUrl, content, shareUrl, buttonText, is the order
     * createFromParcel fills positionally.
     */
    public SevenDaysShareData(String title, String iconUrl, String content, String shareUrl, String buttonText) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.content = content;
        this.shareUrl = shareUrl;
        this.buttonText = buttonText;
    }

    public static final Creator<SevenDaysShareData> CREATOR = new Creator<SevenDaysShareData>() {
        @Override
        public SevenDaysShareData createFromParcel(Parcel in) {
            // The reads run left to right, so the first string becomes title, the second iconUrl,
            // and so on. A mismatch with writeToParcel swaps texts without any error.
            return new SevenDaysShareData(in.readString(), in.readString(), in.readString(), in.readString(),
                    in.readString());
        }

        @Override
        public SevenDaysShareData[] newArray(int size) {
            return new SevenDaysShareData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel format; change it only together with createFromParcel. Null
        // fields are written and read back as null.
        dest.writeString(title);
        dest.writeString(iconUrl);
        dest.writeString(content);
        dest.writeString(shareUrl);
        dest.writeString(buttonText);
    }
}
