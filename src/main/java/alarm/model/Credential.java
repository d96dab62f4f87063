package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only token and userId are parcelled, so verified is false on the receiving side.
 */
public final class Credential implements Parcelable {
    public String token;
    public String userId;
    public boolean verified;

    public Credential() {}

    /**
     * Reads token then userId, matching writeToParcel.
     */
    public Credential(Parcel in) {
        token = in.readString();
        userId = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(userId);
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
