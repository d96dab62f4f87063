package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Carries step statistics between components as a Parcelable.
 */
public final class ParcelableStats implements Parcelable {
    public String unit;
    public double calories;
    public String name;
    public double distance;
    public float stepLength;

    public ParcelableStats() {
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly: calories, name, unit, distance,
     * stepLength. Reordering either side shifts every later read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.calories);
        parcel.writeString(this.name);
        parcel.writeString(this.unit);
        parcel.writeDouble(this.distance);
        parcel.writeFloat(this.stepLength);
    }

    public ParcelableStats(Parcel parcel) {
        this.calories = parcel.readDouble();
        this.name = parcel.readString();
        this.unit = parcel.readString();
        this.distance = parcel.readDouble();
        this.stepLength = parcel.readFloat();
    }

    public static final Creator<ParcelableStats> CREATOR = new Creator<ParcelableStats>() {
        public ParcelableStats createFromParcel(Parcel parcel) {
            return new ParcelableStats(parcel);
        }

        public ParcelableStats[] newArray(int i) {
            return new ParcelableStats[i];
        }
    };
}
