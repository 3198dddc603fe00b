/*
 * Sits between Retrofit and the caller's callback, passing 2xx responses through untouched and
 * delivering other HTTP codes and transport failures to onFailure as domain exceptions. Codes are
 * matched against fixed status constants first, then against the authentication and business code
 * lists. Business codes trigger parsing of the error body with the Moshi instance held by ApiCall.
 * The body is tried as a secondary model, then as a primary model, then as a flat string map, and
 * any failure falls back to UnknownApiException carrying the HTTP code.
 */
package ru.renremex.gorodpay.data.adapter

import com.squareup.moshi.Types
import java.net.ConnectException
import java.net.HttpURLConnection.HTTP_CLIENT_TIMEOUT
import java.net.HttpURLConnection.HTTP_GATEWAY_TIMEOUT
import java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
import java.net.HttpURLConnection.HTTP_NOT_FOUND
import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.renremex.gorodpay.core.domain.error.ApiException
import ru.renremex.gorodpay.core.domain.error.AuthenticationException
import ru.renremex.gorodpay.core.domain.error.BusinessException
import ru.renremex.gorodpay.core.domain.error.InternalServerException
import ru.renremex.gorodpay.core.domain.error.NetworkConnectionException
import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.error.PlainBusinessException
import ru.renremex.gorodpay.core.domain.error.PlainInternalServerException
import ru.renremex.gorodpay.core.domain.error.ServerInternalException
import ru.renremex.gorodpay.core.domain.error.ServerOverloadException
import ru.renremex.gorodpay.core.domain.error.ServerTimeoutException
import ru.renremex.gorodpay.core.domain.error.ServerUnavailableException
import ru.renremex.gorodpay.core.domain.error.UnknownApiException
import ru.renremex.gorodpay.core.domain.error.ValidationException
import ru.renremex.gorodpay.core.domain.error.toUnknownNetworkException
import ru.renremex.gorodpay.data.dto.ErrorResponse
import ru.renremex.gorodpay.data.dto.PrimaryMessageJson
import ru.renremex.gorodpay.data.dto.toKeyValue

internal class EnqueuedCallback<T>(
    private val callback: Callback<T>,
    private val apiCall: ApiCall<T>
) : Callback<T> {

    @Suppress("CyclomaticComplexMethod")
    override fun onResponse(call: Call<T>, response: Response<T>) {
        // isSuccessful covers codes 200 to 299; any other code reaches the caller only as an
        // exception in onFailure, never as a Response.
        if (response.isSuccessful) {
            callback.onResponse(call, response)
        } else {
            callback.onFailure(call, response.mapToResponseException())
        }
    }

    @Suppress("CyclomaticComplexMethod")
    private fun Response<T>.mapToResponseException(): Exception {
        // Exact codes are checked before the lists: 404 gives NotFoundException, 401 or 403 gives
        // AuthenticationException, 409 gives a body-based exception, and 418 gives
        // UnknownApiException(418).
        return when {
            code() == HTTP_NOT_FOUND -> NotFoundException
            code() == HTTP_CLIENT_TIMEOUT -> ServerTimeoutException
            code() == HTTP_INTERNAL_ERROR -> ServerInternalException
            code() == HTTP_UNAVAILABLE -> ServerUnavailableException
            code() == HTTP_GATEWAY_TIMEOUT -> ServerOverloadException
            authenticationHttpCodes.contains(code()) -> AuthenticationException
            businessHttpCodes.contains(code()) -> mapToSpecificResponseException(this, code())
            else -> UnknownApiException(code())
        }
    }

    @Suppress("ThrowsCount")
    private fun mapToSpecificResponseException(response: Response<T>, httpCode: Int): Exception {
        // Returned whenever the body is missing or unreadable, or cannot be turned into a more
        // specific exception.
        val genericError = UnknownApiException(httpCode)
        val messageJson: PrimaryMessageJson? = null
        val errorMessageJson = try {
            // Reads the whole error body as UTF-8, and a null body or a read error ends in
            // genericError.
            response.errorBody()?.source()?.readUtf8()
        } catch (e: Exception) {
            null
        } ?: return genericError
        return when (val errorResponse = errorMessageJson.parseErrorResponse()) {
            is ErrorResponse.PrimaryModel -> when (errorResponse) {
                // A primary model equal to a default-constructed one carries no usable fields, so
                // the raw JSON is retried as a flat string map.
                ErrorResponse.PrimaryModel() -> errorMessageJson.mapToPlainClientException(httpCode)
                else -> {
                    if (businessHttpCodes.contains(httpCode)) {
                        // If the nested message string parses as PrimaryMessageJson, it supplies
                        // the card info for the business exception.
                        errorResponse.mapToClientErrorException(
                            httpCode,
                            errorResponse.message?.parsePrimaryModelMessage() ?: messageJson
                        )
                    } else {
                        // Outside the business codes, a non-blank type yields
                        // InternalServerException and anything else yields the generic error.
                        if (errorResponse.type.isNullOrBlank().not()) {
                            InternalServerException(errorResponse.data, errorResponse.type)
                        } else genericError
                    }
                }
            }
            is ErrorResponse.SecondaryModel -> errorMessageJson.mapToPlainClientException(httpCode)
            // As with a secondary model, a body that matched neither model is retried as a flat
            // string map.
            null -> errorMessageJson.mapToPlainClientException(httpCode)
        }
    }

    /**
     * Парсит ответ в 2 этапа: сначала в [ErrorResponse.SecondaryModel],
     * если из-за несоответствия структуры будет брошено исключение,
     * то парсит в [ErrorResponse.PrimaryModel]
     */
    private fun String.parseErrorResponse(): ErrorResponse? {
        // The order matters: SecondaryModel is tried first, and only a thrown exception falls
        // through to PrimaryModel, so a literal JSON null yields null without trying the second
        // adapter.
        return try {
            apiCall.moshi.adapter(ErrorResponse.SecondaryModel::class.java)
                .fromJson(this)
        } catch (e: Exception) {
            try {
                apiCall.moshi.adapter(ErrorResponse.PrimaryModel::class.java)
                    .fromJson(this)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun String.parsePrimaryModelMessage(): PrimaryMessageJson? {
        return try {
            apiCall.moshi.adapter(PrimaryMessageJson::class.java)
                .fromJson(this)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Преобразует строку JSON в обычную [ApiException]
     */
    private fun String.mapToPlainClientException(httpCode: Int): ApiException {
        val errorResponse = parsePlainErrorResponse()
        // An empty or unparseable map means no detail is available. For example, body {} with 400
        // gives UnknownApiException(400), while {"error":"x"} with 400 gives
        // PlainBusinessException.
        return if (!errorResponse.isNullOrEmpty()) {
            if (businessHttpCodes.contains(httpCode)) {
                PlainBusinessException(errorResponse)
            } else PlainInternalServerException(errorResponse)
        } else UnknownApiException(httpCode)
    }

    private fun String.parsePlainErrorResponse(): Map<String, String>? {
        val type = Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        )
        return try {
            // A nested object or array as a value makes Moshi throw here, which turns into null.
            apiCall.moshi.adapter<Map<String, String>>(type)
                .fromJson(this)
        } catch (e: Exception) {
            null
        }
    }

    private fun ErrorResponse.PrimaryModel.mapToClientErrorException(
        httpCode: Int,
        messageJson: PrimaryMessageJson?
    ): ApiException {
        // A null or blank type always gives UnknownApiException. Otherwise the first match wins:
        // card info, then a code with a non-empty message, then validation items, then a plain
        // BusinessException with the type.
        return type?.takeIf { it.isNotBlank() }?.let { type ->
            if (messageJson?.cardInfo != null) {
                BusinessException(
                    data = data,
                    type = type,
                    cardInfo = messageJson.cardInfo
                )
            } else if (code != null && message.isNullOrEmpty().not()) {
                // Here the numeric code, not type, becomes the errorType string.
                BusinessException(
                    data = data,
                    type = code.toString(),
                    rzhdErrorMessage = message
                )
            } else if (validationItems.isNullOrEmpty().not()) {
                // Each validation item becomes one map entry, and when two items share a key,
                // associate keeps the later one.
                ValidationException(validationItems!!.associate { it.toKeyValue() })
            } else {
                BusinessException(
                    data = data,
                    type = type
                )
            }
        } ?: UnknownApiException(httpCode)
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        callback.onFailure(call, throwable.mapToFailureException())
    }

    private fun Throwable.mapToFailureException(): Exception {
        // Timeouts become ServerTimeoutException, connection and DNS failures become
        // NetworkConnectionException, and anything else goes through toUnknownNetworkException.
        return when (this) {
            is SocketTimeoutException -> ServerTimeoutException
            is ConnectException -> NetworkConnectionException
            is UnknownHostException -> NetworkConnectionException
            else -> toUnknownNetworkException()
        }
    }
}
