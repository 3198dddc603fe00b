/*
 * Holds one agreement checkbox row's state and makes it Parcelable. It can travel in a Bundle.
 * writeToParcel and createFromParcel must handle the fields in the same order: two booleans as
 * ints, the title, then a presence flag and an optional index.
 */
package ru.renremex.gorodpay.authorization.presentation.view.agreementCheckBoxView

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class AgreementCheckBoxItem(
    val isMaster: Boolean,
    val isSelected: Boolean,
    val title: ResourceString,
    val clickableTextStartIndex: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Booleans are written as 1 or 0. They are read back as true for any nonzero value.
        parcel.writeInt(if (isMaster) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeParcelable(title, flags)
        // A presence flag precedes the nullable index
        if (clickableTextStartIndex == null) {
            parcel.writeInt(0)
        } else {
            // For example, index 12 writes 1 and then 12, while null writes only 0. A reader
            // therefore consumes one or two ints here.
            parcel.writeInt(1)
            parcel.writeInt(clickableTextStartIndex)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AgreementCheckBoxItem> {
        /**
         * The reads mirror the write order exactly. A null title read from the parcel throws
         * through the !! operator.
         */
        override fun createFromParcel(parcel: Parcel) = AgreementCheckBoxItem(
            isMaster = parcel.readInt() != 0,
            isSelected = parcel.readInt() != 0,
            title = parcel.readParcelable(AgreementCheckBoxItem::class.java.classLoader)!!,
            clickableTextStartIndex = if (parcel.readInt() == 0) null else parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<AgreementCheckBoxItem?>(size)
    }
}
