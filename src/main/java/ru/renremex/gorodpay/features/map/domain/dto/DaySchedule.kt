/*
 * Holds the start and end times of one day and parcels them as two serialized LocalTime values,
 * from first and then to.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime

/**
 * Day's schedule
 *
 * @property from
 * Day's beginning
 * @property to
 * Day's ending
 */
data class DaySchedule(val from: LocalTime, val to: LocalTime) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeSerializable(from)
        writeSerializable(to)
    }

    companion object CREATOR : Parcelable.Creator<DaySchedule> {
        override fun createFromParcel(input: Parcel): DaySchedule = input.run {
            // Arguments are evaluated left to right, so the first read yields from and the second
            // yields to, matching the order writeToParcel uses.
            DaySchedule(readSerializable() as LocalTime, readSerializable() as LocalTime)
        }

        override fun newArray(size: Int): Array<DaySchedule?> = arrayOfNulls(size)
    }
}
