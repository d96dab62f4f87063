/*
 * Carries a step summary (steps, calories, distance and two strings) between Android components by
 * flattening it into a Parcel and rebuilding it. The framework rebuilds instances through CREATOR,
 * which calls the Parcel constructor, while the empty constructor leaves fields at defaults for
 * callers that set the public fields directly.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableStats implements Parcelable {
    public String label;
    public double steps;
    public String name;
    public double calories;
    public float distance;

    public ParcelableStats() {
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor exactly: steps, name, label, calories,
     * distance. Reordering either side shifts every later read.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(this.steps);
        parcel.writeString(this.name);
        parcel.writeString(this.label);
        parcel.writeDouble(this.calories);
        parcel.writeFloat(this.distance);
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    public ParcelableStats(Parcel parcel) {
        this.steps = parcel.readDouble();
        this.name = parcel.readString();
        this.label = parcel.readString();
        this.calories = parcel.readDouble();
        this.distance = parcel.readFloat();
    }

    public static final Creator<ParcelableStats> CREATOR = new Creator<ParcelableStats>() {
        public ParcelableStats createFromParcel(Parcel parcel) {
            return new ParcelableStats(parcel);
        }

        // Returns an array of nulls that the framework fills when unparcelling arrays.
        public ParcelableStats[] newArray(int i) {
            return new ParcelableStats[i];
        }
    };
}
