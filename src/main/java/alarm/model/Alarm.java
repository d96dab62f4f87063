/*
 * Holds one alarm's time, switches, snooze and tone settings, and moves them between components
 * either as a Parcel or as a Bundle of string-keyed extras. writeToParcel and the Parcel
 * constructor must keep exactly the same field order, which differs from the declaration order,
 * because Parcel values carry no names. toBundle is a one-way export, and nothing here reads a
 * Bundle back into an Alarm.
 */
package alarm.model;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.encoders.annotations.Encodable;

public final class Alarm implements Parcelable {
    // alarm id
    public long oldAlarmId;

    // alarm time details
    public int hour;
    public int minutes;
    public int day;
    public int month;
    public int year;

    // alarm status
    public boolean hasUserChosenDate;
    public boolean alarmOn;
    public boolean repeatOn;
    public boolean snoozeOn;

    // alarm details
    public int volume;
    public int snoozeMinutes;
    public int snoozeFrequency;
    public int alarmType;

    public String label;
    public String message;
    public String title;

    public Uri toneUri;

    /**
     * Leaves every field at its Java default: 0, false or null.
     */
    public Alarm() {}

    /**
     * Reads in writeToParcel's order: id, hour, minutes, alarmOn, day, month, year, snoozeOn,
     * snooze minutes and frequency, volume, repeatOn, label, type, tone, hasUserChosenDate,
     * message, title. Swapping any two reads shifts every later value.
     */
    public Alarm(Parcel in) {
        oldAlarmId = in.readLong();
        hour = in.readInt();
        minutes = in.readInt();
        // Booleans travel as one byte, 1 or 0, and any nonzero byte reads back as true.
        alarmOn = in.readByte() != 0;
        day = in.readInt();
        month = in.readInt();
        year = in.readInt();
        snoozeOn = in.readByte() != 0;
        snoozeMinutes = in.readInt();
        snoozeFrequency = in.readInt();
        volume = in.readInt();
        repeatOn = in.readByte() != 0;
        label = in.readString();
        alarmType = in.readInt();
        // Uri's class loader lets the platform rebuild the Uri, and a null toneUri written by
        // writeParcelable reads back as null.
        toneUri = in.readParcelable(Uri.class.getClassLoader());
        hasUserChosenDate = in.readByte() != 0;
        message = in.readString();
        title = in.readString();
    }

    @Encodable.Ignore public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("com.example.alarmclock.OLD_ALARM_ID", (int) oldAlarmId);
        bundle.putBoolean("com.example.alarmclock.IS_ALARM_ON", alarmOn);
        bundle.putInt("com.example.alarmclock.ALARM_HOUR", hour);
        bundle.putInt("com.example.alarmclock.ALARM_MINUTES", minutes);
        bundle.putInt("com.example.alarmclock.ALARM_DAY", day);
        bundle.putInt("com.example.alarmclock.ALARM_MONTH", month);
        bundle.putInt("com.example.alarmclock.ALARM_YEAR", year);
        bundle.putInt("com.example.alarmclock.ALARM_TYPE", alarmType);
        bundle.putBoolean("com.example.alarmclock.IS_SNOOZE_ON", snoozeOn);
        bundle.putBoolean("com.example.alarmclock.IS_REPEAT_ON", repeatOn);
        bundle.putInt("com.example.alarmclock.ALARM_VOLUME", volume);
        bundle.putInt("com.example.alarmclock.SNOOZE_TIME_IN_MINS", snoozeMinutes);
        bundle.putInt("com.example.alarmclock.SNOOZE_FREQUENCY", snoozeFrequency);
        bundle.putParcelable("com.example.alarmclock.ALARM_TONE_URI", toneUri);
        bundle.putString("com.example.alarmclock.ALARM_TITLE", title);
        bundle.putString("com.example.alarmclock.ALARM_MESSAGE", message);
        bundle.putBoolean("com.example.alarmclock.HAS_USER_CHOSEN_DATE", hasUserChosenDate);
        return bundle;
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(oldAlarmId);
        dest.writeInt(hour);
        dest.writeInt(minutes);
        dest.writeByte((byte) (alarmOn ? 1 : 0));
        dest.writeInt(day);
        dest.writeInt(month);
        dest.writeInt(year);
        dest.writeByte((byte) (snoozeOn ? 1 : 0));
        dest.writeInt(snoozeMinutes);
        dest.writeInt(snoozeFrequency);
        dest.writeInt(volume);
        dest.writeByte((byte) (repeatOn ? 1 : 0));
        dest.writeString(label);
        dest.writeInt(alarmType);
        dest.writeParcelable(toneUri, flags);
        dest.writeByte((byte) (hasUserChosenDate ? 1 : 0));
        dest.writeString(message);
        dest.writeString(title);
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild Alarm objects and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<Alarm> CREATOR = new Parcelable.Creator<Alarm>() {
        @Override public Alarm createFromParcel(Parcel in) {
            return new Alarm(in);
        }

        @Override public Alarm[] newArray(int size) {
            return new Alarm[size];
        }
    };
}
