/*
 * Finishes an OAuth2 code login. A subclass exchanges its own parameters for a token, and the
 * shared flow then fetches user info with that token. The account is keyed by the cleaned phone
 * number, and the flow stores the token and the current ID token, reports the login and returns
 * the account.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.AntiFraudWrapper
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.OpenAuthToken

internal abstract class AbstractOAuth2CodeRequest(val code: String, val state: String)
    : AbstractRequest<GidAccount>() {
    protected val gidApi: IGidApi by GidServiceLocator.inject()
    protected val accountStorage: IAccountStorage by GidServiceLocator.inject()
    protected val storage: GidStorage by GidServiceLocator.inject()
    protected val cipher: GidCipher by GidServiceLocator.inject()
    protected val appId by lazy { storage.appId() }
    protected val deviceId by lazy { storage.deviceId() }

    override fun execute(): GidAccount {
        val token = executeCustomRequest(createParams())
        val userInfo = gidApi.requestUserInfo(token)
        // A login without a phone is rejected before anything is stored, because the phone is the
        // account key.
        if (userInfo.phone.isNullOrEmpty()) {
            throw IllegalStateException("User phone does not exists")
        }
        val phone = GidUtils.clearPhone(userInfo.phone)
        // The account is added before its token is set, so both calls use the same cleaned phone
        // key.
        accountStorage.addAccount(phone)
        accountStorage.setToken(phone, token)
        GidAccountPreferences.setCurrentOauth2IdToken(token.idToken)
        AntiFraudWrapper.sendLogin(phone)
        return GidAccount(phone, token)
    }

    /**
     * Subclasses supply the token exchange and its parameters; execute calls createParams first
     * and passes the map straight in.
     */
    protected abstract fun executeCustomRequest(params: Map<String, String>): OpenAuthToken
    protected abstract fun createParams(): Map<String, String>
}
