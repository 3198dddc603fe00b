/*
 * Test stand-in for AppsFlyer's deep linking (its SDK resolves a link only through its own servers,
 * once started with the app's key, which this tree does not hold): the listener the app subscribes,
 * and each intent handed to performOnDeepLinking resolved from its link's own parameters, found
 * when the link carries a deep_link_value, not found otherwise.
 */
package ru.renremex.gorodpay.presentation

import android.content.Context
import android.content.Intent
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(className = "com.appsflyer.internal.AFa1eSDK", isInAndroidSdk = false)
class ShadowAppsFlyerLib {

    private var listener: DeepLinkListener? = null

    @Implementation
    fun subscribeForDeepLink(listener: DeepLinkListener) {
        this.listener = listener
    }

    @Implementation
    fun performOnDeepLinking(intent: Intent, context: Context) {
        val link = intent.data?.takeIf { it.isHierarchical && it.getQueryParameter("deep_link_value") != null }
        val found = link?.let { uri -> DeepLink.AFKeystoreWrapper(uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }) }
        listener?.onDeepLinking(DeepLinkResult(found, null))
    }
}
