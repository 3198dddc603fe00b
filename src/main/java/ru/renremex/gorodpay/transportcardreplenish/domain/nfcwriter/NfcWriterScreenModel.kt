/*
 * Carries the NFC writer screen's arguments across a Parcel. The card and the optional result are
 * held as plain Parcelables and cast to TransportCard and ReplenishResultModel on construction.
 * writeToParcel and CREATOR must write and read the fields in the same order.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel

data class NfcWriterScreenModel(
    private val _card: Parcelable,
    private val _resultModel: Parcelable?,
    val invoiceId: String,
    val isRefilled: Boolean,
    val sectorForWriteNumber: Int?
) : Parcelable {

    /**
     * The hard cast throws ClassCastException when _card is not a TransportCard, while the safe
     * cast below turns a mismatched or absent result into null.
     */
    internal val card: TransportCard = _card as TransportCard

    internal val resultModel: ReplenishResultModel? = _resultModel as? ReplenishResultModel

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(_card, flags)
        dest.writeParcelable(_resultModel, flags)
        dest.writeString(invoiceId)
        dest.writeInt(if (isRefilled) 1 else 0)
        // The nullable Int is written as a flag and then the value, so 5 becomes 1,5 and null
        // becomes a lone 0. createFromParcel reads the second int only when the flag is non-zero.
        if (sectorForWriteNumber == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectorForWriteNumber)
        }
    }

    companion object CREATOR : Parcelable.Creator<NfcWriterScreenModel> {
        override fun createFromParcel(source: Parcel): NfcWriterScreenModel {
            return NfcWriterScreenModel(
                _card = source.readParcelable<Parcelable>(NfcWriterScreenModel::class.java.classLoader)!!,
                _resultModel = source.readParcelable(NfcWriterScreenModel::class.java.classLoader),
                invoiceId = source.readString()!!,
                isRefilled = source.readInt() != 0,
                sectorForWriteNumber = if (source.readInt() == 0) null else source.readInt()
            )
        }

        override fun newArray(size: Int): Array<NfcWriterScreenModel?> {
            return arrayOfNulls(size)
        }
    }
}
