/*
 * Public entry point of the SDK. One-time initialization builds a config from the arguments or
 * from string resources, validates the required fields, optionally registers a backend factory,
 * seeds the service locator and resolves the provider that runs requests. Each asynchronous method
 * wraps its arguments in a request object and routes it through execute, which refuses to run
 * before initialization has finished. The intent-building methods call the request's execute
 * directly and never check the initialization flag. The logger and debug-config methods simply
 * forward to their singletons.
 */
package ru.ralveto.sdk

import android.accounts.Account
import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import ru.ralveto.sdk.businesslayer.AbstractRequest
import ru.ralveto.sdk.businesslayer.CreateAnchorIntentRequest
import ru.ralveto.sdk.businesslayer.FetchAnchorAccountsRequest
import ru.ralveto.sdk.businesslayer.FetchAnchorCookiesRequest
import ru.ralveto.sdk.businesslayer.FindAnchorRequest
import ru.ralveto.sdk.businesslayer.FindPrimaryAnchorApp
import ru.ralveto.sdk.businesslayer.GetTokenForUserRequest
import ru.ralveto.sdk.businesslayer.GidOAuth2CodeRequest
import ru.ralveto.sdk.businesslayer.GidProvider
import ru.ralveto.sdk.businesslayer.LogoutBrowserIntentRequest
import ru.ralveto.sdk.businesslayer.LogoutRequest
import ru.ralveto.sdk.businesslayer.LogoutWebViewIntentRequest
import ru.ralveto.sdk.businesslayer.OAuth2BrowserIntentRequest
import ru.ralveto.sdk.businesslayer.OAuth2WebViewIntentRequest
import ru.ralveto.sdk.businesslayer.SampleAuthCodeRequest
import ru.ralveto.sdk.businesslayer.SampleOAuth2CodeRequest
import ru.ralveto.sdk.businesslayer.ScoreRequest
import ru.ralveto.sdk.businesslayer.UserInfoRequest
import ru.ralveto.sdk.datalayer.GidPermissionManager
import ru.ralveto.sdk.datalayer.IBackendApi
import ru.ralveto.sdk.log.GidLogger
import ru.ralveto.sdk.log.ILogger
import ru.ralveto.sdk.objects.AnchorApp
import ru.ralveto.sdk.objects.GidAccount
import ru.ralveto.sdk.objects.GidConfig
import ru.ralveto.sdk.objects.OpenAuthToken
import ru.ralveto.sdk.objects.ScoreInfo
import ru.ralveto.sdk.objects.UserInfo

object GidSdk {

    /**
     * Assigned only in initializeInternal; execute checks isInitialized before reading it, so that
     * path never touches it unassigned.
     */
    private lateinit var provider: GidProvider
    /**
     * Set only as the last step of initialization, so if a field check throws, the flag stays
     * false and a later call can retry.
     */
    private var isInitialized = false

    /**
     * Call it inside onCreate method of Application object
     */
    fun initializeInternal(
        context: Context,
        gidConfig: GidConfig? = null,
        backendApiClass: Class<out IBackendApi>? = null
    ) {
        // Later calls are ignored entirely, including any different config or backend class they
        // pass.
        if (isInitialized) {
            GidLogger.d("GidSdk already initialized")
            return
        }

        // The values are positional, so their order must match GidConfig's constructor. The
        // anchor-app list comes from a string-array resource.
        val config = gidConfig ?: GidConfig(
            context.getString(R.string.gid_client_id),
            context.getString(R.string.gid_secret),
            context.getString(R.string.gid_base_url),
            getAuthUrl(context),
            context.getString(R.string.gid_backend_base_url),
            context.getString(R.string.gid_scope),
            context.getString(R.string.gid_device_type),
            createAnchorRedirectUrl(context),
            createOAuth2RedirectUrl(context),
            createLogoutRedirectUrl(context),
            context.resources.getStringArray(R.array.gid_anchor_apps).toList()
        )

        // These checks run on a caller-supplied config too. A blank value, empty or whitespace
        // only, throws before any locator state changes.
        checkField("clientId", config.clientId)
        checkField("baseUrl", config.baseUrl)
        checkField("ba\u0441kendBaseUrl", config.backendBaseUrl)
        checkField("scope", config.scope)

        // addFactory pushes to the front of the list, so this factory is consulted before the
        // default GidFactory.
        if (backendApiClass != null) {
            GidServiceLocator.addFactory(BackendApiFactory(backendApiClass))
        }

        // initialize clears cached instances, so it must come first. tokenType is set before any
        // injection because GidFactory reads it when creating account storage.
        GidServiceLocator.initialize(context, config)
        GidServiceLocator.tokenType = config.clientId
        provider = GidServiceLocator.inject(GidProvider::class.java)
        AntiFraudWrapper.activate(context)

        // Регистрируем Lifecycle callbacks если есть Application
        if (context is Application) {
            context.registerActivityLifecycleCallbacks(GidLifecycleCallbacks())
        }

        GidLogger.d("GidSdk initialized successfully")
        // Reached only if every earlier step succeeded without throwing.
        isInitialized = true
    }

    /**
     * This replaces the config stored under its runtime class. If called before initialization,
     * the entry is wiped by the locator's initialize, which clears the map.
     */
    fun setDebugConfig(config: GidConfig) {
        GidServiceLocator.setDebugConfig(config)
    }

    /**
     * Add your custom logger instance
     */
    fun addLogger(logger: ILogger, tag: String = "GID_SDK") {
        GidLogger.addLogger(logger, tag)
    }

    /**
     * Control SDK logging behaviour
     */
    fun setLoggerEnabled(value: Boolean) {
        GidLogger.debug = value
    }

    /**
     * Start asynchronous request for logout from Gid service
     * @param accountName - name of Account to log out
     * @param callback - callback to process response
     */
    fun logout(accountName: String, callback: (Boolean, Throwable?) -> Unit) {
        execute(LogoutRequest(accountName), callback)
    }

    /**
     * Start asynchronous request for ScoreInfo from Gid service
     * @param accountName - name of Account to fetch score
     * @param callback - callback to process response
     */
    fun requestScore(accountName: String, callback: (ScoreInfo, Throwable?) -> Unit) {
        execute(ScoreRequest(accountName), callback)
    }

    /**
     * Asynchronous method that finds at least one of the App-Anchors
     * @param callback - callback to process response
     */
    fun findAnchor(callback: (AnchorApp, Throwable?) -> Unit) {
        execute(FindAnchorRequest(), callback)
    }

    fun fetchAnchorAccounts(callback: (List<Account>, Throwable?) -> Unit) {
        execute(FetchAnchorAccountsRequest(), callback)
    }

    fun fetchAnchorCookies(callback: (String?, Throwable?) -> Unit) {
        execute(FetchAnchorCookiesRequest(), callback)
    }

    fun findPrimaryApp(callback: (String, Throwable?) -> Unit) {
        execute(FindPrimaryAnchorApp(), callback)
    }

    /**
     * Create Android Intent to start Account-Selection UI
     * @param anchor - selected App-Anchor
     */
    fun createAuthIntent(anchor: AnchorApp): Intent {
        // Builds the intent synchronously on the calling thread, bypassing the provider and the
        // initialization check.
        return CreateAnchorIntentRequest(anchor).execute()
    }

    /**
     * Create Android Intent to start OAuth2 Authorization UI in browser
     */
    fun createOAuth2BrowserIntent(): Intent {
        return OAuth2BrowserIntentRequest().execute()
    }

    /**
     * Create Android Intent to start OAuth2 Authorization UI in WebView
     */
    fun createOAuth2WebViewIntent(): Intent {
        return OAuth2WebViewIntentRequest().execute()
    }

    /**
     * Create Android Intent to start Logout UI in browser
     */
    fun createLogoutBrowserIntent(): Intent {
        return LogoutBrowserIntentRequest().execute()
    }

    /**
     * Create Android Intent to start Logout UI in WebView
     */
    fun createLogoutWebViewIntent(): Intent {
        return LogoutWebViewIntentRequest().execute()
    }

    /**
     * Get AuthToken asynchronously from OAuth2 code
     * @param code - authorization code parameter from OAuth2 Authorization
     * @param state - state parameter from OAuth2 Authorization
     * @param callback - callback to process response
     */
    fun oauth2Code(code: String, state: String, callback: (GidAccount?, Throwable?) -> Unit) {
        // Unlike gidOAuth2Code, this callback receives a nullable account.
        execute(SampleOAuth2CodeRequest(code, state), callback)
    }

    /**
     * Get AuthToken asynchronously from OAuth2 code via Gid request
     * @param code - authorization code parameter from OAuth2 Authorization
     * @param state - state parameter from OAuth2 Authorization
     * @param callback - callback to process response
     */
    fun gidOAuth2Code(code: String, state: String, callback: (GidAccount, Throwable?) -> Unit) {
        execute(GidOAuth2CodeRequest(code, state), callback)
    }

    /**
     * Asynchronous request to fetch authorized user info
     * @param token - OpenAuthToken from authorization
     * @param callback - callback to process response
     */
    fun requestUserInfo(token: OpenAuthToken, callback: (UserInfo?, Throwable?) -> Unit) {
        execute(UserInfoRequest(token), callback)
    }

    /**
     * Asynchronous method to fetch AuthToken from Authorization Code
     * @param phone - user's phone number
     * @param code - authorization code
     * @param state - state parameter from received Authorization Code
     * @param callback - callback to process response
     */
    fun authCode(phone: String, code: String, state: String, callback: (GidAccount?, Throwable?) -> Unit) {
        execute(SampleAuthCodeRequest(phone, code, state), callback)
    }

    /**
     * Method to fetch AuthToken for an account
     * @param accountName - name of android account
     * @param callback - callback to process response
     */
    fun token(accountName: String, callback: (OpenAuthToken?, Throwable?) -> Unit) {
        execute(GetTokenForUserRequest(accountName), callback)
    }

    /**
     * Get GidPermissionManager to manage GidSdk permissions
     */
    fun getPermissionManager(activity: AppCompatActivity): GidPermissionManager {
        return GidPermissionManager(activity)
    }

    /**
     * RESPONSE is fixed by the callback type. The request may yield a nullable result, which the
     * provider hands to the callback along with any error. Calling this before initializeInternal
     * throws IllegalStateException.
     */
    fun <RESPONSE> execute(request: AbstractRequest<out RESPONSE?>, callback: (RESPONSE, Throwable?) -> Unit) {
        if (!isInitialized) {
            throw IllegalStateException("GidSdk is not initialized!")
        }
        provider.execute(request, callback)
    }

    /**
     * An empty auth-url resource falls back to the base URL resource.
     */
    private fun getAuthUrl(context: Context): String {
        val result = context.getString(R.string.gid_auth_url)
        if (result.isNotEmpty()) {
            return result
        }
        return context.getString(R.string.gid_base_url)
    }

    private fun createAnchorRedirectUrl(context: Context): String {
        return context.getString(R.string.gid_redirect_url_scheme) +
                "://" +
                context.getString(R.string.gid_redirect_url_anchor_host)

    }

    private fun createOAuth2RedirectUrl(context: Context): String {
        return context.getString(R.string.gid_redirect_url_scheme) +
                "://" +
                context.getString(R.string.gid_redirect_url_oauth2_host)
    }

    private fun createLogoutRedirectUrl(context: Context): String {
        return context.getString(R.string.gid_redirect_url_scheme) +
                "://" +
                context.getString(R.string.gid_redirect_url_logout_host)
    }

    /**
     * The field name only labels the exception message; the check itself is whether the value is
     * blank.
     */
    private fun checkField(field: String, value: String) {
        if (value.isBlank()) throw IllegalStateException("Can't Initialize GidSkd - Field '$field' is blank")
    }
}
