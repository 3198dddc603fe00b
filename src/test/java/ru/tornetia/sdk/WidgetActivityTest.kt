/*
 * The widget's events as WidgetActivity joins its handlers: the page posts a Base64-encoded
 * MobileEvent to the activity's JavaScript bridge, and the clipboard write, the share URL and the
 * Google Pay readiness request each do their job; the readiness answer goes back to the page.
 */
package ru.tornetia.sdk

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.util.Base64
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.tornetia.sdk.model.IsReadyToPayRequest
import ru.tornetia.sdk.model.MobileEvent
import ru.tornetia.sdk.model.MobileEventType

@RunWith(RobolectricTestRunner::class)
class WidgetActivityTest {

    private fun start(token: String? = "session-token"): ActivityController<WidgetActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), WidgetActivity::class.java)
        if (token != null) intent.putExtra("EXTRA_TOKEN", token)
        return Robolectric.buildActivity(WidgetActivity::class.java, intent).setup()
    }

    private fun WidgetActivity.webView(): WebView = findViewById(R.id.widget_web_view)

    private fun WidgetActivity.post(event: MobileEvent) {
        val bridge = shadowOf(webView()).getJavascriptInterface(WidgetActivity.BRIDGE_NAME)
            as WidgetActivity.MobileEventBridge
        bridge.postMessage(Base64.encodeToString(event.toByteArray(), Base64.NO_WRAP))
    }

    @Test
    fun opensTheWidgetPageForTheToken() {
        val activity = start().get()
        assertEquals(
            "https://widget.example?token=session-token",
            shadowOf(activity.webView()).lastLoadedUrl
        )
    }

    @Test
    fun closesWithoutAToken() {
        assertTrue(start(token = null).get().isFinishing)
    }

    @Test
    fun clipboardWriteEventPutsTheTextOnTheClipboard() {
        val activity = start().get()
        activity.post(
            MobileEvent.newBuilder()
                .setType(MobileEventType.MOBILE_EVENT_CLIPBOARD_WRITE)
                .setClipboardWrite("Код заказа 42")
                .build()
        )
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("Код заказа 42", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun shareUrlEventOpensTheChooserWithTheUrl() {
        val activity = start().get()
        activity.post(
            MobileEvent.newBuilder()
                .setType(MobileEventType.MOBILE_EVENT_SHARE_URL_REQUEST)
                .setShareUrlRequest("https://widget.example/receipt/42")
                .build()
        )
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals("https://widget.example/receipt/42", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun googlePayReadinessRequestIsAnsweredNotReady() {
        val activity = start().get()
        activity.post(
            MobileEvent.newBuilder()
                .setType(MobileEventType.MOBILE_EVENT_GOOGLEPAY_IS_READY_TO_PAY_REQUEST)
                .setIsReadyToPayRequest(IsReadyToPayRequest.getDefaultInstance())
                .build()
        )
        val script = shadowOf(activity.webView()).lastEvaluatedJavascript
        val encoded = Regex("^window\\.onMobileEvent\\('([A-Za-z0-9+/=]+)'\\)$").find(script)!!.groupValues[1]
        val answer = MobileEvent.parseFrom(Base64.decode(encoded, Base64.NO_WRAP))
        assertEquals(MobileEventType.MOBILE_EVENT_GOOGLEPAY_IS_READY_TO_PAY_RESPONSE, answer.type)
        assertEquals(MobileEvent.PayloadCase.IS_READY_TO_PAY, answer.payloadCase)
        assertFalse(answer.isReadyToPay)
    }

    @Test
    fun eventNoHandlerTakesAndBrokenMessagesLeaveEverythingAlone() {
        val activity = start().get()
        activity.post(
            MobileEvent.newBuilder()
                .setType(MobileEventType.MOBILE_EVENT_GOOGLEPAY_IS_READY_TO_PAY_RESPONSE)
                .setIsReadyToPay(true)
                .build()
        )
        val bridge = shadowOf(activity.webView()).getJavascriptInterface(WidgetActivity.BRIDGE_NAME)
            as WidgetActivity.MobileEventBridge
        bridge.postMessage("not base64 at all!")
        bridge.postMessage(Base64.encodeToString(byteArrayOf(0x0a, 0x7f), Base64.NO_WRAP))
        assertNull(shadowOf(activity.webView()).lastEvaluatedJavascript)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }
}
