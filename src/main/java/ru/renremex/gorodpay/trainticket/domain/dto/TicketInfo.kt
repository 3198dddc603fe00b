/*
 * Holds one train trip (stations, dispatch date and times, price, train and wagon details,
 * outdated flag) and passes it through an Android Parcel. A Parcel has no field names, so
 * writeToParcel and the parcel constructor must walk the fields in exactly the same order. Adding
 * or moving a field on one side only shifts every later read.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime
import java.time.LocalTime
import java.util.Date
import kotlinx.parcelize.parcelableCreator
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

data class TicketInfo(
    val stationInfo: StationInfo,
    val dispatchDate: Date,
    val dispatchTime: LocalTime,
    val arrivalTime: LocalTime,
    val price: Amount,
    val trainType: TrainType,
    val trainNumber: String,
    val ticketType: String,
    val carrier: String? = null,
    val wagonType: WagonType,
    val departureMoscowDateTime: LocalDateTime? = null,
    val onWayTime: LocalTime? = null,
    val isOutdated: Boolean,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        stationInfo = parcelableCreator<StationInfo>().createFromParcel(parcel),
        dispatchDate = parcel.readSerializable() as Date,
        dispatchTime = parcel.readSerializable() as LocalTime,
        arrivalTime = parcel.readSerializable() as LocalTime,
        price = parcel.readParcelable(TicketInfo::class.java.classLoader)!!,
        trainType = parcelableCreator<TrainType>().createFromParcel(parcel),
        trainNumber = parcel.readString()!!,
        ticketType = parcel.readString()!!,
        carrier = parcel.readString(),
        wagonType = parcelableCreator<WagonType>().createFromParcel(parcel),
        departureMoscowDateTime = parcel.readSerializable() as LocalDateTime?,
        onWayTime = parcel.readSerializable() as LocalTime?,
        isOutdated = parcel.readInt() != 0,
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        stationInfo.writeToParcel(parcel, flags)
        parcel.writeSerializable(dispatchDate)
        parcel.writeSerializable(dispatchTime)
        parcel.writeSerializable(arrivalTime)
        parcel.writeParcelable(price, flags)
        trainType.writeToParcel(parcel, flags)
        parcel.writeString(trainNumber)
        parcel.writeString(ticketType)
        parcel.writeString(carrier)
        wagonType.writeToParcel(parcel, flags)
        parcel.writeSerializable(departureMoscowDateTime)
        parcel.writeSerializable(onWayTime)
        // Stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isOutdated) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TicketInfo> = object : Parcelable.Creator<TicketInfo> {
            override fun createFromParcel(parcel: Parcel) = TicketInfo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TicketInfo>(size)
        }
    }
}
