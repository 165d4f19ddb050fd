/*
 * A Parcelable with no fields: writeToParcel writes nothing and the CREATOR reads nothing, so a
 * parcel round trip yields a new empty instance.
 */
package novelkit.sdk.core.business.novel.guide;

import android.os.Parcel;
import android.os.Parcelable;

/** Extra of the new_user_bonus guide, which only casts it. */
public class NewUserBonusData implements Parcelable {
    public static final Creator<NewUserBonusData> CREATOR = new Creator<NewUserBonusData>() {
        @Override
        public NewUserBonusData createFromParcel(Parcel in) {
            // Reads no data, matching writeToParcel; any field added later needs a write and a
            // read in the same order.
            return new NewUserBonusData();
        }

        @Override
        public NewUserBonusData[] newArray(int size) {
            return new NewUserBonusData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
