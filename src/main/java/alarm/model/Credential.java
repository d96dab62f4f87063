package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only value and day are parcelled, so goalReached is false on the receiving side.
 */
public final class Credential implements Parcelable {
    public String value;
    public String day;
    public boolean goalReached;

    public Credential() {}

    /**
     * Reads value then day, matching writeToParcel.
     */
    public Credential(Parcel in) {
        value = in.readString();
        day = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(day);
    }

    public static final Creator<Credential> CREATOR = new Creator<Credential>() {
        @Override public Credential createFromParcel(Parcel in) {
            return new Credential(in);
        }

        @Override public Credential[] newArray(int size) {
            return new Credential[size];
        }
    };
}
