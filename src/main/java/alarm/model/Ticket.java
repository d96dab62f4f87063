/*
 * A mutable parcelable record of code, timestamp, enabled flag, count and tag; only the first four
 * travel in a Parcel, in that order.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Ticket implements Parcelable {
    public int code;
    public long timestamp;
    public boolean enabled;
    public int count;
    public String tag;

    /**
     * serialNo is stored in count; enabled starts false.
     */
    public Ticket(int id, long timestamp, int serialNo, String tag) {
        this.code = id;
        this.timestamp = timestamp;
        this.count = serialNo;
        this.tag = tag;
    }

    public Ticket() {}

    /**
     * tag is not read, so a Ticket rebuilt from a Parcel has a null tag, as does one from the
     * no-arg constructor.
     */
    public Ticket(Parcel in) {
        code = in.readInt();
        timestamp = in.readLong();
        enabled = in.readByte() != 0;
        count = in.readInt();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(count);
    }

    public static final Creator<Ticket> CREATOR = new Creator<Ticket>() {
        @Override public Ticket createFromParcel(Parcel in) {
            return new Ticket(in);
        }

        @Override public Ticket[] newArray(int size) {
            return new Ticket[size];
        }
    };
}
