/*
 * Looks for an authorized anchor app for this package and, if it finds one, pairs it with auth
 * parameters: client ID, anchor redirect URI and scope from config, plus two fresh random strings.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import ru.ralveto.sdk.GidAnchorInfoProvider
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.datalayer.GidCipher
import ru.ralveto.sdk.datalayer.GidUtils
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.AuthParameters

class FindAnchorRequest : AbstractRequest<AnchorApp?>() {

    private val context: Context by GidServiceLocator.inject()
    private val cipher: GidCipher by GidServiceLocator.inject()
    private val anchorInfoProvider = GidAnchorInfoProvider()

    override fun execute(): AnchorApp? {
        // Returns null when no anchor is found, before the cipher is touched.
        val info = anchorInfoProvider.findAuthorizedAnchorApp(context.packageName) ?: return null
        cipher.encrypt()

        val parameters = AuthParameters(
                config.clientId,
                config.anchorRedirectUri,
                GidUtils.createRandomString(),
                config.scope,
                GidUtils.createRandomString()
        )

        return AnchorApp(info, parameters)
    }
}
