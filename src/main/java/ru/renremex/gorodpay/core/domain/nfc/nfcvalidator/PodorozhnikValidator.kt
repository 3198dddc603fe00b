/*
 * Narrows MIFARE validation with an id check. After the parent accepts the tag, the id bytes are
 * read as an unsigned little-endian number through toDecimal, and the number must have 17 or 10
 * decimal digits, otherwise the result is INVALID_ID. A tag the parent rejects keeps
 * UNSUPPORTED_TAG. Parceling uses the same single marker int as the parent.
 */
package ru.renremex.gorodpay.core.domain.nfc.nfcvalidator

import android.nfc.Tag
import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.nfc.ValidationResult

private const val PODOROZHNIK_ID_LENGTH_1 = 17
private const val PODOROZHNIK_ID_LENGTH_2 = 10

class PodorozhnikValidator : MifareValidator() {

    override fun validate(tag: Tag): ValidationResult {
        // The id is only checked for tags that already passed the MIFARE check.
        var validationResult = super.validate(tag)
        if (validationResult == ValidationResult.SUCCESS) {
            val tagId = tag.id.toDecimal()
            validationResult = if (isValidTagId(tagId)) ValidationResult.SUCCESS
            else ValidationResult.INVALID_ID
        }

        return validationResult
    }

    // The id is accepted only when its decimal form has one of the expected digit counts.
    private fun isValidTagId(tagId: Long): Boolean = tagId.length().let {
        it == PODOROZHNIK_ID_LENGTH_1 || it == PODOROZHNIK_ID_LENGTH_2
    }

    /**
     * Counts digits by repeated division: 1234567890 reaches 0 after ten steps, giving 10. Zero
     * gives 0, so an all-zero id never passes.
     */
    private fun Long.length(): Int {
        var length = 0
        var num = this
        while (num != 0L) {
            num /= 10L
            length++
        }

        return length
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * This companion supplies the CREATOR for this class, so unparceling builds a
     * PodorozhnikValidator rather than a plain MifareValidator.
     */
    companion object CREATOR : Parcelable.Creator<PodorozhnikValidator> {
        override fun createFromParcel(parcel: Parcel): PodorozhnikValidator {
            parcel.readInt()
            return PodorozhnikValidator()
        }

        override fun newArray(size: Int): Array<PodorozhnikValidator?> {
            return arrayOfNulls(size)
        }
    }
}
