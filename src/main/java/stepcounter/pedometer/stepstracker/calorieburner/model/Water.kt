/*
 * Holds the water goal and reminder settings and writes them into a Parcel so they can be passed
 * between Android components. writeToParcel and WaterCreator.createFromParcel must keep the same
 * field order.
 */
package stepcounter.pedometer.stepstracker.calorieburner.model

import android.os.Parcel
import android.os.Parcelable

data class Water(
    var goalWater: Int = 2000,
    var goalUnit: String = "ml",
    var cupWater: Int = 200,
    var cupUnit: String = "ml",
    var isSetReminder: Boolean = false,
    var startTime: String = "09:00 AM",
    var endTime: String = "09:00 PM",
    var timeInterval: Int = 60
):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(goalWater)
        out.writeString(goalUnit)
        out.writeInt(cupWater)
        out.writeString(cupUnit)
        // The Boolean is stored as an Int, and on reading any nonzero value means true.
        out.writeInt(if (isSetReminder) 1 else 0)
        out.writeString(startTime)
        out.writeString(endTime)
        out.writeInt(timeInterval)
    }

    class WaterCreator : Parcelable.Creator<Water> {
        override fun createFromParcel(parcel: Parcel): Water {
            // Reads the fields in exactly the order writeToParcel wrote them. The `!!` throws if a
            // string comes back null.
            return Water(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<out Water?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Water> = WaterCreator()
    }

}
