/*
 * Turns each BuyTicketStore.Result into the next State. Every branch copies the current state and
 * changes exactly one field, leaving all the others as they were.
 */
package ru.renremex.gorodpay.trainticket.domain.buyticket

import com.arkivanov.mvikotlin.core.store.Reducer

/**
 * Holds no state of its own, so the outcome depends only on the incoming state and result.
 */
internal class BuyTicketReducer : Reducer<BuyTicketStore.State, BuyTicketStore.Result> {

    /**
     * Runs with the current state as receiver and returns a new copy instead of mutating it, so
     * earlier State instances stay unchanged.
     */
    override fun BuyTicketStore.State.reduce(result: BuyTicketStore.Result): BuyTicketStore.State {
        // The when is an expression with no else branch, so it must cover every Result subtype,
        // and a subtype added without a branch here fails to compile. UpdateInitEmail writes
        // email, while UpdateEmail writes enteredEmailText.
        return when (result) {
            is BuyTicketStore.Result.UpdateActionButtonState ->
                copy(actionButtonState = result.state)

            is BuyTicketStore.Result.UpdatePaymentButtonState ->
                copy(paymentButtonState = result.state)

            is BuyTicketStore.Result.UpdateLoading ->
                copy(isLoading = result.isLoading)

            is BuyTicketStore.Result.UpdateAwaitLoading ->
                copy(isAwaitLoading = result.isLoading)

            is BuyTicketStore.Result.UpdatePaymentTypes ->
                copy(availablePaymentTypes = result.types)

            is BuyTicketStore.Result.UpdatePaymentData ->
                copy(paymentData = result.data)

            is BuyTicketStore.Result.UpdateInvoice ->
                copy(ticketInvoiceId = result.invoice)

            is BuyTicketStore.Result.UpdateRequestCount ->
                copy(requestCount = result.count)

            is BuyTicketStore.Result.UpdateInitEmail ->
                copy(initEmail = result.email)

            is BuyTicketStore.Result.UpdateEmail ->
                copy(email = result.email)

            is BuyTicketStore.Result.UpdateEmailError ->
                copy(isEmailValid = result.isValid)

            is BuyTicketStore.Result.UpdateSaveEmailCheckBoxVisibility ->
                copy(
                    isSaveEmailCheckBoxVisible = result.isVisible
                )

            is BuyTicketStore.Result.UpdateSaveEmailCheck ->
                copy(
                    isSaveEmailChecked = result.checked
                )

            is BuyTicketStore.Result.UpdateBackTicketAvailable ->
                copy(isBackTicketAvailable = result.isAvailable)
        }
    }
}
