/*
 * Holds one row of the step table and carries it between Android components as a Parcelable, or
 * through Java serialization.
 */
package db;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public final class DailyRecord implements Serializable, Parcelable {
    public long id;
    public String today;
    public long date;
    public long step;

    public DailyRecord() {
    }

    @Override
    public final int describeContents() {
        // 0 tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final String toString() {
        return "TodayStepData{, id=" + this.id + ", today=" + this.today + ", date=" + this.date + ", step=" + this.step + "}";
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Written as id, today, date, step; the Parcel constructor reads the same order, so both
        // must change together.
        dest.writeLong(this.id);
        dest.writeString(this.today);
        dest.writeLong(this.date);
        dest.writeLong(this.step);
    }
    public DailyRecord(Parcel in) {
        this.id = in.readLong();
        this.today = in.readString();
        this.date = in.readLong();
        this.step = in.readLong();
    }

    public static final Creator<DailyRecord> CREATOR = new Creator() {

        @Override
        public final Object createFromParcel(Parcel source) {
            return new DailyRecord(source);
        }

        @Override
        public final Object[] newArray(int size) {
            return new DailyRecord[size];
        }
    };

}
