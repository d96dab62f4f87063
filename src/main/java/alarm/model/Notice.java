/*
 * A parcelable message record. id, timestamp, text, priority and category are fixed at
 * construction, while read can change later and starts false.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Notice implements Parcelable {
    public final int id;
    public final long timestamp;
    public boolean read;
    public final int priority;
    public final int category;
    public final String text;

    /**
     * The argument order differs from the parcel order: text comes third here but is written last.
     */
    public Notice(int id, long timestamp, String text, int priority, int category) {
        this.id = id;
        this.timestamp = timestamp;
        this.priority = priority;
        this.category = category;
        this.text = text;
    }

    /**
     * Reads id, timestamp, read, priority, category and text, the exact order writeToParcel uses;
     * read is the one value restored here that the other constructor cannot set.
     */
    public Notice(Parcel in) {
        id = in.readInt();
        timestamp = in.readLong();
        read = in.readByte() != 0;
        priority = in.readInt();
        category = in.readInt();
        text = in.readString();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(timestamp);
        dest.writeByte((byte) (read ? 1 : 0));
        dest.writeInt(priority);
        dest.writeInt(category);
        dest.writeString(text);
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override public Notice createFromParcel(Parcel in) {
            return new Notice(in);
        }

        @Override public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
