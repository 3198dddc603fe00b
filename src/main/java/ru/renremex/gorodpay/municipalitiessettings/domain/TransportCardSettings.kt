/*
 * Settings of one transport card type: its id, type and name, the image, the payment types it can
 * be topped up with, the number validation rules, the ways it can be registered, the images by card
 * sign, a description and whether top-ups are written to the card over NFC. writeToParcel and
 * createFromParcel keep the same field order; the nullable values are preceded by an int flag, 0 for
 * null and 1 for present.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType

data class TransportCardSettings(
    val id: String,
    val cardType: TransportCardType?,
    val cardTypeName: String,
    val imageUrl: String,
    val paymentType: List<String>,
    val validation: List<NumberValidation>,
    val availableRegistrationTypes: List<RegistrationFlowType>,
    val visualizationOptions: List<CardVisualizationOptions>?,
    val description: String?,
    val isNfcReplenishEnabled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The card type is stored by its string, and a null string reads back as a null type.
        parcel.writeString(cardType?.value)
        parcel.writeString(cardTypeName)
        parcel.writeString(imageUrl)
        parcel.writeStringList(paymentType)
        parcel.writeInt(validation.size)
        validation.forEach { it.writeToParcel(parcel, flags) }
        // The registration types are stored by their constant names and restored with valueOf.
        parcel.writeStringList(availableRegistrationTypes.map { it.name })
        if (visualizationOptions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visualizationOptions.size)
            visualizationOptions.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(description)
        parcel.writeInt(if (isNfcReplenishEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TransportCardSettings> {
        override fun createFromParcel(parcel: Parcel): TransportCardSettings = TransportCardSettings(
            parcel.readString()!!,
            parcel.readString()?.let { TransportCardType(it) },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readInt().let { count ->
                ArrayList<NumberValidation>(count)
                    .apply {
                        repeat(count) {
                            add(NumberValidation.CREATOR.createFromParcel(parcel))
                        }
                    }
            },
            parcel.createStringArrayList()!!.map { RegistrationFlowType.valueOf(it) },
            if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                ArrayList<CardVisualizationOptions>(count)
                    .apply {
                        repeat(count) {
                            add(CardVisualizationOptions.createFromParcel(parcel))
                        }
                    }
            },
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<TransportCardSettings?> {
            return arrayOfNulls(size)
        }
    }
}
