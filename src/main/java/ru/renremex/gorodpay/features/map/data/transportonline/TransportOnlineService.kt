/*
 * Streams live vehicle positions for the visible map area over a SignalR hub and exposes the
 * latest feed as a StateFlow. start opens the connection through the wrapper, whose onStarted
 * callback registers a handler for server pushes. That handler turns each payload into a
 * FeedMessageResponse and replaces the flow value. updateVisibleBox sends the current bounding box
 * to the server only while the wrapper reports a connection, so a box given earlier is not sent.
 * onClosed drops the subscription so that a later start registers a fresh handler instead of
 * stacking a second one.
 */
package ru.renremex.gorodpay.features.map.data.transportonline

import com.google.gson.Gson
import com.microsoft.signalr.HubConnection
import com.microsoft.signalr.Subscription
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.dgis.sdk.coordinates.GeoRect
import ru.renremex.gorodpay.features.map.data.transportonline.dto.FeedMessageResponse
import timber.log.Timber

class TransportOnlineService @Inject constructor(
    private val moshi: Moshi,
    private val hubWrapper: HubConnectionWrapper,
) {

    private var currentSubscription: Subscription? = null

    private val hub: HubConnection = hubWrapper.hub

    private val gson = Gson()
    private val mutableTransportStateFlow: MutableStateFlow<FeedMessageResponse?> = MutableStateFlow(null)

    /**
     * The callbacks are set at construction so they are in place before any start call can fire
     * them.
     */
    init {
        hubWrapper.onStarted = {
            subscribe()
        }
        hubWrapper.onClosed = {
            currentSubscription?.unsubscribe()
            currentSubscription = null
        }
    }

    fun getTransportStateFlow(): StateFlow<FeedMessageResponse?> {
        return mutableTransportStateFlow.asStateFlow()
    }

    companion object {
        private const val GET_TRANSPORT_METHOD = "GetCoordinatesByBbox"

        private const val UPDATE_VISIBLE_RECT_METHOD = "UpdateCoordinatesByBbox"
    }

    /**
     * Waits for the wrapper to start, then pushes the initial box, if one is given.
     */
    suspend fun start(visibleBox: GeoRect?) {
        hubWrapper.start()
        if (visibleBox != null) {
            updateVisibleBox(visibleBox)
        }
    }

    private fun subscribe() {
        currentSubscription = hub.on(UPDATE_VISIBLE_RECT_METHOD, { response: Any? ->
            val parsedResponse = parseResponse(response)
            Timber.d("New Feed Message, entities size: ${parsedResponse?.entities?.size}")
            // A null parse result also replaces the previous feed, so collectors then see null.
            mutableTransportStateFlow.update {
                parsedResponse
            }
        }, Any::class.java)
    }


    /**
     * Re-serialises the untyped payload to JSON so the Moshi adapter can build the typed response
     * from it.
     */
    private fun parseResponse(response: Any?): FeedMessageResponse? {
        val json = gson.toJson(response)
        val adapter = moshi.adapter(FeedMessageResponse::class.java)
        return adapter.fromJson(json)
    }

    fun updateVisibleBox(geoRect: GeoRect) {
        Timber.d("Update visible box: ${format(geoRect)}")
        if (hubWrapper.hubConnected) {
            hub.send(GET_TRANSPORT_METHOD, format(geoRect))
        }
    }

    suspend fun stop() {
        hubWrapper.stop()
    }

    private fun format(visibleBox: GeoRect): String {
        // The order is west longitude, south latitude, east longitude, north latitude; SW(37.5,
        // 55.7) and NE(37.7, 55.8) give "37.5,55.7,37.7,55.8".
        return "${visibleBox.southWestPoint.longitude.value},${visibleBox.southWestPoint.latitude.value},${visibleBox.northEastPoint.longitude.value},${visibleBox.northEastPoint.latitude.value}"
    }


}
