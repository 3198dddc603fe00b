/*
 * Rules of the scanner screen: what a scanned code turns into (a QR payload without spaces, a card
 * barcode that marks the card as added by barcode, or the popup about a code that is not a card
 * number). A resume after the settings checking the camera permission again is part of the
 * barcode job's test (AddTransportCardJobsTest).
 */
package ru.renremex.gorodpay.barcodescanner

import android.os.Looper
import com.arkivanov.mvikotlin.core.store.Executor
import com.dravotra.mvi.common.DispatchersProviderImpl
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerExecutor
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Intent
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Label
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.Result
import ru.renremex.gorodpay.barcodescanner.domain.BarcodeScannerStore.State
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@RunWith(RobolectricTestRunner::class)
class BarcodeScannerRulesTest {

    /** Records what the executor writes into the app state. */
    private val writtenFlags = mutableListOf<Any?>()

    /**
     * A dynamic proxy stands in for AppStateSource: each call returns null and only the argument
     * of setTransportCardAddByBarcode is recorded.
     */
    private val appStateSource = Proxy.newProxyInstance(
        AppStateSource::class.java.classLoader,
        arrayOf(AppStateSource::class.java)
    ) { _, method, args ->
        if (method.name == "setTransportCardAddByBarcode") writtenFlags += args[0]
        null
    } as AppStateSource

    /**
     * Labels and results are collected per test, since JUnit creates a new test instance for each
     * method.
     */
    private val labels = mutableListOf<Label>()
    private val results = mutableListOf<Result>()

    /**
     * The executor is built and initialised with fixed state for each run; settingsOpened defaults
     * to false.
     */
    private fun run(scanner: ScannerCardType, intent: Intent, settingsOpened: Boolean = false) {
        val executor = BarcodeScannerExecutor(DispatchersProviderImpl, appStateSource)
        // init must come before executeIntent, since the callbacks supply the state the executor
        // reads and receive its results and labels.
        executor.init(object : Executor.Callbacks<State, Result, Label> {
            // Only scannerType and settingsOpened vary between tests; title and message are empty
            // and the card type is Troika.
            override val state = State(
                title = ResourceString.Raw(""),
                message = ResourceString.Raw(""),
                scannerType = scanner,
                cardType = TransportCardType("Troika"),
                settingsOpened = settingsOpened
            )

            override fun onMessage(message: Result) {
                results += message
            }

            override fun onLabel(label: Label) {
                labels += label
            }
        })
        executor.executeIntent(intent)
        // Idling the main looper runs the work posted to the main dispatcher, so labels and flags
        // are complete before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun qrCodeIsSentWithoutItsSpaces() {
        // The spaces are removed from the scanned payload, so "12 34 5" becomes "12345".
        run(ScannerCardType.QRCODE, Intent.OnCodeScanned("12 34 5"))

        assertEquals(listOf<Label>(Label.SendQrcodeResult("12345")), labels)
        // Sending a QR code does not touch the barcode flag in the app state.
        assertTrue(writtenFlags.isEmpty())
    }

    @Test
    fun barcodeMarksTheCardAsAddedByBarcode() {
        // The barcode is passed on unchanged, and true is written to the flag exactly once.
        run(ScannerCardType.BARCODE, Intent.OnCodeScanned("9643"))

        assertEquals(listOf<Label>(Label.SendBarcodeResult("9643")), labels)
        assertEquals(listOf<Any?>(true), writtenFlags)
    }

    @Test
    fun emptyBarcodeShowsThePopupThatConfirmsWithAnEmptyResult() {
        // An empty barcode is not taken as a card number.
        run(ScannerCardType.BARCODE, Intent.OnCodeScanned(""))

        // single() fails the test unless exactly one label was sent.
        val popup = (labels.single() as Label.ShowPopup).model
        assertEquals(ResourceString.Res(R.string.barcode_incorrect_code_scanned_error), popup.title)
        assertEquals(1, popup.requestCode)
        // A rejected barcode leaves the flag unwritten.
        assertTrue(writtenFlags.isEmpty())
    }
}
