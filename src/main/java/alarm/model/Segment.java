/*
 * A span from start to end with a DailyRecord and a weight. The parcel holds the record, start and
 * end, but not weight, which reads back as 0.0.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

import db.DailyRecord;

public final class Segment implements Parcelable {
    public DailyRecord content;
    public double weight;
    public int start, end;

    public Segment() {
    }

    public Segment(Parcel parcel) {
        // DailyRecord's class loader is needed to find the nested Parcelable's class; a null
        // record reads back as null.
        content = parcel.readParcelable(DailyRecord.class.getClassLoader());
        start = parcel.readInt();
        end = parcel.readInt();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(content, flags);
        dest.writeInt(start);
        dest.writeInt(end);
    }

    public static final Creator<Segment> CREATOR = new Creator<Segment>() {
        @Override public Segment createFromParcel(Parcel in) {
            return new Segment(in);
        }

        @Override public Segment[] newArray(int size) {
            return new Segment[size];
        }
    };
}
