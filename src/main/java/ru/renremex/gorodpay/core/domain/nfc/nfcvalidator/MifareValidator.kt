/*
 * Accepts an NFC tag only when Android can open it as MIFARE Classic or MIFARE Ultralight. It is
 * also Parcelable: the parcel holds one marker int that is written and read back, because the
 * validator keeps no state.
 */
package ru.renremex.gorodpay.core.domain.nfc.nfcvalidator

import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.nfc.NfcTagValidator
import ru.renremex.gorodpay.core.domain.nfc.ValidationResult

open class MifareValidator : NfcTagValidator, Parcelable {

    override fun validate(tag: Tag): ValidationResult {
        return if (isMifareCard(tag)) ValidationResult.SUCCESS else ValidationResult.UNSUPPORTED_TAG
    }

    /**
     * Either family passes; each get returns null when the tag does not list that technology.
     */
    private fun isMifareCard(tag: Tag) = MifareClassic.get(tag) != null || MifareUltralight.get(tag) != null

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MifareValidator> {
        override fun createFromParcel(parcel: Parcel): MifareValidator {
            // The marker is consumed so the parcel position matches what writeToParcel wrote.
            parcel.readInt()
            return MifareValidator()
        }

        override fun newArray(size: Int) = arrayOfNulls<MifareValidator>(size)
    }
}
