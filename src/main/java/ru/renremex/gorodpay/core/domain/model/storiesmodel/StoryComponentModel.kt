/*
 * Holds one story component and parcels it by hand. writeToParcel writes the eight fields in
 * declaration order, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must change together. StoryModel writes these blocks inline inside its own parcel.
 */
package ru.renremex.gorodpay.core.domain.model.storiesmodel

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class StoryComponentModel(
    val createdUtc: Date?,
    val previewTitle: String? = "",
    val title: String?,
    val text: String?,
    val image: String?,
    val linkValue: String?,
    val buttonText: String?,
    val linkType: LinkFlowType
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Date is written as a Serializable, so a null createdUtc is read back as null.
        parcel.writeSerializable(createdUtc)
        parcel.writeString(previewTitle)
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(image)
        parcel.writeString(linkValue)
        parcel.writeString(buttonText)
        // The enum is written as its constant name and read back with valueOf, so the stored name
        // must match an existing constant.
        parcel.writeString(linkType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryComponentModel> {
        override fun createFromParcel(parcel: Parcel): StoryComponentModel {
            return StoryComponentModel(
                parcel.readSerializable() as Date?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                LinkFlowType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<StoryComponentModel?> {
            return arrayOfNulls(size)
        }
    }
}
