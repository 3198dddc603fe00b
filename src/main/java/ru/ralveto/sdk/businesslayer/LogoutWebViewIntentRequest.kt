/*
 * Builds the intent that opens the sign-in service's logout page in the SDK's WebActivity.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Context
import android.content.Intent
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.presentationlayer.WebActivity

class LogoutWebViewIntentRequest : AbstractLogoutIntentRequest() {

    private val context: Context by GidServiceLocator.inject()

    override fun execute(): Intent {
        return WebActivity.createWebActivityIntent(context, createUri().toString())
    }
}
