/*
 * Wraps one MonthSummary and parcels it by handing the whole job to that summary's own format.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable

data class DashboardSummary(
    val ticketsSummary: MonthSummary
) : Parcelable {

    private constructor(parcel: Parcel) : this(
        ticketsSummary = MonthSummary.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes only the summary's fields with no type marker, matching the constructor's read
     * through MonthSummary.CREATOR.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(ticketsSummary) {
            writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field that Parcelable lookup needs.
     */
    companion object CREATOR : Parcelable.Creator<DashboardSummary> {
        override fun createFromParcel(parcel: Parcel): DashboardSummary {
            return DashboardSummary(parcel)
        }

        override fun newArray(size: Int): Array<DashboardSummary?> {
            return arrayOfNulls(size)
        }
    }
}
