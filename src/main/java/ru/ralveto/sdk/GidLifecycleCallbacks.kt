/*
 * Watches the app's activities for the SDK's redirects. It keeps the open WebActivity screens;
 * when another activity resumes holding an intent whose URI is one of the configured redirect URIs
 * (anchor, OAuth2 or logout, matched by scheme and host), the sign-in page has done its work and
 * those screens are finished. A logout redirect also forgets the current OAuth2 ID token, since
 * that session has ended.
 */
package ru.ralveto.sdk

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import ru.ralveto.sdk.datalayer.GidAccountPreferences
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.presentationlayer.WebActivity

internal class GidLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    private val config: GidConfig by GidServiceLocator.inject()
    private val webActivities = mutableListOf<Activity>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is WebActivity) webActivities.add(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is WebActivity) return
        val data = activity.intent?.data ?: return
        val redirects = listOf(config.anchorRedirectUri, config.oauth2RedirectUri, config.logoutRedirectUri)
        if (redirects.none { it.isNotEmpty() && data.matches(Uri.parse(it)) }) return

        if (data.matches(Uri.parse(config.logoutRedirectUri))) {
            GidAccountPreferences.setCurrentOauth2IdToken("")
        }
        webActivities.toList().forEach { it.finish() }
    }

    override fun onActivityDestroyed(activity: Activity) {
        webActivities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    private fun Uri.matches(redirect: Uri): Boolean =
        scheme == redirect.scheme && host == redirect.host
}
