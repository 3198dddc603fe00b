/*
 * Web action rules with branches that the web action screen rests on: where the success and fail
 * return addresses come from, and which addresses reported by the page close the screen with which
 * result.
 */
package ru.renremex.gorodpay.webaction

import android.graphics.Point
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.rx.observer
import com.dravotra.mvi.common.DispatchersProviderImpl
import com.dravotra.mvi.store.UnicastStoreFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.domain.model.webaction.WebActionResultModel
import ru.renremex.gorodpay.webaction.domain.TIMEOUT_ERROR_CODE
import ru.renremex.gorodpay.webaction.domain.WebActionExecutor
import ru.renremex.gorodpay.webaction.domain.WebActionStore
import ru.renremex.gorodpay.webaction.domain.WebActionStoreFactory
import ru.renremex.gorodpay.webaction.domain.extractFailUrl
import ru.renremex.gorodpay.webaction.domain.extractSuccessUrl
import ru.renremex.gorodpay.webaction.presentation.WebActionScreenModel

@RunWith(RobolectricTestRunner::class)
class WebActionRulesTest {

    /**
     * The same point is put into every screen model and is expected back in each CloseWithResult
     * that a return address produces. The list comparisons rely on Point equality by x and y.
     */
    private val payload = Point(3, 4)

    /**
     * This subscribes one observer and hands back its list, which keeps growing as the store emits
     * labels. Each test calls it before sending any intent and asserts on the same list
     * afterwards.
     */
    private fun <L : Any> Store<*, *, L>.collectLabels(): List<L> {
        val labels = mutableListOf<L>()
        labels(observer(onNext = { labels += it }))
        return labels
    }

    /**
     * Each call builds a fresh store for a form address. The return addresses are read from that
     * address, and the payload and a visible toolbar are fixed for every test.
     */
    private fun store(url: String): WebActionStore = WebActionStoreFactory(
        UnicastStoreFactory,
        WebActionExecutor(DispatchersProviderImpl),
        WebActionScreenModel(url, payload, toolbarVisible = true),
    ).create()

    @Test
    fun returnAddressesComeFromTheUrlOrFallBackToTheDefaults() {
        val url = "https://pay.example/form?back_url_s=https%3A%2F%2Fok.example%2Fdone&back_url_f=https://no.example/"
        assertEquals("https://ok.example/done", url.extractSuccessUrl())
        assertEquals("https://no.example/", url.extractFailUrl())

        assertEquals("https://success", "https://pay.example/form".extractSuccessUrl())
        assertEquals("https://fail", "https://pay.example/form".extractFailUrl())
        // a link that is not hierarchical has no query to read
        assertEquals("https://success", "mailto:pay@example.com".extractSuccessUrl())
    }

    @Test
    fun onlyTheReturnAddressesCloseTheScreenWithTheirResult() {
        val store = store("https://pay.example/form?back_url_s=https://ok.example/&back_url_f=https://no.example/")
        val labels = store.collectLabels()

        // Another page of the form, a null address and a blank one must all pass without any
        // label.
        store.accept(WebActionStore.Intent.OnUrlReceived("https://pay.example/step2"))
        store.accept(WebActionStore.Intent.OnUrlReceived(null))
        store.accept(WebActionStore.Intent.OnUrlReceived(" "))
        assertEquals(emptyList<WebActionStore.Label>(), labels)

        store.accept(WebActionStore.Intent.OnUrlReceived("https://ok.example/done?order=1"))
        store.accept(WebActionStore.Intent.OnUrlReceived("https://no.example/declined"))
        // Each matching address emits its own label in arrival order. The first close does not
        // stop the second.
        assertEquals(
            listOf(
                WebActionStore.Label.CloseWithResult(WebActionResultModel(true, payload)),
                WebActionStore.Label.CloseWithResult(WebActionResultModel(false, payload)),
            ),
            labels
        )
    }

    @Test
    fun anEmptyReturnAddressClosesNothing() {
        val store = store("https://pay.example/form?back_url_s=&back_url_f=https://no.example/")
        val labels = store.collectLabels()

        // the form's own pages stay open; only the fail address closes, and with its result alone
        store.accept(WebActionStore.Intent.OnUrlReceived("https://pay.example/step2"))
        // An empty prefix would match any address, yet step2 gave no label.
        assertEquals(emptyList<WebActionStore.Label>(), labels)
        store.accept(WebActionStore.Intent.OnUrlReceived("https://no.example/declined"))
        // Only the fail address produced a result.
        assertEquals(listOf(WebActionStore.Label.CloseWithResult(WebActionResultModel(false, payload))), labels)
    }

    @Test
    fun backClosesWithoutResultAndAFailedPageAsksToLeaveThroughThePopup() {
        val store = store("https://pay.example/form")
        val labels = store.collectLabels()

        // A page error emits a ShowPopup first. That is why it sits at index 0.
        store.accept(WebActionStore.Intent.WebViewError)
        store.accept(WebActionStore.Intent.OnBackPressed)

        // the popup's button answers with the code the screen turns into a back press
        assertEquals(TIMEOUT_ERROR_CODE, (labels[0] as WebActionStore.Label.ShowPopup).model.requestCode)
        // Back closes with false and a null payload, unlike a return address, which carries the
        // screen's payload.
        assertEquals(WebActionStore.Label.CloseWithResult(WebActionResultModel(false, null)), labels[1])
    }
}
