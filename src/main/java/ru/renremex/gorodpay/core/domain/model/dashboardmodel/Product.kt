/*
 * Holds a product's id, name and optional date, and makes it Parcelable by hand. writeToParcel
 * emits id, then name, then date. The Parcel constructor, reached through CREATOR, reads them back
 * in that same order, so both sides must change together.
 */
package ru.renremex.gorodpay.core.domain.model.dashboardmodel

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Product(
    val id: Long,
    val name: String,
    val date: Date?
): Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readSerializable() as Date?
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        // Date travels as a Serializable, so a null date is written and read back as null.
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }


}
