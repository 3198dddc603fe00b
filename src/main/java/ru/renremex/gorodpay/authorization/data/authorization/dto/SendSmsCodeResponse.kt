/*
 * Reply to a one-time code request, mapped to the domain model alongside an access token.
 */
package ru.renremex.gorodpay.authorization.data.authorization.dto

import com.squareup.moshi.JsonClass
import ru.renremex.gorodpay.authorization.domain.UserDataFromSms

@JsonClass(generateAdapter = true)
data class SendSmsCodeResponse(
    val exist: Boolean,
    val existType: Boolean? = null,
    val maskedContactInfo: String? = null
)

/**
 * The token is not in the response; it is passed in and returned unchanged as the pair's second
 * value.
 */
internal fun SendSmsCodeResponse.toDomain(accessToken: String): Pair<UserDataFromSms, String> {
    return UserDataFromSms(
        exist,
        existType,
        maskedContactInfo
    ) to accessToken
}
