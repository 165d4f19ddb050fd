/*
 * Carries three strings through a Parcel. writeToParcel and the CREATOR must agree on their order,
 * because the parcel holds no field names.
 */
package novelkit.sdk.core.business.novel.guide;

import android.os.Parcel;
import android.os.Parcelable;

/** Texts of the completed new user task view. */
public class NewUserTaskData implements Parcelable {
    public String title;
    public String content;
    public String buttonText;

    public NewUserTaskData(String title, String content, String buttonText) {
        this.title = title;
        this.content = content;
        this.buttonText = buttonText;
    }

    public static final Creator<NewUserTaskData> CREATOR = new Creator<NewUserTaskData>() {
        @Override
        public NewUserTaskData createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads yield title, content and
            // buttonText in the order they were written. Reordering either side silently swaps
            // texts.
            return new NewUserTaskData(in.readString(), in.readString(), in.readString());
        }

        @Override
        public NewUserTaskData[] newArray(int size) {
            return new NewUserTaskData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null field is written as null, and readString returns it as null.
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(buttonText);
    }
}
