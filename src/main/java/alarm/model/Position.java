package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable position that parcels all nine fields, with active sent as a single byte.
 */
public final class Position implements Parcelable {
    public int zoom;
    public int tileX, tileY;
    public double latitude, longitude;
    public double altitude;
    public double accuracy;
    public boolean active;
    public int level;

    public Position() {
    }

    /**
     * The order is three ints, four doubles, a byte, then an int; reordering either side shifts
     * every later value.
     */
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
