/*
 * Carries a discount's remaining sum or trip count along with error, unlimited and action-state
 * values, and writes them to a Parcel in field order. Nullable numbers go behind a presence marker
 * so that null survives the round trip. getEmptyModel builds a state with both counts absent and
 * both flags off.
 */
package ru.renremex.gorodpay.cards.domain.bankcards

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.coreui.state.ActionState

data class DiscountStateModel(
    val residualSum: Double?,
    val residualTrip: Int?,
    val isError: Boolean,
    val isUnlimited: Boolean,
    val actionState: ActionState
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number is preceded by 0 when absent or 1 when present. For example, a
        // residualSum of 12.5 writes 1 then 12.5, while null writes only 0. The reader reads the
        // value only after it sees a nonzero marker.
        if (residualSum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(residualSum)
        }
        if (residualTrip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(residualTrip)
        }
        parcel.writeInt(if (isError) 1 else 0)
        parcel.writeInt(if (isUnlimited) 1 else 0)
        parcel.writeString(actionState.name)
    }

    companion object {
        fun getEmptyModel(actionState: ActionState): DiscountStateModel {
            return DiscountStateModel(
                residualSum = null,
                residualTrip = null,
                isError = false,
                isUnlimited = false,
                actionState = actionState
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscountStateModel> {
            override fun createFromParcel(parcel: Parcel): DiscountStateModel = DiscountStateModel(
                residualSum = if (parcel.readInt() == 0) null else parcel.readDouble(),
                residualTrip = if (parcel.readInt() == 0) null else parcel.readInt(),
                isError = parcel.readInt() != 0,
                isUnlimited = parcel.readInt() != 0,
                actionState = ActionState.valueOf(parcel.readString()!!),
            )

            override fun newArray(size: Int): Array<DiscountStateModel?> = arrayOfNulls(size)
        }
    }
}
