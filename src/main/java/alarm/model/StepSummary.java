package alarm.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Today's figures sent to the step widgets with ACTION_NEW_STEP_DETECT (extra WIDGET_DATA).
 */
public final class StepSummary implements Parcelable {
    public long steps;
    public int progress;
    public String calories;
    public String duration;
    public String distance;
    public long goal;

    public StepSummary() {
    }

    public StepSummary(Parcel in) {
        steps = in.readLong();
        progress = in.readInt();
        calories = in.readString();
        duration = in.readString();
        distance = in.readString();
        goal = in.readLong();
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(steps);
        dest.writeInt(progress);
        dest.writeString(calories);
        dest.writeString(duration);
        dest.writeString(distance);
        dest.writeLong(goal);
    }

    public static final Creator<StepSummary> CREATOR = new Creator<StepSummary>() {
        @Override public StepSummary createFromParcel(Parcel in) {
            return new StepSummary(in);
        }

        @Override public StepSummary[] newArray(int size) {
            return new StepSummary[size];
        }
    };
}
