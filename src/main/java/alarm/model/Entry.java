/*
 * A parcelable record of code, timestamp, enabled flag, count and tag. The parcel carries the
 * first four fields in that order.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Entry implements Parcelable {
    public final int code;
    public final long timestamp;
    public boolean enabled;
    public final int count;
    public String tag;

    /**
     * enabled is not set here and starts false.
     */
    public Entry(int id, long timestamp, int count, String tag) {
        this.code = id;
        this.timestamp = timestamp;
        this.count = count;
        this.tag = tag;
    }

    /**
     * tag is not in the parcel, so an Entry read back this way has a null tag.
     */
    public Entry(Parcel in) {
        code = in.readInt();
        timestamp = in.readLong();
        enabled = in.readByte() != 0;
        count = in.readInt();
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor: int, long, byte, int.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(count);
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @Override public Entry createFromParcel(Parcel in) {
            return new Entry(in);
        }

        @Override public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };
}
