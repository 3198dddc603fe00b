/*
 * Carries a card-matching regex, a display name and an image URL, and writes them to a Parcel in a
 * fixed order (regex, name, URL) that createFromParcel reads back in that same order.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable

data class CardVisualizationOptions(
    val cardViewSignRegex: Regex,
    val cardName: String,
    val imageUrl: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The regex is written as a Serializable object, so reading it back needs the cast to
        // Regex.
        parcel.writeSerializable(cardViewSignRegex)
        parcel.writeString(cardName)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CardVisualizationOptions> {
        override fun createFromParcel(parcel: Parcel) = CardVisualizationOptions(
            parcel.readSerializable() as Regex,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CardVisualizationOptions?> {
            return arrayOfNulls(size)
        }
    }
}
