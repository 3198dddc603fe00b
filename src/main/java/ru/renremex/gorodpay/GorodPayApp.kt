/*
 * The application and Hilt's root: its graph is the checked-in GorodPayApp_HiltComponents, whose
 * SingletonC injects this class. Before the graph is built it plants the log tree, reads the server
 * addresses (ServerUrls), and starts Firebase the way Firebase's own start-up provider would (the
 * manifest is not merged here, so nothing else starts it; Remote Config and Messaging need it).
 * Injection then starts the map SDK (the injected 2GIS context is built by DGis.initialize). After
 * that it initializes the sign-in SDK with the sign-in server's address from the setting and the
 * rest of its configuration from the SDK's string resources, and tells the app-events handler that
 * the app has started (push state, notification channel). WorkManager is initialized on demand with
 * this class's configuration, whose worker factory is Hilt's, so the push workers get their
 * dependencies.
 */
package ru.renremex.gorodpay

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.google.firebase.FirebaseApp
import dagger.Lazy
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import ru.ralveto.sdk.GidSdk
import ru.ralveto.sdk.objects.GidConfig
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.data.ServerUrls
import timber.log.Timber

@HiltAndroidApp(Application::class)
class GorodPayApp : Hilt_GorodPayApp(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Lazy, because building the handler builds the push workers' manager, which initializes
     * WorkManager with workManagerConfiguration: that must wait until workerFactory is injected.
     */
    @Inject
    lateinit var appEventsHandler: Lazy<AppEventsHandler>

    /**
     * Injected only so that the map SDK starts with the app: the map views ask DGis for its context
     * as soon as they are built.
     */
    @Inject
    lateinit var dgisContext: ru.dgis.sdk.Context

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onCreate() {
        Timber.plant(Timber.DebugTree())
        ServerUrls.init(this)
        FirebaseApp.initializeApp(this)
        // Builds the graph and injects this class.
        super.onCreate()

        GidSdk.initializeInternal(this, gidConfig())
        appEventsHandler.get().onAppStart()
    }

    /**
     * The redirect addresses are built as the SDK builds them from its own resources
     * (scheme://host), so MainActivity recognises the sign-in and logout redirects.
     */
    private fun gidConfig(): GidConfig {
        val scheme = getString(R.string.gid_redirect_url_scheme)
        return GidConfig(
            clientId = getString(R.string.gid_client_id),
            secret = getString(R.string.gid_secret),
            baseUrl = ServerUrls.gidUrl,
            backendBaseUrl = ServerUrls.gidUrl,
            scope = getString(R.string.gid_scope),
            deviceType = getString(R.string.gid_device_type),
            anchorRedirectUri = "$scheme://${getString(R.string.gid_redirect_url_anchor_host)}",
            oauth2RedirectUri = "$scheme://${getString(R.string.gid_redirect_url_oauth2_host)}",
            logoutRedirectUri = "$scheme://${getString(R.string.gid_redirect_url_logout_host)}",
            anchorApps = resources.getStringArray(R.array.gid_anchor_apps).toList()
        )
    }
}
