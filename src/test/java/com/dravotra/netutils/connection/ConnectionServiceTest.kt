/*
 * The connection check: the service made by NetUtils.provideConnectionService reports the state of
 * the system's networks (Robolectric's ConnectivityManager) as they come and go, and lets go of its
 * network callback when collection stops.
 */
package com.dravotra.netutils.connection

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.dravotra.netutils.NetUtils
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities

@OptIn(ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class ConnectionServiceTest {

    /**
     * Robolectric's application; its ConnectivityManager is shadowed, so the test can set networks
     * and inspect the registered callbacks.
     */
    private val context = RuntimeEnvironment.getApplication()
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Capabilities with only NET_CAPABILITY_INTERNET, used to mark the active network as one with
     * internet.
     */
    private fun internetCapabilities(): NetworkCapabilities {
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        return capabilities
    }

    @Test
    fun reportsNetworksGoingAndComing() = runTest {
        // Robolectric provides a default active network; the `!!` fails the test if there is none.
        val active = connectivityManager.activeNetwork!!
        shadowOf(connectivityManager).setNetworkCapabilities(active, internetCapabilities())
        // An unconfined dispatcher runs the collector eagerly on launch, so the first state is
        // already in the list at the next assertion.
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val service = NetUtils.provideConnectionService(context, dispatcher)
        val states = mutableListOf<Boolean>()

        val job = launch(dispatcher) { service.observeConnectionState().collect { states += it } }
        // The first value comes from the active network's capabilities, which include internet, so
        // it is true.
        assertEquals(listOf(true), states)

        // single() also asserts that the service registered exactly one callback.
        val callback = shadowOf(connectivityManager).networkCallbacks.single()
        // Losing the only network gives false and a new one gives true, which makes the expected
        // list [true, false, true].
        callback.onLost(active)
        val other = ShadowNetwork.newInstance(42)
        callback.onAvailable(other)
        // a second network coming up while one is already up changes nothing
        callback.onAvailable(ShadowNetwork.newInstance(43))
        assertEquals(listOf(true, false, true), states)

        job.cancel()
        // Cancelling the collecting job must unregister the callback, which leaves the shadow's
        // list empty.
        assertTrue(shadowOf(connectivityManager).networkCallbacks.isEmpty())
    }

    @Test
    fun withoutActiveNetworkStartsOffline() = runTest {
        // With the active network info cleared, the first reported state is false.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        val dispatcher = UnconfinedTestDispatcher(testScheduler)
        val service = NetUtils.provideConnectionService(context, dispatcher)
        val states = mutableListOf<Boolean>()

        val job = launch(dispatcher) { service.observeConnectionState().collect { states += it } }
        assertEquals(listOf(false), states)
        job.cancel()
    }
}
