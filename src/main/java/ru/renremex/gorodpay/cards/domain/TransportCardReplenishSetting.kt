/*
 * Carries the replenishment flow type and three feature flags as one value that can be passed in
 * an Android Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package ru.renremex.gorodpay.cards.domain

import android.os.Parcel
import android.os.Parcelable

data class TransportCardReplenishSetting(
    val replenishFlowType: ReplenishFlowType,
    val isNfcReplenishEnabled: Boolean = false,
    val withBuildToEmail: Boolean = false,
    val withAwaitNfcReplenish: Boolean = false
) : Parcelable {

    enum class ReplenishFlowType {
        TROIKA,
        ECARTA,
        UNIFIED
    }

    /**
     * Reads the fields in the order writeToParcel writes them. valueOf throws if the stored name
     * matches no constant, and any nonzero int reads as true.
     */
    constructor(parcel: Parcel) : this(
        ReplenishFlowType.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replenishFlowType.name)
        parcel.writeInt(if (isNfcReplenishEnabled) 1 else 0)
        parcel.writeInt(if (withBuildToEmail) 1 else 0)
        parcel.writeInt(if (withAwaitNfcReplenish) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up the creator through the static CREATOR field.
     */
    companion object CREATOR : Parcelable.Creator<TransportCardReplenishSetting> {
        override fun createFromParcel(parcel: Parcel): TransportCardReplenishSetting {
            return TransportCardReplenishSetting(parcel)
        }

        override fun newArray(size: Int): Array<TransportCardReplenishSetting?> {
            return arrayOfNulls(size)
        }
    }
}
