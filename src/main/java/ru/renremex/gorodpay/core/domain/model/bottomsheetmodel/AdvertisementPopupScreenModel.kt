/*
 * Parcelable content for an advertisement popup. It holds three required resource strings for the
 * title, text and button, plus an optional button color, request code, highlighted text with its
 * color, and background. It is a plain class, so it has no data-class equality or copy.
 * Serialization is positional, and both methods keep this order: the three strings, button color,
 * request code, highlight text, highlight color, background.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

class AdvertisementPopupScreenModel(
    val title: ResourceString,
    val text: ResourceString,
    val buttonText: ResourceString,
    val buttonColor: Int? = null,
    val requestCode: Int? = null,
    val textToHighlight: ResourceString? = null,
    val colorToHighlight: Int? = null,
    val background: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the class name before the contents, so each ResourceString can
        // be rebuilt on read with the class loader.
        parcel.writeParcelable(title, flags)
        parcel.writeParcelable(text, flags)
        parcel.writeParcelable(buttonText, flags)
        // A nullable Int is written as a 0 flag, or as a 1 flag followed by the value. For
        // example, a buttonColor of 7 writes 1 then 7.
        if (buttonColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonColor)
        }
        if (requestCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestCode)
        }
        // textToHighlight sits between requestCode and colorToHighlight, so moving it would shift
        // every later read.
        parcel.writeParcelable(textToHighlight, flags)
        if (colorToHighlight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(colorToHighlight)
        }
        if (background == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(background)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdvertisementPopupScreenModel> {
        override fun createFromParcel(parcel: Parcel): AdvertisementPopupScreenModel {
            return AdvertisementPopupScreenModel(
                parcel.readParcelable(AdvertisementPopupScreenModel::class.java.classLoader)!!,
                parcel.readParcelable(AdvertisementPopupScreenModel::class.java.classLoader)!!,
                parcel.readParcelable(AdvertisementPopupScreenModel::class.java.classLoader)!!,
                buttonColor = if (parcel.readInt() == 0) null else parcel.readInt(),
                requestCode = if (parcel.readInt() == 0) null else parcel.readInt(),
                textToHighlight = parcel.readParcelable(AdvertisementPopupScreenModel::class.java.classLoader),
                colorToHighlight = if (parcel.readInt() == 0) null else parcel.readInt(),
                background = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AdvertisementPopupScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
