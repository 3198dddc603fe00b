/*
 * Builds a callback that publishes its string argument as a Logout label.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

internal fun NfcWriterExecutor.processMifareKeysLogoutAction(): suspend (String?) -> Unit = {
    publish(NfcWriterStore.Label.Logout(it))
}
