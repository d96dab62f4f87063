/*
 * A mutable map position record: zoom, tile indices, coordinates, altitude, accuracy, an active
 * flag, a level and a step length. All ten fields are parcelled in declaration order, and
 * getStepLength derives the step length actually used.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Position implements Parcelable {
    public int zoom;
    public int tileX, tileY;
    public double latitude, longitude;
    public double altitude;
    public double accuracy;
    public boolean active;
    public int level;
    /** Step length set by hand in cm; 0 means automatic (40 % of the height). */
    public double stepLength;

    /**
     * All fields start at zero or false, so stepLength 0 selects the automatic value.
     */
    public Position() {
    }

    public Position(Parcel in) {
        zoom = in.readInt();
        tileX = in.readInt();
        tileY = in.readInt();
        latitude = in.readDouble();
        longitude = in.readDouble();
        altitude = in.readDouble();
        accuracy = in.readDouble();
        active = in.readByte() != 0;
        level = in.readInt();
        // stepLength is last in both read and write, and any new field has to take the same slot
        // on both sides.
        stepLength = in.readDouble();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(zoom);
        parcel.writeInt(tileX);
        parcel.writeInt(tileY);
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeDouble(altitude);
        parcel.writeDouble(accuracy);
        parcel.writeByte((byte) (active ? 1 : 0));
        parcel.writeInt(level);
        parcel.writeDouble(stepLength);
    }

    /**
     * Step length in cm: the hand-set one when there is one, else 40 % of the height (170 cm gives
     * 68 cm).
     */
    public float getStepLength() {
        // Only a positive stepLength is used as is; zero or a negative value falls back to tileY
        // times 0.4, and the double result is narrowed to float.
        return stepLength > 0 ? (float) stepLength : (float) (tileY * 0.4);
    }

    public static final Creator<Position> CREATOR = new Creator<Position>() {
        @Override public Position createFromParcel(Parcel in) {
            return new Position(in);
        }

        @Override public Position[] newArray(int size) {
            return new Position[size];
        }
    };
}
