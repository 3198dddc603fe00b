/*
 * Builds an explicit Intent that hands authorization to an installed anchor app, with both the
 * action and the target package taken from the anchor's package name. The extras carry this app's
 * IDs, the prepared auth parameters, the anchor's user, and the cipher's challenge and method.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidStorage
import ru.ralveto.sdk.objects.AnchorApp

class CreateAnchorIntentRequest(private val anchor: AnchorApp) : AbstractRequest<Intent>() {

    private val storage: GidStorage by GidServiceLocator.inject()
    private val cipher: GidCipher by GidServiceLocator.inject()

    override fun execute(): Intent {
        // encrypt() runs before challenge() and method() are read into the extras below, the same
        // order used by the other auth requests.
        cipher.encrypt()

        val info = anchor.info
        val parameters = anchor.parameters

        // setPackage makes the Intent resolve only to the anchor app itself.
        return Intent(info.packageName + ".OPEN_AUTH").apply {
            setPackage(info.packageName)

            putExtra("EXTRAS.OPEN_AUTH.APP_ID", storage.appId())
            putExtra("EXTRAS.OPEN_AUTH.DEVICE_ID", storage.deviceId())

            putExtra("EXTRAS.OPEN_AUTH.CLIENT_ID", parameters.clientId)
            putExtra("EXTRAS.OPEN_AUTH.REDIRECT_URI", parameters.redirectUri)
            putExtra("EXTRAS.OPEN_AUTH.STATE", parameters.state)
            putExtra("EXTRAS.OPEN_AUTH.SCOPE", parameters.scope)
            putExtra("EXTRAS.OPEN_AUTH.NONCE", parameters.nonce)

            putExtra("EXTRAS.OPEN_AUTH.USER_ID", info.user.id)
            putExtra("EXTRAS.OPEN_AUTH.USER_NAME", info.user.name)

            putExtra("EXTRAS.OPEN_AUTH.CHALLENGE", cipher.challenge())
            putExtra("EXTRAS.OPEN_AUTH.METHOD", cipher.method())
        }
    }
}
