/*
 * What NfcTagHandler sends through its result channel: for now only a tag the system handed to the
 * activity while foreground dispatch was on.
 */
package ru.renremex.gorodpay.coreui.nfc

import android.nfc.Tag

sealed interface NfcTagResult {

    /** Метка, полученная из интента NFC; её читают и пишут исполнители экранов. */
    data class NfcTagReceived(val tag: Tag) : NfcTagResult
}
