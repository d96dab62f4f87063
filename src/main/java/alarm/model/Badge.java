/*
 * A parcelable badge record with four fixed values and a mutable visible flag; writeToParcel and
 * the Parcel constructor share one field order.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Badge implements Parcelable {
    public final int code, level;
    public boolean visible;
    public final int color;
    public final String label;

    /**
     * id is stored in code and iconResId in level; visible is not set here and starts false.
     */
    public Badge(int id, int iconResId, String label, int color) {
        this.code = id;
        this.level = iconResId;
        this.color = color;
        this.label = label;
    }

    public Badge(Parcel in) {
        code = in.readInt();
        level = in.readInt();
        // visible is one byte, nonzero meaning true, read from the same slot where writeToParcel
        // puts it.
        visible = in.readByte() != 0;
        color = in.readInt();
        label = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeInt(level);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeInt(color);
        dest.writeString(label);
    }

    public static final Creator<Badge> CREATOR = new Creator<Badge>() {
        @Override public Badge createFromParcel(Parcel in) {
            return new Badge(in);
        }

        @Override public Badge[] newArray(int size) {
            return new Badge[size];
        }
    };
}
