/*
 * Builds a deferred action that passes a received tag to processTag, then dispatches AVAILABLE as
 * the action state.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

import ru.renremex.gorodpay.coreui.nfc.NfcTagResult
import ru.renremex.gorodpay.coreui.state.ActionState

/**
 * Callers must pass NfcTagReceived, because the cast throws for any other result and AVAILABLE is
 * then never dispatched.
 */
internal fun NfcWriterExecutor.listenNfcHandlerAction(
    tagHandlerResult: NfcTagResult,
): suspend () -> Unit = {
    val tag = (tagHandlerResult as NfcTagResult.NfcTagReceived).tag
    processTag(tag)
    // ToDo Анализ exception при чтении карты?
    dispatch(NfcWriterStore.Result.UpdateActionState(ActionState.AVAILABLE))
}
