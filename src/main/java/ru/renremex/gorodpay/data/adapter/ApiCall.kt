/*
 * Wraps each Retrofit call so that asynchronous results pass through EnqueuedCallback, which turns
 * error responses and network failures into domain exceptions; the two status code lists here
 * drive that mapping.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.Moshi
import retrofit2.Call
import retrofit2.Callback

internal val authenticationHttpCodes: List<Int>
    get() = listOf(403, 401)

internal val businessHttpCodes: List<Int>
    get() = listOf(400, 409, 412)

internal class ApiCall<T>(
    val moshi: Moshi,
    private val sourceCall: Call<T>
) : Call<T> by sourceCall {

    // Only enqueue is intercepted, and every other Call method is delegated unchanged to
    // sourceCall.
    override fun enqueue(callback: Callback<T>) {
        sourceCall.enqueue(callback.getEnqueuedCallback())
    }

    private fun Callback<T>.getEnqueuedCallback(): EnqueuedCallback<T> {
        return EnqueuedCallback(this, this@ApiCall)
    }
}
