/*
 * Holds one recent-search entry and moves it across Android Parcels. An entry has a map object's
 * id, a display name, a kind, an optional subtitle and position, and route endpoints, station
 * colour and transport type. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * the same order. The nullable point, stationColor and transportType are each preceded by an int
 * flag, 0 for absent and 1 for present. Nullable strings rely on writeString's own null handling,
 * and enums travel as their names.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObjectId
import ru.renremex.gorodpay.features.map.domain.dto.qeometry.Point
import kotlinx.parcelize.parcelableCreator

data class RecentSearch(
    val id: MapObjectId,
    val name: String,
    val type: Type,
    val addressDescription: String?,
    val point: Point?,
    val fromName: String? = null,
    val toName: String? = null,
    val stationColor: Int? = null,
    val transportType: TransportType? = null
) : Parcelable {
    /**
     * Stored in parcels by constant name, so renaming a constant makes Type.valueOf throw
     * IllegalArgumentException on parcels written with the old name.
     */
    enum class Type {
        PLACE,
        STATION,
        METRO_STATION,
        ROUTE,
        UNKNOWN,
        METRO_STATION_ENTRANCE
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This field order is the wire format. It is id, name, type name, addressDescription, point
     * flag plus point, fromName, toName, colour flag plus colour, then transport flag plus name.
     * For example, a null point writes a single 0 and nothing more.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        id.writeToParcel(parcel, flags)
        writeString(name)
        writeString(type.name)
        writeString(addressDescription)
        // The elvis branch runs only when point is null, because let returns the write call's
        // Unit, which is non-null.
        point?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        writeString(fromName)
        writeString(toName)
        stationColor?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        transportType?.let {
            writeInt(1)
            writeString(it.name)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecentSearch> = object : Parcelable.Creator<RecentSearch> {
            override fun createFromParcel(parcel: Parcel) =
                with(parcel) {
                    // Named arguments are evaluated in source order, so these reads follow the
                    // write order exactly.
                    RecentSearch(
                        id = parcelableCreator<MapObjectId>().createFromParcel(parcel),
                        name = readString()!!,
                        type = Type.valueOf(readString()!!),
                        addressDescription = readString(),
                        point = if (readInt() == 0) {
                            null
                        } else {
                            Point.CREATOR.createFromParcel(parcel)
                        },
                        fromName = readString(),
                        toName = readString(),
                        stationColor = if (readInt() == 0) {
                            null
                        } else {
                            // The colour is read only after a flag of 1, so a colour value of 0
                            // stays distinct from an absent colour.
                            readInt()
                        },
                        transportType = if (readInt() == 0) {
                            null
                        } else {
                            TransportType.valueOf(readString()!!)
                        }
                    )
                }

            override fun newArray(size: Int): Array<RecentSearch?> = arrayOfNulls(size)
        }
    }
}
