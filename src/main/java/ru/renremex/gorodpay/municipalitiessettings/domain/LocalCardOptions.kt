/*
 * Parcels a municipality's local-card options, which mix nullable fields, required fields and a
 * nested list of CardVisualizationOptions. writeToParcel and createFromParcel must keep the same
 * field order. Each nullable value is preceded by an int flag, 0 for null and 1 for present, which
 * the reader checks before reading the value.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable

data class LocalCardOptions(
    val isEnabled: Boolean?,
    val imageUrl: String?,
    val cardTypeName: String,
    val visualizationOptions: List<CardVisualizationOptions>?,
    val registrationType: LocalCardRegistrationType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Boolean takes up to two ints, the flag and then the value. For example, false
        // writes 1 then 0 and reads back as false, while null writes only 0.
        if (isEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
        parcel.writeString(imageUrl)
        parcel.writeString(cardTypeName)
        if (visualizationOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count comes first so the reader knows how many nested entries to pull from the
            // same parcel.
            parcel.writeInt(visualizationOptions.size)
            visualizationOptions.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // The enum is stored by its constant name and restored with valueOf, which throws if the
        // name matches no constant.
        parcel.writeString(registrationType.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LocalCardOptions> {
        override fun createFromParcel(parcel: Parcel): LocalCardOptions = LocalCardOptions(
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readString(),
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<CardVisualizationOptions>(count)
                    .apply {
                        repeat(count) {
                            add(CardVisualizationOptions.createFromParcel(parcel))
                        }
                    }
            },
            LocalCardRegistrationType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<LocalCardOptions?> {
            return arrayOfNulls(size)
        }
    }
}
