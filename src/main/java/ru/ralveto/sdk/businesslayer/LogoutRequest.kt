/*
 * Logs an account out: its stored access token is revoked on the backend, then removed locally,
 * and the logout is reported; the call either returns true or throws.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.AntiFraudWrapper
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IBackendApi

class LogoutRequest(private val accountName: String) : AbstractRequest<Boolean>() {

    private val accountStorage: IAccountStorage by GidServiceLocator.inject()
    private val api: IBackendApi by GidServiceLocator.inject()

    override fun execute(): Boolean {
        val token = accountStorage.getToken(accountName) ?: throw IllegalStateException("Token does not exists")
        val params = mapOf(
                "client_id" to config.clientId,
                "token" to token.accessToken
        )
        // If revoke throws, execution stops before removeToken, leaving the token stored.
        api.revoke(params)
        accountStorage.removeToken(accountName)
        AntiFraudWrapper.sendLogout()
        return true
    }

}
