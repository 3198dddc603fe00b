/*
 * Holds a bank card filter: the product list, the available and selected transport types, an
 * optional product id and a date range, each with a default for an empty filter. It is Parcelable,
 * so the secondary constructor must read exactly what writeToParcel writes, in the same order.
 * That order is three size-prefixed lists, then a presence flag with the optional product id, then
 * the two dates.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.Product
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType

data class BankCardDetailsFilterState(
    val products: List<Product> = listOf(),
    val availableTransportTypes: List<TransportFlowType> = listOf(
        TransportFlowType.BUS,
        TransportFlowType.METRO,
        TransportFlowType.TRAM,
        TransportFlowType.TROLLEYBUS,
    ),
    val selectedTransportTypes: List<Int> = listOf(),
    val selectedProduct: Long? = null,
    val fromDate: Date? = null,
    val toDate: Date? = null,
): Parcelable {
    /**
     * The product list is built as List<Product?> because readParcelable may return null, then
     * cast unchecked to List<Product>.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        mutableListOf<Product?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readParcelable<Product>(BankCardDetailsFilterState::class.java.classLoader))
            }
        } as List<Product>,
        mutableListOf<TransportFlowType>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(TransportFlowType.valueOf(parcel.readString()!!))
            }
        },
        mutableListOf<Int>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt())
            }
        },
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(products.size)
        for (item in products) {
            parcel.writeParcelable(item, flags)
        }
        // Transport types are written by enum name, and valueOf on read throws if a name no longer
        // matches a constant.
        parcel.writeInt(availableTransportTypes.size)
        for (item in availableTransportTypes) {
            parcel.writeString(item.name)
        }
        parcel.writeInt(selectedTransportTypes.size)
        for (item in selectedTransportTypes) {
            parcel.writeInt(item)
        }
        // A leading 0 marks a missing id and 1 means a long follows, so an id of 0 still comes
        // back as non-null. For example, 42 writes 1, then 42.
        if (selectedProduct == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(selectedProduct)
        }
        // Dates are written as Serializable, which also encodes null, so either end of the range
        // may be absent.
        parcel.writeSerializable(fromDate)
        parcel.writeSerializable(toDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BankCardDetailsFilterState> {
        override fun createFromParcel(parcel: Parcel): BankCardDetailsFilterState {
            return BankCardDetailsFilterState(parcel)
        }

        override fun newArray(size: Int): Array<BankCardDetailsFilterState?> {
            return arrayOfNulls(size)
        }
    }
}
