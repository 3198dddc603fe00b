/*
 * Carries one ride's display and payment data between Android components through a Parcel.
 * writeToParcel writes the fields in a fixed order, and CREATOR reads them back in exactly that
 * order, so adding or moving a field means changing both sides together. Enums travel as their
 * constant names, and each nullable Long is preceded by a presence flag.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider

data class RideModel(
    val transportType: TransportFlowType,
    val name: String,
    val dateTime: Date?,
    val carrierNameWithMunicipality: String?,
    val cost: Amount,
    val ticketOriginalCost: Amount,
    val paymentStatus: PaymentStatusFlowType,
    val routeNumber: String,
    val routeName: String,
    val id: Long,
    val qrInvoiceId: String?,
    val qrProvider: QrProvider?,
    val transactionId: Long?,
    val dbsProgram: String?,
    val dbsProgramId: Long?,
    val aggregationId: Long?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // The enum is stored by constant name, so on reading valueOf throws if that name no
            // longer exists in TransportFlowType.
            writeString(transportType.name)
            writeString(name)
            // Date goes through Java serialization; null is allowed and comes back as null through
            // the cast to Date?.
            writeSerializable(dateTime)
            writeString(carrierNameWithMunicipality)
            // The reader applies !! to both amounts, so cost and ticketOriginalCost must never be
            // written as null.
            writeParcelable(cost, flags)
            writeParcelable(ticketOriginalCost, flags)
            writeString(paymentStatus.name)
            writeString(routeNumber)
            writeString(routeName)
            writeLong(id)
            writeString(qrInvoiceId)
            writeParcelable(qrProvider, flags)
            // Writes flag 1 then the value, or only flag 0 for null; transactionId = 42 writes 1,
            // 42, and the reader checks the flag before calling readLong.
            transactionId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            writeString(dbsProgram)
            dbsProgramId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
            aggregationId?.let {
                writeInt(1)
                writeLong(it)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RideModel> {
        /**
         * Nested parcelables are loaded with RideModel's class loader; name, routeNumber and
         * routeName must be present or !! throws.
         */
        override fun createFromParcel(parcel: Parcel): RideModel {
            return RideModel(
                TransportFlowType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readParcelable(RideModel::class.java.classLoader)!!,
                parcel.readParcelable(RideModel::class.java.classLoader)!!,
                PaymentStatusFlowType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString(),
                parcel.readParcelable(RideModel::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<RideModel?> {
            return arrayOfNulls(size)
        }
    }
}
