/*
 * Bundles transport-card settings and per-municipality settings into one Parcelable. Each list is
 * written as its size followed by each element's own parcel data. createFromParcel reads the two
 * sections back in the same order and hands each element to that element type's creator.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable

data class MunicipalitiesSettings(
    val transportCardSettings: List<TransportCardSettings>,
    val municipalitiesSettings: List<MunicipalitySetting>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The size prefix tells the reader where the first list ends. For example, two cards and
        // three municipalities are laid out as 2, card, card, 3, then three municipality entries.
        parcel.writeInt(transportCardSettings.size)
        transportCardSettings.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(municipalitiesSettings.size)
        municipalitiesSettings.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MunicipalitiesSettings> {
        override fun createFromParcel(parcel: Parcel): MunicipalitiesSettings =
            MunicipalitiesSettings(
                parcel.readInt().let { count ->
                    ArrayList<TransportCardSettings>(count)
                        .apply {
                            repeat(count) {
                                add(TransportCardSettings.CREATOR.createFromParcel(parcel))
                            }
                        }
                },
                parcel.readInt().let { count ->
                    ArrayList<MunicipalitySetting>(count)
                        .apply {
                            repeat(count) {
                                add(MunicipalitySetting.createFromParcel(parcel))
                            }
                        }
                }
            )

        override fun newArray(size: Int): Array<MunicipalitiesSettings?> {
            return arrayOfNulls(size)
        }
    }
}
