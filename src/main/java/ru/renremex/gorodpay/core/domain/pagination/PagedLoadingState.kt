/*
 * A two-value loading flag that parcels itself by enum name. createFromParcel maps the name back
 * with valueOf, so renaming a constant breaks parcels written before the rename.
 */
package ru.renremex.gorodpay.core.domain.pagination

import android.os.Parcel
import android.os.Parcelable

enum class PagedLoadingState : Parcelable {
    PageLoading, None;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<PagedLoadingState> {
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<PagedLoadingState>(size)
    }
}
