/*
 * Requests a one-time code in two network steps: an OpenID device authorization supplies an access
 * token, then that token goes as a Bearer header, with the phone, operation type and delivery
 * channel, to the authorization API. Both calls run on the IO dispatcher, and the second needs the
 * first's token, so they always run in that order.
 */
package ru.renremex.gorodpay.authorization.domain

import com.dravotra.mvi.common.DispatchersProvider
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOf
import ru.renremex.gorodpay.authorization.data.toJsonRequestBody
import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService
import ru.renremex.gorodpay.authorization.data.authorization.dto.SendSmsCodeResponse
import ru.renremex.gorodpay.authorization.data.authorization.dto.toDomain
import ru.renremex.gorodpay.authorization.data.opedid.OpenIdService
import ru.renremex.gorodpay.authorization.data.opedid.dto.LoginResponse

class SmsCodeManager @Inject constructor(
    private val dispatchersProvider: DispatchersProvider,
    private val authApi: AuthorizationService,
    private val openIdApi: OpenIdService
) {

    suspend fun sendOtpCode(
        phone: String,
        type: OperationFlowType,
        otpProviderType: OtpProviderType = OtpProviderType.Sms
    ): Flow<Pair<UserDataFromSms, String>> {
        return flowOf(deviceAuth()).flatMapConcat {
            val sms = sendOtpCode(
                phone,
                type,
                it.accessToken,
                otpProviderType
            )
            flowOf(sms.toDomain(it.accessToken))
        }
    }

    private suspend fun deviceAuth(): LoginResponse {
        return withContext(dispatchersProvider.io) {
            openIdApi.deviceAuth()
        }
    }

    /**
     * This overload takes an already obtained token, so it skips device authorization.
     */
    internal suspend fun sendOtpCode(
        phone: String,
        type: OperationFlowType,
        token: String,
        otpProviderType: OtpProviderType
    ): SendSmsCodeResponse {
        return withContext(dispatchersProvider.io) {
            authApi.sendOtpCode(
                "Bearer $token",
                phone.toJsonRequestBody(),
                type.toApiType().toJsonRequestBody(),
                when (otpProviderType) {
                    // The delivery channel is sent as a plain string body, "Sms" or "Email", to
                    // match the enum case.
                    OtpProviderType.Sms -> "Sms".toJsonRequestBody()
                    OtpProviderType.Email -> "Email".toJsonRequestBody()
                }
            )
        }
    }
}
