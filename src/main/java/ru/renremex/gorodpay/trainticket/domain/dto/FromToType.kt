/*
 * Two-valued from/to marker that parcels itself by constant name, so the creator rebuilds it with
 * valueOf.
 */
package ru.renremex.gorodpay.trainticket.domain.dto

import android.os.Parcel
import android.os.Parcelable

enum class FromToType : Parcelable {
    FROM, TO;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FromToType> =
            object : Parcelable.Creator<FromToType> {
                override fun createFromParcel(parcel: Parcel): FromToType {
                    return FromToType.valueOf(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<out FromToType?> {
                    // Returns an array of the requested size filled with nulls, for the framework
                    // to populate.
                    return Array<FromToType?>(size) { null }
                }
            }
    }
}
