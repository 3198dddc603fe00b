/*
 * Holds the QR scanning screen's state, a QR provider and a manual-entry flag, and parcels it by
 * hand; the provider is stored as a Parcelable and cast back to its domain type on construction.
 */
package ru.renremex.gorodpay.qrcodeticket.domain.scanningqrcode

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider

data class ScanningQrCodeScreenModel(
    private val _qrProvider: Parcelable,
    val isManualInputEnabled: Boolean,
) : Parcelable {

    // The provider is kept as a plain Parcelable for parceling and exposed with its domain type.
    val qrProvider: QrProvider = _qrProvider as QrProvider

    /**
     * The write order must match createFromParcel: provider first, then the flag as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(_qrProvider, flags)
        parcel.writeInt(if (isManualInputEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ScanningQrCodeScreenModel> {
        /**
         * This throws if the provider reads back as null, or if the value is not a QrProvider.
         */
        override fun createFromParcel(parcel: Parcel): ScanningQrCodeScreenModel =
            ScanningQrCodeScreenModel(
                parcel.readParcelable<Parcelable>(ScanningQrCodeScreenModel::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<ScanningQrCodeScreenModel?> =
            arrayOfNulls(size)
    }
}
