/*
 * Bundles a view's saved state with the entered PIN text so both can be written to a Parcel and
 * restored from it. The read order matches the write order.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import android.os.Parcel
import android.os.Parcelable

data class PinViewState(
    val viewState: Parcelable?,
    val userInput: String
): Parcelable{
    /**
     * Fields are read in the same order writeToParcel writes them, and a null userInput string
     * read from the parcel throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PinViewState::class.java.classLoader),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(viewState, flags)
        parcel.writeString(userInput)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinViewState> {
        override fun createFromParcel(parcel: Parcel): PinViewState {
            return PinViewState(parcel)
        }

        override fun newArray(size: Int): Array<PinViewState?> {
            return arrayOfNulls(size)
        }
    }

}
