/*
 * Wire form of the code delivery channel, serialized as Sms or Email.
 */
package ru.renremex.gorodpay.authorization.data.authorization.dto

import com.squareup.moshi.Json
import ru.renremex.gorodpay.authorization.domain.OtpProviderType

enum class OtpProviderTypeRequest {
    @Json(name = "Sms")
    SMS,
    @Json(name = "Email")
    EMAIL,
}

internal fun OtpProviderType.toRequest(): OtpProviderTypeRequest {
    // This when has no else branch, so a new OtpProviderType value breaks compilation here until
    // it is mapped.
    return when(this) {
        OtpProviderType.Sms -> OtpProviderTypeRequest.SMS
        OtpProviderType.Email -> OtpProviderTypeRequest.EMAIL
    }
}
