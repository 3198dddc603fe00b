/*
 * Describes one municipality and parcels its fields in order: id, name, card type ids, prepaid
 * flag, nested LocalCardOptions, then the optional bank provider. createFromParcel must mirror
 * that order exactly, because the nested options read their own fields from the current parcel
 * position.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.data.api.dashboard.BankProvider

data class MunicipalitySetting(
    val id: Long,
    val name: String,
    val transportCardTypeIds: List<String>,
    val isAllowedPrepaidTickets: Boolean,
    val localCardOptions: LocalCardOptions,
    val bankProvider: BankProvider?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeStringList(transportCardTypeIds)
        // The Boolean is written as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isAllowedPrepaidTickets) 1 else 0)
        localCardOptions.writeToParcel(parcel, flags)
        // A 0/1 flag comes before the provider so that null survives the round trip. A present
        // provider is stored by name and restored with valueOf.
        if (bankProvider == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(bankProvider.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MunicipalitySetting> {
        override fun createFromParcel(parcel: Parcel): MunicipalitySetting = MunicipalitySetting(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt() != 0,
            LocalCardOptions.createFromParcel(parcel),
            parcel.readInt().let { if (it == 0) null else BankProvider.valueOf(parcel.readString()!!) }
        )

        override fun newArray(size: Int): Array<MunicipalitySetting?> {
            return arrayOfNulls(size)
        }
    }
}
