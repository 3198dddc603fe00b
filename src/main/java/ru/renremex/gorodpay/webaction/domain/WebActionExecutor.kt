/*
 * Turns store intents into labels and never changes state. A back press closes the feature with a
 * false result, and a WebView error shows a timeout popup that cannot be cancelled. Each url the
 * WebView reports is compared with the success and fail prefixes held in state. A match closes the
 * feature with the result flag and the payload taken from state. Labels go out through publish,
 * and state is only read through getState.
 */
package ru.renremex.gorodpay.webaction.domain

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString.Res
import ru.renremex.gorodpay.webaction.R
import ru.renremex.gorodpay.webaction.domain.WebActionStore.Label.CloseWithResult
import ru.renremex.gorodpay.webaction.domain.WebActionStore.Label.ShowPopup
import ru.renremex.gorodpay.webaction.domain.WebActionStore.State

// Статус код таймаута WebView
const val TIMEOUT_ERROR_CODE = 2

/**
 * Экзекьютор стора web-действия
 */
@FeatureScope
internal class WebActionExecutor @Inject constructor(dispatchersProvider: DispatchersProvider) :
    SuspendDelegationExecutor<WebActionStore.Intent, Nothing, State, Nothing, WebActionStore.Label>(
        dispatchersProvider
    ) {

    /**
     * Runs for every intent sent to the store. None of the branches dispatches a state change, so
     * State stays as the factory built it.
     */
    override suspend fun executeIntent(
        intent: WebActionStore.Intent,
        getState: () -> State
    ) {
        when (intent) {
            is WebActionStore.Intent.OnBackPressed -> publish(processCloseWithResult())
            is WebActionStore.Intent.OnUrlReceived -> processUrlReceived(intent.url)
            is WebActionStore.Intent.WebViewError -> publish(
                ShowPopup(getErrorPopup())
            )
        }
    }

    // Получить лейбл закрытия фичи с результатом платежа, равным false
    private fun processCloseWithResult(): WebActionStore.Label =
        CloseWithResult(WebActionResultModel(false, null))

    // Обработать принятый url
    private suspend fun processUrlReceived(url: String?) {
        val state = getState()
        val successUrl = state.successUrl
        val failUrl = state.failUrl
        val resultPayload = state.resultPayload
        // A null or blank url is ignored, and so is any url when both prefixes are blank; no label
        // is published in either case.
        if (url != null && url.isNotBlank() && (successUrl.isNotBlank() || failUrl.isNotBlank())) {

            // обработка успешного результата
            if (successUrl.isNotBlank() && url.startsWith(successUrl)) {
                val resultModel = WebActionResultModel(true, resultPayload)
                publish(CloseWithResult(resultModel))
            }

            // обработка ошибочного результата
            if (failUrl.isNotBlank() && url.startsWith(failUrl)) {
                // This check is independent of the success branch, so the fail prefix is tested
                // even after a success label was published.
                val resultModel = WebActionResultModel(false, resultPayload)
                publish(CloseWithResult(resultModel))
            }
        }
    }

    //Получить модель для показа попапа ошибки таймаута WebView
    private fun getErrorPopup(): LceStatePopupScreenModel =
        LceStatePopupScreenModel(
            title = Res(R.string.web_view_timeout_error_title),
            text = Res(R.string.web_view_timeout_error_message),
            buttonText = Res(R.string.common_understand_button),
            image = R.drawable.ic_error_state_gpb,
            isCloseIconVisible = false,
            requestCode = TIMEOUT_ERROR_CODE
        )

}
