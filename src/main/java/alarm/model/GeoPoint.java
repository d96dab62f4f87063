/*
 * A mutable coordinate pair with visible and enabled flags, written to and read from a Parcel as
 * two doubles followed by two flag bytes.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class GeoPoint implements Parcelable {
    public double latitude;
    public double longitude;
    public boolean visible;
    public boolean enabled;

    /**
     * All fields start at 0.0 or false until set.
     */
    public GeoPoint() {
    }

    public GeoPoint(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        // Order matters: the first flag byte is visible and the second is enabled, as
        // writeToParcel writes them.
        visible = in.readByte() != 0;
        enabled = in.readByte() != 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (visible ? 1 : 0));
        dest.writeByte((byte) (enabled ? 1 : 0));
    }

    public static final Creator<GeoPoint> CREATOR = new Creator<GeoPoint>() {
        @Override public GeoPoint createFromParcel(Parcel in) {
            return new GeoPoint(in);
        }

        @Override public GeoPoint[] newArray(int size) {
            return new GeoPoint[size];
        }
    };
}
