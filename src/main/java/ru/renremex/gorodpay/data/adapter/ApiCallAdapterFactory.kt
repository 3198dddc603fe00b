/*
 * Retrofit call adapter factory for the app's services: every Call<T> return type (which is also
 * what Retrofit asks for behind a suspend function) gets an ApiCallAdapter over T with the shared
 * Moshi instance, so failed responses reach callers as domain exceptions. Other return types are
 * left to the factories after it.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.Moshi
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

internal class ApiCallAdapterFactory(
    private val moshi: Moshi
) : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A raw Call names no body type, so it is left to Retrofit, which reports it.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        return ApiCallAdapter<Any>(moshi, getParameterUpperBound(0, returnType))
    }
}
