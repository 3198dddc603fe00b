/*
 * Holds the details of one ride and its payment (transport, route, cost, card, dates, ticket data
 * and stations) as a value that can cross Android component boundaries through a Parcel.
 * writeToParcel writes the fields in one fixed order, and CREATOR.createFromParcel reads them back
 * in exactly that order. Any added, removed or reordered field must therefore change both sides
 * together.
 */
package ru.renremex.gorodpay.ridedetails.domain.details.dto

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.renremex.gorodpay.cards.domain.bankcards.BankCardFlowType
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

/**
 * Fields without defaults, from carrierNameWithMunicipality onward except ticketTypeName and
 * hasBill, must be passed by every caller, even when the value is null.
 */
data class RideInfo(
    val transportType: TransportFlowType? = null,
    val transportTypeName: String? = null,
    val transportTypeAndRouteNumber: String = "",
    val cost: Amount = Amount(),
    val paymentStatus: PaymentStatusFlowType? = null,
    val routeName: String = "",
    val maskedCard: String? = null,
    val cardType: BankCardFlowType? = null,
    val payDate: Date? = null,
    val tripDate: Date? = null,
    val carrierNameWithMunicipality: String?,
    val ticketSerial: String?,
    val ticketNumber: String?,
    val ticketId: String?,
    val entranceStation: String?,
    val exitStation: String?,
    val ticketTypeName: String? = null,
    val hasBill: Boolean = false,
    val dbsProgram: String?,
    val aggregationId: Long?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable enums are written as a 0/1 presence flag followed by the constant's name. On
        // reading, valueOf throws if the name matches no constant.
        parcel.writeInt(if (transportType == null) 0 else 1)
        transportType?.let {
            parcel.writeString(transportType.name)
        }
        parcel.writeString(transportTypeName)
        parcel.writeString(transportTypeAndRouteNumber)
        // The reader restores cost with RideInfo's class loader and asserts it is non-null.
        parcel.writeParcelable(cost, flags)
        parcel.writeInt(if (paymentStatus == null) 0 else 1)
        paymentStatus?.let {
            parcel.writeString(paymentStatus.name)
        }
        parcel.writeString(routeName)
        parcel.writeString(maskedCard)
        parcel.writeInt(if (cardType == null) 0 else 1)
        cardType?.let {
            parcel.writeString(cardType.name)
        }
        // Both dates go through Serializable, so null is written as-is and read back as Date?.
        parcel.writeSerializable(payDate)
        parcel.writeSerializable(tripDate)
        parcel.writeString(carrierNameWithMunicipality)
        parcel.writeString(ticketSerial)
        parcel.writeString(ticketNumber)
        parcel.writeString(ticketId)
        parcel.writeString(entranceStation)
        parcel.writeString(exitStation)
        parcel.writeString(ticketTypeName)
        // The reader treats any nonzero int as true, not only 1.
        parcel.writeInt(if (hasBill) 1 else 0)
        parcel.writeString(dbsProgram)
        // Same flag scheme as the enums. A null id writes only 0, while 42 writes 1 and then 42L.
        parcel.writeInt(if (aggregationId == null) 0 else 1)
        aggregationId?.let {
            parcel.writeLong(it)
        }
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideInfo> {
        override fun createFromParcel(parcel: Parcel): RideInfo {
            // Arguments are positional in constructor order. transportTypeAndRouteNumber and
            // routeName are asserted non-null because they are always written from non-null
            // Strings.
            return RideInfo(
                if (parcel.readInt() == 0) null else TransportFlowType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readParcelable(RideInfo::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else PaymentStatusFlowType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() == 0) null else BankCardFlowType.valueOf(parcel.readString()!!),
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                if(parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        /**
         * Android uses this to allocate typed arrays when unparcelling lists.
         */
        override fun newArray(size: Int): Array<RideInfo?> {
            return arrayOfNulls(size)
        }
    }
}
