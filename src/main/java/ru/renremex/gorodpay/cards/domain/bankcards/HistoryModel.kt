/*
 * Bundles a card's ride list, the active filter and optional monthly summaries into one
 * Parcelable. Nested items are written inline through their own writeToParcel rather than
 * writeParcelable, so the reader must call each CREATOR directly and in the same order.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.cards.domain.MonthSummary

data class HistoryModel(
    val rides: List<RideModel>,
    val filterState: BankCardDetailsFilterState,
    val monthSummary: List<MonthSummary>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Lists are written as a count followed by the items, and List(count) on the read side
        // calls the creator that many times. For example, three rides write 3 and then three ride
        // records.
        parcel.writeInt(rides.size)
        rides.forEach { it.writeToParcel(parcel, flags) }
        filterState.writeToParcel(parcel, flags)
        if (monthSummary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(monthSummary.size)
            monthSummary.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HistoryModel> {
            override fun createFromParcel(parcel: Parcel): HistoryModel {
                return HistoryModel(
                    List(parcel.readInt()) { RideModel.CREATOR.createFromParcel(parcel) },
                    BankCardDetailsFilterState.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null
                    else List(parcel.readInt()) { MonthSummary.CREATOR.createFromParcel(parcel) }
                )
            }

            override fun newArray(size: Int): Array<HistoryModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
