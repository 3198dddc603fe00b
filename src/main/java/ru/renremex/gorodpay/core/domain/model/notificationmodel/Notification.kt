/*
 * Holds one notification for display and flattens it into a Parcel field by field.
 * createFromParcel must read values in exactly the order writeToParcel writes them, because a
 * Parcel carries no field names. Nullable strings are written directly, booleans become 1 or 0
 * ints, both dates go as Serializable, and the nested link data sits behind a presence flag.
 */
package ru.renremex.gorodpay.core.domain.model.notificationmodel

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Notification(
    val id: String,
    val title: String?,
    val message: String?,
    val read: Boolean,
    val imageUrl: String?,
    val link: String?,
    val linkData: NotificationLinkData?,
    val contactId: String?,
    val sentTime: Date,
    val sentDate: Date?,
    val isTodayDate: Boolean,
    val isYesterdayDate: Boolean,
    val senderSystem: String?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(if (read) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(link)
        // A 1 or 0 marker comes before the nested link data, so the reader knows whether
        // NotificationLinkData's fields follow; without it a null link could not be told apart
        // from the next values.
        linkData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(contactId)
        parcel.writeSerializable(sentTime)
        parcel.writeSerializable(sentDate)
        parcel.writeInt(if (isTodayDate) 1 else 0)
        parcel.writeInt(if (isYesterdayDate) 1 else 0)
        parcel.writeString(senderSystem)
    }

    companion object CREATOR : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification {
            return with(parcel) {
                // Reads each value back in write order. id and sentTime are required, so a null id
                // fails at !! and a null sentTime fails the cast to Date.
                Notification(
                    id = readString()!!,
                    title = readString(),
                    message = readString(),
                    read = readInt() != 0,
                    imageUrl = readString(),
                    link = readString(),
                    linkData = if (readInt() == 0) null else NotificationLinkData.createFromParcel(parcel),
                    contactId = readString(),
                    sentTime = readSerializable() as Date,
                    sentDate = readSerializable() as Date?,
                    isTodayDate = readInt() != 0,
                    isYesterdayDate = readInt() != 0,
                    senderSystem = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Notification?> {
            return arrayOfNulls(size)
        }
    }
}
