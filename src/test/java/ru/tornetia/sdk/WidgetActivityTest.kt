/*
 * WidgetActivity's rules that the app's job test (DashboardJobsTest, the subscription banner's
 * widget, whose page's events reach the clipboard, share and Google Pay handlers) does not reach:
 * no token closes it, and an event no handler takes or a message that is not a MobileEvent
 * leaves everything as it was.
 */
package ru.tornetia.sdk

import android.content.Intent
import android.util.Base64
import android.webkit.WebView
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
    fun closesWithoutAToken() {
        assertTrue(start(token = null).get().isFinishing)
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
