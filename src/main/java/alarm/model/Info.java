/*
 * A mutable triple of an int type and two strings, name and value, parcelled in that order.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class Info implements Parcelable {
    public int type;
    public String name;
    public String value;

    public Info(int type, String name, String value) {
        this.type = type;
        this.name = name;
        this.value = value;
    }

    /**
     * Leaves type at 0 and both strings null.
     */
    public Info() {}

    public Info(Parcel in) {
        type = in.readInt();
        name = in.readString();
        value = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null, because Parcel writes and reads a null string as null, so they
     * round-trip through the Parcel constructor.
     */
    @Override public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeInt(this.type);
        parcel.writeString(this.name);
        parcel.writeString(this.value);
    }

    /**
     * Lets the platform rebuild Info objects and arrays from a Parcel.
     */
    public static final Creator<Info> CREATOR = new Creator<Info>() {
        @Override public Info createFromParcel(Parcel in) {
            return new Info(in);
        }

        @Override public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
