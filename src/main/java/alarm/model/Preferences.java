/*
 * Four on/off settings, vibrate, sound, notifications and snooze, parcelled as four single bytes
 * in that order.
 */
package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

public final class Preferences implements Parcelable {
    public boolean vibrateEnabled;
    public boolean soundEnabled;
    public boolean notificationsEnabled;
    public boolean snoozeEnabled;

    /**
     * Every setting starts false until set.
     */
    public Preferences() {}

    public Preferences(Parcel in) {
        // Each byte maps to a flag by position only, so these reads must follow writeToParcel's
        // order; any nonzero byte counts as true.
        vibrateEnabled = in.readByte() != 0;
        soundEnabled = in.readByte() != 0;
        notificationsEnabled = in.readByte() != 0;
        snoozeEnabled = in.readByte() != 0;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (vibrateEnabled ? 1 : 0));
        dest.writeByte((byte) (soundEnabled ? 1 : 0));
        dest.writeByte((byte) (notificationsEnabled ? 1 : 0));
        dest.writeByte((byte) (snoozeEnabled ? 1 : 0));
    }

    /**
     * Lets the platform rebuild Preferences objects and arrays from a Parcel.
     */
    public static final Creator<Preferences> CREATOR = new Creator<Preferences>() {
        @Override public Preferences createFromParcel(Parcel in) {
            return new Preferences(in);
        }

        @Override public Preferences[] newArray(int size) {
            return new Preferences[size];
        }
    };
}
