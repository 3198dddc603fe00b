/*
 * Carries the optional ids a notification link may point at. Moshi generates its JSON adapter, and
 * the class also writes itself to a Parcel, with createFromParcel reading the same four values
 * back by position.
 */
package ru.renremex.gorodpay.core.domain.model.notificationmodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationLinkData(
    val cardId: String? = null,
    val trainTicketId: String? = null,
    val bankCardTicketId: Long? = null,
    val transactionId: Long? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(trainTicketId)
        // A Long? has no null form in a Parcel, so a 1 or 0 flag is written first and the long
        // only when it is present; for example, a null bankCardTicketId writes just 0.
        bankCardTicketId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
        transactionId?.let {
            parcel.writeInt(1)
            parcel.writeLong(it)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<NotificationLinkData> {
        override fun createFromParcel(parcel: Parcel): NotificationLinkData {
            return with(parcel) {
                NotificationLinkData(
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readLong(),
                    if (readInt() == 0) null else readLong(),
                )
            }
        }

        override fun newArray(size: Int): Array<NotificationLinkData?> {
            return arrayOfNulls(size)
        }
    }

}
