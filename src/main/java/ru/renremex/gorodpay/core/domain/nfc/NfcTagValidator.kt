/*
 * Contract for checking a scanned Tag; it is Parcelable, so implementations can be passed in
 * Android bundles.
 */
package ru.renremex.gorodpay.core.domain.nfc

import android.nfc.Tag
import android.os.Parcelable

interface NfcTagValidator : Parcelable {
    fun validate(tag: Tag): ValidationResult
}
