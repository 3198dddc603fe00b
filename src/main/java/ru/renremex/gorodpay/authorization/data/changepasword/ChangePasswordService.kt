/*
 * Retrofit API for changing the password; the new password goes in a JSON body, and the Unit
 * return means only success or a thrown error matters.
 */
package ru.renremex.gorodpay.authorization.data.changepasword

import retrofit2.http.Body
import retrofit2.http.POST
import ru.renremex.gorodpay.authorization.data.changepasword.dto.ChangePasswordRequest

interface ChangePasswordService {

   @POST("profile/Register/ChangePassword")
   suspend fun changePassword(@Body request: ChangePasswordRequest)
}
