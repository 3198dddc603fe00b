/*
 * Holds a story and its ordered components and parcels them by hand. writeToParcel writes the
 * leading fields, then a component count with each component's block inline, then the remaining
 * fields. createFromParcel must read them in exactly this order; for example, two components give
 * the int 2 and then two component blocks.
 */
package ru.renremex.gorodpay.core.domain.model.storiesmodel

import android.os.Parcel
import android.os.Parcelable

data class StoryModel(
    val id: String,
    val status: StoryFlowStatus,
    val previewImage: String?,
    val components: List<StoryComponentModel>,
    val isAutoPlayStory:Boolean,
    val contactId: String?,
    val senderSystem: String?,
    val isUnWatching: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status.name)
        parcel.writeString(previewImage)
        parcel.writeInt(components.size)
        components.forEach { it.writeToParcel(parcel, flags) }
        // Booleans are written as ints, 1 for true and 0 for false; the reader treats any non-zero
        // value as true.
        parcel.writeInt(if (isAutoPlayStory) 1 else 0)
        parcel.writeString(contactId)
        parcel.writeString(senderSystem)
        parcel.writeInt(if (isUnWatching) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<StoryModel> {
        override fun createFromParcel(parcel: Parcel): StoryModel = StoryModel(
            id = parcel.readString()!!,
            status = StoryFlowStatus.valueOf(parcel.readString()!!),
            previewImage = parcel.readString(),
            components = with(parcel) {
                // The count drops by one for each component block read, so the loop calls the
                // component creator once per block, and a count of zero yields an empty list.
                var itemsCount = readInt()
                ArrayList<StoryComponentModel>(itemsCount).apply {
                    while (itemsCount > 0) {
                        add(StoryComponentModel.CREATOR.createFromParcel(parcel))
                        itemsCount--
                    }
                }
            },
            isAutoPlayStory = parcel.readInt() != 0,
            contactId = parcel.readString(),
            senderSystem = parcel.readString(),
            isUnWatching = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<StoryModel?> = arrayOfNulls(size)
    }
}
