/*
 * Builds the intent that opens the sign-in service's logout page in a browser.
 */
package ru.ralveto.sdk.businesslayer

import android.content.Intent

class LogoutBrowserIntentRequest : AbstractLogoutIntentRequest() {

    override fun execute(): Intent {
        return Intent(Intent.ACTION_VIEW, createUri())
    }
}
