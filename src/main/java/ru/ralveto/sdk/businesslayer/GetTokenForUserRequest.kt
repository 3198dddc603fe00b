/*
 * Reads the stored OAuth token for the named account from the injected account storage; null means
 * storage holds no token for that name.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.objects.OpenAuthToken

class GetTokenForUserRequest(private val accountName: String) : AbstractRequest<OpenAuthToken?>() {

    private val storage: IAccountStorage by GidServiceLocator.inject()

    override fun execute(): OpenAuthToken? {
        return storage.getToken(accountName)
    }
}
