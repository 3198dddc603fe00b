/*
 * Carries QR payment settings and moves them through a Parcel. The fields are an enabled flag, the
 * allowed payment types, a manual-input flag, a QrProvider and a provider-purchase flag. They are
 * written as an int flag, a list count followed by each PaymentType, an int flag, the provider's
 * name string, and a final int flag. createFromParcel reads them back in exactly that order, so
 * reordering either side shifts every later read.
 */
package ru.renremex.gorodpay.municipalitiessettings.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType

data class QrCodeMunicipalitiesSettings(
    val enabled: Boolean,
    val paymentTypes: List<PaymentType>,
    val isManualInputEnabled: Boolean,
    val qrProvider: QrProvider,
    val isQrBoughtByProvider: Boolean,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(paymentTypes.size)
        // writeParcelable records each element's class name, which lets readParcelable find the
        // matching creator.
        paymentTypes.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (isManualInputEnabled) 1 else 0)
        // The provider writes itself inline rather than through writeParcelable, so the reader
        // must call QrProvider.CREATOR directly instead of readParcelable.
        qrProvider.writeToParcel(parcel, flags)
        parcel.writeInt(if (isQrBoughtByProvider) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QrCodeMunicipalitiesSettings> {
        override fun createFromParcel(parcel: Parcel): QrCodeMunicipalitiesSettings {
            return QrCodeMunicipalitiesSettings(
                parcel.readInt() != 0,
                mutableListOf<PaymentType>().apply {
                    // With a count of 0 the loop never runs and the list stays empty; a count of 2
                    // reads exactly two PaymentType entries.
                    val serviceIdSize = parcel.readInt()
                    for (i in 0 until serviceIdSize) {
                        // This class's loader is passed so the concrete PaymentType class can be
                        // resolved while unparcelling.
                        add(parcel.readParcelable(QrCodeMunicipalitiesSettings::class.java.classLoader)
                                as PaymentType)
                    }
                },
                parcel.readInt() != 0,
                QrProvider.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QrCodeMunicipalitiesSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeMunicipalitiesSettings> = Creator()
    }
}
