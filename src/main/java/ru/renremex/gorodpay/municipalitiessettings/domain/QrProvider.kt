/*
 * Names the two QR providers and parcels a constant as its name string. The creator maps the
 * string back with valueOf, so renaming a constant breaks reading parcels written under the old
 * name.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable

enum class QrProvider : Parcelable {
    Tps,
    Nspk;

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QrProvider> {
        override fun createFromParcel(parcel: Parcel): QrProvider {
            // valueOf throws IllegalArgumentException when the name matches no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<QrProvider?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrProvider> = Creator()
    }
}
