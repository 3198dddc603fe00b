/*
 * Models a place on the map: a required location, an optional user location, optional text fields,
 * a daily schedule and taxi details. It also supplies display strings and an open-now check. It is
 * written to and read from an Android Parcel by hand, and createFromParcel must read fields in
 * exactly the order writeToParcel writes them. Each nullable nested object is preceded by an int
 * flag: 0 means absent, 1 means present.
 */
package ru.renremex.gorodpay.features.map.domain.dto.mapobject

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime
import ru.renremex.gorodpay.features.map.domain.dto.Schedule
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import kotlinx.parcelize.parcelableCreator

data class Place(
    override val id: MapObjectId,
    val point: Point,
    val userPoint: Point?,
    val name: String? = null,
    val regionId: String? = null,
    val address: String? = null,
    val caption: String? = null,
    val schedule: Schedule? = null,
    val taxiInfo: TaxiInfo? = null
) : MapObject(id) {

    /**
     * Falls back to the coordinates when there is no name, so the result is never null; for
     * example, latitude 55.75 and longitude 37.61 give "55.75, 37.61".
     */
    fun getPlaceName(): String {
        return name ?: ("${point.latitude}, ${point.longitude}")
    }

    /**
     * Uses address first, then caption, then a fixed literal, so the result is never null.
     */
    fun getPlaceAddress(): String {
        return address ?: (caption ?: "Место")
    }

    /**
     * Returns null when there is no schedule or no entry for today, so callers must handle an
     * unknown state as well as true and false.
     */
    fun isWorkingNow(): Boolean? {
        val todaySchedule = schedule?.todaySchedule ?: return null
        val from = todaySchedule.from
        val to = todaySchedule.to
        val now = LocalTime.now()
        // Both comparisons are strict, so at exactly the opening or closing minute the result is
        // false. For example, from 09:00 to 18:00 at 09:00 gives false.
        return if (to.isAfter(from)) {
            now.isAfter(from) && now.isBefore(to)
        } else if (to.isBefore(from)) {
            // Working hours span midnight
            now.isAfter(from) || now.isBefore(to)
        } else {
            // When opening and closing times are equal, the place is treated as open all day.
            true
        }
    }

    /**
     * Serves as the Parcelable creator and mirrors writeToParcel step by step.
     */
    companion object CREATOR : Parcelable.Creator<Place> {
        override fun createFromParcel(parcel: Parcel): Place {
            val id = parcelableCreator<MapObjectId>().createFromParcel(parcel)
            val point = Point.CREATOR.createFromParcel(parcel)
            // A flag of 0 means userPoint was null, and no Point data follows.
            val userPoint = if (parcel.readInt() == 0) null else Point.CREATOR.createFromParcel(parcel)
            val name = parcel.readString()
            val regionId = parcel.readString()
            val address = parcel.readString()
            val caption = parcel.readString()
            val schedule = if (parcel.readInt() == 0) null else Schedule.CREATOR.createFromParcel(parcel)
            val taxiInfo = if (parcel.readInt() == 0) null else parcelableCreator<TaxiInfo>().createFromParcel(parcel)

            return Place(id, point, userPoint, name, regionId, address, caption, schedule, taxiInfo)
        }

        override fun newArray(size: Int): Array<Place?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * If a field is added, moved or removed here, the same change must be made in
     * createFromParcel, or every later read will be misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        point.writeToParcel(parcel, flags)
        // Writes the presence flag before the optional object so the reader knows whether to parse
        // one.
        if (userPoint == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            userPoint.writeToParcel(parcel, flags)
        }
        parcel.writeString(name)
        parcel.writeString(regionId)
        parcel.writeString(address)
        parcel.writeString(caption)
        // Schedule and taxiInfo use the same 0/1 presence-flag layout as userPoint.
        if (schedule == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            schedule.writeToParcel(parcel, flags)
        }
        if (taxiInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            taxiInfo.writeToParcel(parcel, flags)
        }
    }
}
