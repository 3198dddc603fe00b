/*
 * Models a metro station or entrance as a map object with its line, transitions, optional schedule
 * and taxi info, and reports whether it is open right now. Parcelable is implemented by hand:
 * writeToParcel and CREATOR.createFromParcel must handle the fields in exactly the same order.
 * Lists are written with their size first, and the optional schedule and taxi info are each
 * preceded by a 0/1 presence flag.
 */
package ru.renremex.gorodpay.features.map.domain.dto.mapobject

import android.os.Parcel
import android.os.Parcelable

import java.time.LocalTime

import ru.renremex.gorodpay.features.map.domain.dto.Schedule
import ru.renremex.gorodpay.features.map.domain.dto.TaxiInfo
import ru.renremex.gorodpay.features.map.domain.dto.TransitionStation
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import kotlinx.parcelize.parcelableCreator

data class MetroStation(
    override val id: MapObjectId,
    val name: String,
    val regionId: String?,
    val point: Point,
    val routes: List<Route>,
    val lineId: String,
    val lineName: String,
    val lineStationsCount: Int,
    val color: Int,
    val transitionStations: List<TransitionStation>,
    val schedule: Schedule?,
    val exitName: String?,
    val type: Type,
    val taxiInfo: TaxiInfo? = null,
) : MapObject(id) {

    /**
     * Null when there is no schedule or no schedule for today. Otherwise the current time is
     * checked against that day's window. Example: from 22:00 to 02:00 takes the midnight branch,
     * so 23:00 is open and 12:00 is closed. Equal bounds count as open all day.
     */
    val isWorkingNow: Boolean?
        get() = schedule?.todaySchedule
            ?.let { scheduleForDay ->
                scheduleForDay.from
                    .let { startShift ->
                        scheduleForDay.to
                            .let { endShift ->
                                run {
                                    // Uses the device clock and default zone, so the result
                                    // changes between reads and does not depend on regionId.
                                    LocalTime.now()
                                        .let { currentTime ->
                                            when {
                                                // Bounds are exclusive: with from 06:00 and to
                                                // 23:00, exactly 06:00 returns false.
                                                endShift.isAfter(startShift) -> currentTime.run { isAfter(startShift) && isBefore(endShift) }
                                                endShift == startShift -> true
                                                // schedule spans midnight
                                                else -> currentTime.isAfter(startShift) || currentTime.isBefore(endShift)
                                            }
                                        }
                                }
                            }
                    }
            }

    /**
     * Compares every constructor field, matching the fields hashed in hashCode; a field added to
     * one must also be added to the other.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MetroStation) return false
        if (!id.equals(other.id)) return false
        if (name != other.name) return false
        if (regionId != other.regionId) return false
        if (point != other.point) return false
        if (routes != other.routes) return false
        if (lineId != other.lineId) return false
        if (lineName != other.lineName) return false
        if (lineStationsCount != other.lineStationsCount) return false
        if (color != other.color) return false
        if (transitionStations != other.transitionStations) return false
        if (schedule != other.schedule) return false
        if (exitName != other.exitName) return false
        if (type != other.type) return false
        if (taxiInfo != other.taxiInfo) return false
        return true
    }

    /**
     * Uses the usual 31-multiplier fold in the same field order as equals; null optional fields
     * contribute 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (regionId?.hashCode() ?: 0)
        result = 31 * result + point.hashCode()
        result = 31 * result + routes.hashCode()
        result = 31 * result + lineId.hashCode()
        result = 31 * result + lineName.hashCode()
        result = 31 * result + lineStationsCount.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + transitionStations.hashCode()
        result = 31 * result + (schedule?.hashCode() ?: 0)
        result = 31 * result + (exitName?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + (taxiInfo?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is the parcel layout. createFromParcel reads the same sequence, so
     * reordering, adding or removing a step here without matching it there shifts every later
     * read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        id.writeToParcel(out, flags)
        out.writeString(name)
        out.writeString(regionId)
        point.writeToParcel(out, flags)
        // The count comes first so the reader can size the list and read exactly that many Route
        // entries.
        out.writeInt(routes.size)
        routes.forEach { it.writeToParcel(out, flags) }
        out.writeString(lineId)
        out.writeString(lineName)
        out.writeInt(lineStationsCount)
        out.writeInt(color)
        out.writeInt(transitionStations.size)
        transitionStations.forEach { it.writeToParcel(out, flags) }
        // A presence flag is needed because the nested object writes itself rather than using a
        // nullable primitive such as writeString.
        if (schedule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            schedule.writeToParcel(out, flags)
        }
        out.writeString(exitName)
        // Stored by constant name, so the reader's Type.valueOf throws if the name does not match
        // a current constant.
        out.writeString(type.name)
        if (taxiInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            taxiInfo.writeToParcel(out, flags)
        }
    }

    enum class Type {
        ENTRANCE,
        STATION
    }

    companion object CREATOR : Parcelable.Creator<MetroStation> {
        override fun createFromParcel(parcel: Parcel): MetroStation {
            // The non-null assertions on name, lineId, lineName and the type name hold because
            // those values were written from non-null fields. A misaligned stream surfaces here as
            // an exception.
            return MetroStation(
                id = parcelableCreator<MapObjectId>().createFromParcel(parcel),
                name = parcel.readString()!!,
                regionId = parcel.readString(),
                point = Point.CREATOR.createFromParcel(parcel),
                routes = with(parcel) {
                    // Reads back the count written before the routes, then reads that many Route
                    // entries in order.
                    val size = readInt()
                    ArrayList<Route>(size).apply {
                        repeat(size) { add(Route.CREATOR.createFromParcel(parcel)) }
                    }
                },
                lineId = parcel.readString()!!,
                lineName = parcel.readString()!!,
                lineStationsCount = parcel.readInt(),
                color = parcel.readInt(),
                transitionStations = with(parcel) {
                    val size = readInt()
                    ArrayList<TransitionStation>(size).apply {
                        repeat(size) { add(parcelableCreator<TransitionStation>().createFromParcel(parcel)) }
                    }
                },
                schedule = if (parcel.readInt() == 0) {
                    null
                } else {
                    Schedule.CREATOR.createFromParcel(parcel)
                },
                exitName = parcel.readString(),
                type = Type.valueOf(parcel.readString()!!),
                taxiInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<TaxiInfo>().createFromParcel(parcel)
                }
            )
        }

        /**
         * Required by Parcelable.Creator so the framework can allocate typed arrays; slots start
         * null.
         */
        override fun newArray(size: Int): Array<MetroStation?> {
            return arrayOfNulls(size)
        }
    }
}
