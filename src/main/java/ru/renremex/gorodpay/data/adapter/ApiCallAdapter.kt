/*
 * Retrofit call adapter that reports the given body type for conversion and wraps every created
 * call in ApiCall, all sharing one Moshi instance.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.Moshi
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

internal class ApiCallAdapter<R>(
    private val moshi: Moshi,
    private val responseType: Type
) : CallAdapter<R, Call<R>> {

    override fun responseType(): Type {
        return responseType
    }

    override fun adapt(call: Call<R>): Call<R> {
        return ApiCall(moshi, call)
    }
}
