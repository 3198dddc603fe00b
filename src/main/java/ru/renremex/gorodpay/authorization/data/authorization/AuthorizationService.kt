/*
 * Declares the Retrofit endpoints of the registration flow under profile/Register: sending consent
 * data, requesting and checking a one-time code, then creating the user or resetting a password.
 * Calls that return Unit read no body, so only an error status surfaces, as an exception.
 */
package ru.renremex.gorodpay.authorization.data.authorization

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.renremex.gorodpay.authorization.data.authorization.dto.OperationType
import ru.renremex.gorodpay.authorization.data.authorization.dto.OtpProviderTypeRequest
import ru.renremex.gorodpay.authorization.data.authorization.dto.PutUserRequest
import ru.renremex.gorodpay.authorization.data.authorization.dto.SendPreRegisterDataRequest
import ru.renremex.gorodpay.authorization.data.authorization.dto.SendSmsCodeResponse

const val ROOT = "profile/Register"

interface AuthorizationService {

    @POST("$ROOT/SendPreRegisterData")
    suspend fun sendPreRegisterData(
        @Header("Authorization") accessToken: String,
        @Body sendPreRegisterDataRequest: SendPreRegisterDataRequest
    )

    /**
     * Every part is a prebuilt RequestBody, so callers convert values with toJsonRequestBody
     * first; OtpCodeReason carries the unquoted OperationType name.
     */
    @Multipart
    @POST("$ROOT/SendOtpCode")
    suspend fun sendOtpCode(
        @Header("Authorization") accessToken: String,
        @Part("PhoneNumber") phoneNumber: RequestBody,
        @Part("OtpCodeReason") operationType: RequestBody,
        @Part("OtpProviderType") otpProviderType: RequestBody,
    ): SendSmsCodeResponse

    /**
     * The code and its context go as query parameters with no token header, and success shows only
     * as a non-error status.
     */
    @GET("$ROOT/CheckOtpCode")
    suspend fun checkOtpCode(
        @Query("OtpCode") otpCode: String,
        @Query("OtpCodeReason") otpCodeReason: OperationType,
        @Query("PhoneNumber") phoneNumber: String,
        @Query("OtpProviderType") otpProviderType: OtpProviderTypeRequest
    )

    /**
     * Registration and reset share PutUserRequest and, unlike the two earlier calls, send no
     * Authorization header.
     */
    @POST("$ROOT/RegisterUser")
    suspend fun registerUser(
        @Body sendRegisterUserRequest: PutUserRequest
    )

    @POST("$ROOT/ResetPassword")
    suspend fun resetPassword(
        @Body sendResetPasswordRequest: PutUserRequest
    )
}
