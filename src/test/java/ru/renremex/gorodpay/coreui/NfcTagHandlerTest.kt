/*
 * NfcTagHandler, which the NFC screens read tags through: startListen reports whether NFC is
 * there and on, foreground dispatch follows the activity's resume and pause while the screens'
 * own calls cannot override it, and a tag reaches the result channel only while a screen listens.
 */
package ru.renremex.gorodpay.coreui

import android.content.Intent
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import android.nfc.Tag
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import ru.renremex.gorodpay.coreui.activity.ActivityProvider
import ru.renremex.gorodpay.coreui.nfc.NfcTagHandler
import ru.renremex.gorodpay.coreui.nfc.NfcTagResult

/**
 * Robolectric's ShadowNfcAdapter stands in for the device adapter and records which activity
 * enabled or disabled foreground dispatch, which the checks read back.
 */
@RunWith(RobolectricTestRunner::class)
class NfcTagHandlerTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // the device has NFC hardware unless a test says otherwise
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
    }

    @After
    fun tearDown() {
        // The hardware flag is static on the shadow class and outlives a test. Resetting it here
        // keeps a test that switched NFC off from affecting the next one.
        ShadowNfcAdapter.setNfcHardwareExists(true)
    }

    /**
     * Builds an activity, runs it through setup and hands it to the provider, so the handler has
     * an activity for foreground dispatch.
     */
    private fun startedActivity(provider: ActivityProvider): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set on the activity before setup runs onCreate, because AppCompatActivity
        // needs an AppCompat theme to create its views.
        controller.get().setTheme(R.style.Theme_GorodPay)
        return controller.setup().get().also { provider.attachActivity(it) }
    }

    @Test
    fun startListenTellsMissingAndSwitchedOffNfcApart() {
        ShadowNfcAdapter.setNfcHardwareExists(false)
        // With no hardware the answer is NFC_NOT_SUPPORTED, whatever the enabled state.
        assertEquals(NfcTagHandler.StartingResult.NFC_NOT_SUPPORTED, NfcTagHandler(app, ActivityProvider()).startListen())

        ShadowNfcAdapter.setNfcHardwareExists(true)
        // A new handler is built once hardware exists again, rather than reusing the one made
        // without it.
        val handler = NfcTagHandler(app, ActivityProvider())
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(false)
        assertEquals(NfcTagHandler.StartingResult.NFC_NOT_ENABLED, handler.startListen())
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true)
        // The same handler answers NFC_NOT_ENABLED and then SUCCESS, so startListen reads the
        // adapter's state on every call.
        assertEquals(NfcTagHandler.StartingResult.SUCCESS, handler.startListen())
    }

    @Test
    fun dispatchFollowsTheActivityAndTagsReachOnlyAWaitingScreen() = runBlocking {
        val provider = ActivityProvider()
        val handler = NfcTagHandler(app, provider)
        val activity = startedActivity(provider)
        // Runs the work still queued on the main looper from activity setup before the dispatch
        // calls below.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val adapter = shadowOf(NfcAdapter.getDefaultAdapter(app))

        // A resume flagged as coming from the activity enables dispatch on the activity the
        // provider holds.
        handler.onResume(isFromActivity = true)
        assertSame(activity, adapter.enabledActivity)
        // a screen's own pause does not switch off what the activity switched on
        handler.onPause()
        assertNull(adapter.disabledActivity)

        val dropped = ShadowNfcAdapter.createMockTag()
        // No screen is waiting on result yet, so this tag is not delivered. The receive below gets
        // only the later tag.
        handler.onNewIntent(Intent().putExtra(NfcAdapter.EXTRA_TAG, dropped))

        val tag: Tag = ShadowNfcAdapter.createMockTag()
        // Dispatchers.Unconfined starts the coroutine at once on this thread, so receive is
        // already suspended when the next tag arrives.
        val received = CoroutineScope(Dispatchers.Unconfined).async { handler.result.receive() }
        handler.onNewIntent(Intent().putExtra(NfcAdapter.EXTRA_TAG, tag))
        // The tag comes back wrapped in NfcTagReceived as the very same Tag object.
        assertSame(tag, (received.await() as NfcTagResult.NfcTagReceived).tag)

        handler.onPause(isFromActivity = true)
        // The activity's pause disables dispatch on the same activity that resume enabled.
        assertSame(activity, adapter.disabledActivity)
    }
}
