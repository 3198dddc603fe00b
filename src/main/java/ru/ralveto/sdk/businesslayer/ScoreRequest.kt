/*
 * Asks the sign-in service for the risk score of a stored account on this device, authenticated
 * with the account's token. The params name the client, the account's phone and this install's
 * app id, device id and anti-fraud device tag.
 */
package ru.ralveto.sdk.businesslayer

import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.datalayer.IAccountStorage
import ru.ralveto.sdk.datalayer.IGidApi
import ru.ralveto.sdk.objects.ScoreInfo

class ScoreRequest(private val accountName: String) : AbstractRequest<ScoreInfo>() {

    private val gidApi: IGidApi by GidServiceLocator.inject()
    private val accountStorage: IAccountStorage by GidServiceLocator.inject()
    private val storage: GidStorage by GidServiceLocator.inject()

    override fun execute(): ScoreInfo {
        val token = accountStorage.getToken(accountName) ?: throw IllegalStateException("Token does not exists")
        val params = mapOf(
            "client_id" to config.clientId,
            "phone" to accountName,
            "app_id" to storage.appId(),
            "device_id" to storage.deviceId(),
            "device_tag" to (storage.deviceTag() ?: "")
        )
        return gidApi.requestScore(params, token) ?: throw IllegalStateException("Score does not exists")
    }
}
