/*
 * Wraps the authorization URI in an ACTION_VIEW Intent so the system picks a handler for it.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent

class OAuth2BrowserIntentRequest : AbstractOAuth2IntentRequest() {

    override fun execute(): Intent {
        return Intent(Intent.ACTION_VIEW, createUri())
    }

}
