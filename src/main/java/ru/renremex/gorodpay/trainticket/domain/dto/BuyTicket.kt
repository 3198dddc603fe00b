/*
 * Holds one ticket to buy (its info, time and days before arrival, both station names and the
 * provider) and flattens it into a Parcel in a fixed field order that the creator replays exactly.
 * The nested TicketInfo is written by its own writeToParcel and read by its own creator in the
 * same slot.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalTime
import java.util.UUID

data class BuyTicket(
    val id: UUID = UUID.randomUUID(),
    val info: TicketInfo,
    val timeBeforeArrival: LocalTime?,
    val daysBeforeArrival: Int?,
    val fromStationFullName: String,
    val toStationFullName: String,
    val provider: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // UUID and LocalTime are both Serializable, so they go through Java serialization. A
            // null time is written as null and read back as null.
            writeSerializable(id)
            info.writeToParcel(this, flags)
            writeSerializable(timeBeforeArrival)
            // Presence flag, followed by the value only when present
            if (daysBeforeArrival == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // For example, 2 days is written as 1 then 2, and null as a single 0, so the
                // reader consumes either two ints or one.
                writeInt(daysBeforeArrival)
            }
            writeString(fromStationFullName)
            writeString(toStationFullName)
            writeString(provider)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BuyTicket> = object : Parcelable.Creator<BuyTicket> {
            override fun createFromParcel(parcel: Parcel): BuyTicket {
                return BuyTicket(
                    id = parcel.readSerializable() as UUID,
                    info = TicketInfo.CREATOR.createFromParcel(parcel),
                    timeBeforeArrival = parcel.readSerializable() as LocalTime?,
                    daysBeforeArrival = if (parcel.readInt() == 0) null else parcel.readInt(),
                    fromStationFullName = parcel.readString()!!,
                    toStationFullName = parcel.readString()!!,
                    provider = parcel.readString()!!,
                )
            }

            override fun newArray(size: Int): Array<BuyTicket?> {
                return arrayOfNulls(size)
            }
        }
    }

}
