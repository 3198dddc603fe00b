/*
 * Describes an outstanding debt as an amount, a trip count and an in-progress flag, and
 * withoutDebt hands out one shared default instance. isEmpty checks only the amount, so a debt
 * with trips but zero cost counts as empty.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.source.datasource.Amount

data class Debt(
    val debtCost: Amount = Amount(),
    val tripCount: Int = 0,
    val isInProcess: Boolean = false
) : Parcelable {

    fun isEmpty(): Boolean {
        return debtCost.isZero
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Amount is nested as its own Parcelable and is read back with this class's loader and
        // a non-null assertion.
        parcel.writeParcelable(debtCost, flags)
        parcel.writeInt(tripCount)
        parcel.writeInt(if (isInProcess) 1 else 0)
    }

    companion object {
        private val WithoutDebt = Debt()

        val withoutDebt get() = WithoutDebt

        @JvmField
        val CREATOR: Parcelable.Creator<Debt> = object : Parcelable.Creator<Debt> {

            override fun createFromParcel(parcel: Parcel): Debt = Debt(
                debtCost = parcel.readParcelable(Debt::class.java.classLoader)!!,
                tripCount = parcel.readInt(),
                isInProcess = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Debt?> = arrayOfNulls(size)
        }
    }
}
