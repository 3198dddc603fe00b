/*
 * Holds a weekly timetable keyed by DayOfWeek, where a day may map to null, and looks up either
 * today's entry or any given day's entry. Today is worked out from the device Calendar. The map is
 * written to a Parcel as a count followed by one record per day, and CREATOR reads those records
 * back in the same order.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.DayOfWeek
import java.util.Calendar

data class Schedule(val days: Map<DayOfWeek, DaySchedule?>) : Parcelable {

    val todaySchedule: DaySchedule? get() = days[todayDayOfWeek]

    fun getScheduleByDayOfWeek(key: DayOfWeek): DaySchedule? = days[key]

    val todayDayOfWeek
        get(): DayOfWeek = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> DayOfWeek.SUNDAY
            Calendar.MONDAY -> DayOfWeek.MONDAY
            Calendar.TUESDAY -> DayOfWeek.TUESDAY
            Calendar.WEDNESDAY -> DayOfWeek.WEDNESDAY
            Calendar.THURSDAY -> DayOfWeek.THURSDAY
            Calendar.FRIDAY -> DayOfWeek.FRIDAY
            Calendar.SATURDAY -> DayOfWeek.SATURDAY
            else -> DayOfWeek.MONDAY
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(days.size)
        days.forEach {
            parcel.writeString(it.key.name)
            val hasValue = it.value != null
            parcel.writeInt(if (hasValue) 1 else 0)
            // DaySchedule writes its fields inline with no class header, so createFromParcel must
            // call DaySchedule.CREATOR directly after reading the 1 flag.
            if (hasValue) it.value?.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : android.os.Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            val size: Int = parcel.readInt()
            // LinkedHashMap keeps the days in the order they were written. An unknown day name
            // makes valueOf throw, and a null name makes the !! throw.
            val mutableMap = LinkedHashMap<DayOfWeek, DaySchedule?>(size)
            repeat(size) {
                val dayOfWeek = DayOfWeek.valueOf(parcel.readString()!!)
                val hasValue = parcel.readInt() != 0
                mutableMap[dayOfWeek] = if (hasValue) DaySchedule.CREATOR.createFromParcel(parcel) else null
            }
            return Schedule(mutableMap)
        }

        override fun newArray(size: Int): Array<Schedule?> = arrayOfNulls(size)
    }
}
