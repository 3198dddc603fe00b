/*
 * Models a transport route: its name and type, optional terminal station names, its directions, an
 * optional colour, a realtime id and two accessibility flags. Like other map objects, it is
 * parcelled by hand, and the read order in createFromParcel must match the write order in
 * writeToParcel exactly.
 */
package ru.renremex.gorodpay.features.map.domain.dto.mapobject

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.features.map.domain.dto.Direction
import ru.renremex.gorodpay.features.map.domain.dto.TransportType
import kotlinx.parcelize.parcelableCreator

data class Route(
    override val id: MapObjectId,
    val name: String,
    val transportType: TransportType,
    val fromStationName: String?,
    val toStationName: String?,
    val directions: List<Direction>,
    val color: Int?,
    val realtimeRouteId: String? = null,
    val hasConditioner: Boolean = false,
    val isLowFloor: Boolean = false
) : MapObject(id) {

    /**
     * Rebuilds a Route in the same field order that writeToParcel uses.
     */
    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            val id = parcelableCreator<MapObjectId>().createFromParcel(parcel)
            // The !! throws if the string read is null; writeToParcel always writes the non-null
            // name here.
            val name = parcel.readString()!!
            // The enum is stored by constant name, and valueOf throws if no constant has that
            // name.
            val transportType = TransportType.valueOf(parcel.readString()!!)
            val fromStationName = parcel.readString()
            val toStationName = parcel.readString()
            // The list is count-prefixed, so it reads exactly this many Direction entries; a count
            // of 0 gives an empty list.
            val directionsCount = parcel.readInt()
            val directions = ArrayList<Direction>(directionsCount)
            repeat(directionsCount) {
                directions.add(Direction.CREATOR.createFromParcel(parcel))
            }
            // A flag of 0 means there is no colour; otherwise the next int is the colour value.
            val color = if (parcel.readInt() == 0) null else parcel.readInt()
            val realtimeRouteId = parcel.readString()
            // Booleans are stored as ints, and any nonzero value reads as true.
            val hasConditioner = parcel.readInt() != 0
            val isLowFloor = parcel.readInt() != 0

            return Route(
                id,
                name,
                transportType,
                fromStationName,
                toStationName,
                directions,
                color,
                realtimeRouteId,
                hasConditioner,
                isLowFloor
            )
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Keep this order identical to createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id.writeToParcel(parcel, flags)
        parcel.writeString(name)
        parcel.writeString(transportType.name)
        parcel.writeString(fromStationName)
        parcel.writeString(toStationName)
        // Writes the size first so the reader knows how many Direction entries follow.
        parcel.writeInt(directions.size)
        directions.forEach { dir ->
            dir.writeToParcel(parcel, flags)
        }
        if (color == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(color)
        }
        parcel.writeString(realtimeRouteId)
        // Booleans are written as 1 or 0 to match the nonzero test on read.
        parcel.writeInt(if (hasConditioner) 1 else 0)
        parcel.writeInt(if (isLowFloor) 1 else 0)
    }
}
