/*
 * Models a train ticket for display as either one ticket (Single) or an outbound and return pair
 * with a total cost (FromTo), and lets both travel through a Parcel. Single writes its fields in a
 * fixed order, nesting InvoiceId, OrderId and TicketInfo directly rather than as tagged
 * parcelables. FromTo writes its cost and then two Singles back to back. Reading must replay
 * exactly the same order, so any field added, removed or reordered in writeToParcel needs the
 * matching change in createFromParcel.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.graphics.Bitmap
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

sealed interface TicketDetails : Parcelable {
    data class Single(
        val id: InvoiceId,
        val orderId: OrderId,
        val isActive: Boolean = false,
        val routeName: ResourceString,
        val date: ResourceString,
        val arrivalTime: ResourceString,
        val dispatchTime: ResourceString,
        val price: ResourceString,
        val trainName: ResourceString,
        val textToHighlight: String,
        val isDefaultTextHighlight: Boolean,
        val ticketType: ResourceString,
        val validUntil: ResourceString?,
        val qrCode: Bitmap?,
        val receiptUrl: String?,
        val isExpanded: Boolean = false,
        val info: TicketInfo
    ) : TicketDetails {
        /**
         * Named CREATOR so that Android finds it as the static field Parcelable requires; FromTo
         * also calls it directly to read its nested tickets.
         */
        companion object CREATOR : Parcelable.Creator<Single> {
            override fun createFromParcel(parcel: Parcel): Single {
                // Arguments follow the writeToParcel order position by position, and booleans come
                // back true for any nonzero int. Required ResourceString fields are forced
                // non-null with !!, so a Parcel holding null there throws, while validUntil,
                // qrCode and receiptUrl may come back null.
                return Single(
                    parcelableCreator<InvoiceId>().createFromParcel(parcel),
                    parcelableCreator<OrderId>().createFromParcel(parcel),
                    parcel.readInt() != 0,
                    parcel.readParcelable(Single::class.java.classLoader)!!,
                    parcel.readParcelable(Single::class.java.classLoader)!!,
                    parcel.readParcelable(Single::class.java.classLoader)!!,
                    parcel.readParcelable(Single::class.java.classLoader)!!,
                    parcel.readParcelable(Single::class.java.classLoader)!!,
                    parcel.readParcelable(Single::class.java.classLoader)!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readParcelable(Single::class.java.classLoader)!!,
                    parcel.readParcelable(Single::class.java.classLoader),
                    parcel.readParcelable(Single::class.java.classLoader),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    TicketInfo.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<Single?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The three flags are written as 1 or 0 ints. Bitmap and ResourceString values go through
         * writeParcelable, which records their class so the reader can rebuild them with the given
         * class loader.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            id.writeToParcel(parcel, flags)
            orderId.writeToParcel(parcel, flags)
            parcel.writeInt(if (isActive) 1 else 0 )
            parcel.writeParcelable(routeName, flags)
            parcel.writeParcelable(date, flags)
            parcel.writeParcelable(arrivalTime, flags)
            parcel.writeParcelable(dispatchTime, flags)
            parcel.writeParcelable(price, flags)
            parcel.writeParcelable(trainName, flags)
            parcel.writeString(textToHighlight)
            parcel.writeInt(if (isDefaultTextHighlight) 1 else 0 )
            parcel.writeParcelable(ticketType, flags)
            parcel.writeParcelable(validUntil, flags)
            parcel.writeParcelable(qrCode, flags)
            parcel.writeString(receiptUrl)
            parcel.writeInt(if (isExpanded) 1 else 0 )
            info.writeToParcel(parcel, flags)
        }
    }

    data class FromTo(
        val cost: Amount,
        val ticketFrom: Single,
        val ticketTo: Single,
    ) : TicketDetails {
        companion object CREATOR : Parcelable.Creator<FromTo> {
            /**
             * Reads cost, then the outbound Single, then the return Single. The Singles carry no
             * class header, so swapping the two writes in writeToParcel would silently swap the
             * tickets.
             */
            override fun createFromParcel(parcel: Parcel): FromTo {
                return FromTo(
                    parcel.readParcelable(FromTo::class.java.classLoader)!!,
                    Single.createFromParcel(parcel),
                    Single.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<FromTo?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(cost, flags)
            ticketFrom.writeToParcel(parcel, flags)
            ticketTo.writeToParcel(parcel, flags)
        }
    }
}
