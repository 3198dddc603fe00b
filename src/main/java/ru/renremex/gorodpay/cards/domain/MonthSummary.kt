/*
 * Summarises a month of trips, the total cost and ride counts per transport type, and parcels them
 * as the trip count, then the Amount, then the map as a size followed by name/value pairs.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.model.transportmodel.TransportFlowType
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

data class MonthSummary(
    val tripCount: Int = 0,
    val costTotal: Amount = Amount(),
    val ridesCountsByTypes: Map<TransportFlowType, String> = mapOf()
) : Parcelable {
    /**
     * True only when every field still matches its default: zero trips, zero cost and no per-type
     * counts.
     */
    fun isEmpty(): Boolean =
        tripCount == 0 && costTotal.isZero() && ridesCountsByTypes.isEmpty()


    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        tripCount = parcel.readInt(),
        costTotal = parcel.readParcelable<Amount>(MonthSummary::class.java.classLoader)!!,
        ridesCountsByTypes = mutableMapOf<TransportFlowType, String?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Keys are rebuilt from enum names with valueOf, so the reader must know every
                // name the writer used.
                put(TransportFlowType.valueOf(parcel.readString()!!), parcel.readString())
            }
        }.toMap() as Map<TransportFlowType, String>
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tripCount)
        parcel.writeParcelable(costTotal, flags)
        parcel.writeInt(ridesCountsByTypes.size)
        // A one-entry map writes 1, then the key's name followed by its value.
        ridesCountsByTypes.forEach {
            parcel.writeString(it.key.name)
            parcel.writeString(it.value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthSummary> {
        override fun createFromParcel(parcel: Parcel): MonthSummary {
            return MonthSummary(parcel)
        }

        override fun newArray(size: Int): Array<MonthSummary?> {
            return arrayOfNulls(size)
        }
    }
}
