/*
 * What the app's tests and its start run share: the stand-in backend and the sign-in server on
 * free ports of this machine with the app's server settings pointed at them (system properties,
 * set before Robolectric creates the application), the key-store stand-in the app's encrypted
 * preferences need, a wait that runs the main looper until a condition holds (the app's stores run
 * on the main dispatcher, Firebase and Retrofit on their own threads), a user signed up and signed
 * in on the backend the way the app's sign-up screens do it (device token, one-time code,
 * registration, password grant), the app started signed in as that user (the state the sign-in
 * screens leave, then MainStore picks the screen), the screen the app navigator shows, the user's
 * answer to a permission prompt, and a user's hand on the screen: a tap on a shown text (in the
 * activity or a dialog over it), a pull down to refresh, and the screen's picture; the views found
 * by their id's name or text, the app's saved state, the device's network, a bank card bound.
 */
package ru.renremex.gorodpay.presentation

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.messaging.RemoteMessage
import java.io.File
import java.time.Duration
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.dgis.sdk.coordinates.GeoPoint
import ru.dgis.sdk.map.ScreenDistance
import ru.dgis.sdk.map.ScreenPoint
import ru.renremex.gorodpay.GorodPayApp
import ru.renremex.gorodpay.R
import ru.renremex.gorodpay.data.DataDIModule
import ru.renremex.gorodpay.data.HttpDIModule
import ru.renremex.gorodpay.data.ServerUrls
import ru.renremex.gorodpay.data.source.AppStateSourceImpl
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice
import ru.renremex.gorodpay.stubs.gidserver.GidServer

object AppTestSupport {

    /** Tokens of a signed-in user. */
    class Session(val phone: String, val accessToken: String, val refreshToken: String)

    private val http = OkHttpClient()

    /**
     * Starts the backend and points the app at it; call it before the application is created
     * (a @BeforeClass of the test class).
     */
    fun startBackend(): BackendServer {
        FakeAndroidKeyStore.install()
        val server = BackendServer.start()
        System.setProperty(ServerUrls.BASE_URL_PROPERTY, server.baseUrl)
        System.setProperty(ServerUrls.CATALOG_URL_PROPERTY, server.catalogUrl)
        System.setProperty(ServerUrls.NSPK_URL_PROPERTY, server.nspkUrl)
        System.setProperty(ServerUrls.TAXI_URL_PROPERTY, server.taxiUrl)
        System.setProperty(ServerUrls.GID_URL_PROPERTY, gidServer.baseUrl)
        // the payment widget's page (ru.tornetia.sdk.BuildConfig.BASE_URL reads it)
        System.setProperty("gorodpay.widgetUrl", server.widgetUrl)
        return server
    }

    /**
     * Runs the main looper until the condition holds, failing after the timeout. A condition that
     * throws (a view not made yet) counts as not holding; the last throw is the timeout's cause.
     */
    fun waitUntil(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMillis
        var thrown: Throwable? = null
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (runCatching(condition).onFailure { thrown = it }.getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("Timed out waiting for $what", thrown)
    }

    /** The fragment the app navigator has put into MainActivity's container. */
    fun FragmentActivity.shownScreen(): Fragment? =
        supportFragmentManager.findFragmentById(R.id.activity_content)

    /** Signs a new user up and in on the backend. */
    fun signUp(server: BackendServer, phone: String, password: String = "secret1"): Session {
        val device = JSONObject(
            post(server, "identity/connect/token", null, form("client_id" to "mobile.device", "grant_type" to "client_credentials"))
        ).getString("access_token")
        post(
            server, "profile/Register/SendOtpCode", device,
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("PhoneNumber", phone)
                .addFormDataPart("OtpCodeReason", "Registration")
                .build()
        )
        val code = server.lastCode(phone) ?: error("no code sent to $phone")
        post(
            server, "profile/Register/RegisterUser", device,
            JSONObject(mapOf("phoneNumber" to phone, "otpCode" to code, "password" to password)).toString()
                .toRequestBody("application/json".toMediaType())
        )
        val tokens = JSONObject(
            post(server, "identity/connect/token", null, form("username" to phone, "password" to password, "client_id" to "mobile.client", "grant_type" to "password"))
        )
        return Session(phone, tokens.getString("access_token"), tokens.getString("refresh_token"))
    }

    /**
     * Signs a new user up on the backend, leaves the app in the state the sign-in screens leave it
     * (the onboarding seen, the tokens handed to the app-events handler as Login hands them, the
     * user's id and the region the region screen stores on the backend and in the app, none when
     * municipalityId is null), then starts MainActivity with the launcher intent: MainStore picks the
     * screen (home with the dashboard, or the region screen when no region is stored).
     * beforeStart runs with the new user's session before the app starts (e.g. to give the user
     * cards through the backend's API as the app calls it).
     */
    internal fun startSignedIn(
        server: BackendServer,
        phone: String,
        municipalityId: Long? = 1,
        beforeStart: (Session) -> Unit = {},
    ): Pair<ActivityController<MainActivity>, Session> {
        val session = signUp(server, phone)
        if (municipalityId != null) post(
            server, "profile/UserSettings/UpdateSettings", session.accessToken,
            JSONObject(mapOf("municipalityId" to municipalityId)).toString().toRequestBody("application/json".toMediaType())
        )
        val app = RuntimeEnvironment.getApplication() as GorodPayApp
        // the sign-in screens store the phone without its leading 7, as the account check takes it
        app.appEventsHandler.get().onLoggedIn(phone.takeLast(10), session.accessToken, session.refreshToken)
        appState().apply {
            isOnboardingDisplayed = true
            userId = JSONObject(get(server, "profile/UserSettings/GetSettings", session.accessToken)).getString("id")
            this.municipalityId = municipalityId
        }
        beforeStart(session)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(launch)).setup()
        waitUntil("the first screen") { controller.get().shownScreen()?.view != null }
        return controller to session
    }

    /** A GET on the backend as the given user; the reply's text. */
    fun get(server: BackendServer, path: String, accessToken: String): String =
        call(Request.Builder().url(server.baseUrl + path).header("Authorization", "Bearer $accessToken").build())

    private fun post(server: BackendServer, path: String, accessToken: String?, body: RequestBody): String =
        call(
            Request.Builder().url(server.baseUrl + path).post(body)
                .apply { if (accessToken != null) header("Authorization", "Bearer $accessToken") }
                .build()
        )

    private fun call(request: Request): String = http.newCall(request).execute().use { response ->
        val text = response.body?.string().orEmpty()
        check(response.isSuccessful) { "${request.url} answered ${response.code}: $text" }
        text
    }

    private fun form(vararg fields: Pair<String, String>): RequestBody =
        FormBody.Builder().apply { fields.forEach { (name, value) -> add(name, value) } }.build()

    /**
     * Waits for the app to ask for the permission and answers as the user does: the system's prompt
     * (the activity started for its result) hands the user's choice back to the activity.
     */
    fun answerPermission(activity: Activity, permission: String, granted: Boolean) {
        var prompt: Intent? = null
        waitUntil("the $permission prompt") {
            prompt = generateSequence { shadowOf(activity).nextStartedActivityForResult?.intent }
                .firstOrNull { it.getStringArrayExtra(PERMISSION_NAMES)?.contains(permission) == true }
            prompt != null
        }
        val names = prompt!!.getStringArrayExtra(PERMISSION_NAMES)!!
        if (granted) shadowOf(activity.application).grantPermissions(*names) else shadowOf(activity.application).denyPermissions(*names)
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(prompt, Activity.RESULT_OK, Intent().putExtra(PERMISSION_NAMES, names).putExtra(PERMISSION_RESULTS, results))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the system's permission prompt is handed and hands back. */
    private const val PERMISSION_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
    private const val PERMISSION_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"

    /**
     * The sign-in SDK's server, one for the whole test run: the SDK keeps the configuration of the
     * first application that initializes it, so every application of the run points at this one.
     */
    val gidServer: GidServer by lazy { GidServer().start() }

    /** The activity's window and the windows of the dialogs shown over it, topmost last. */
    fun FragmentActivity.shownWindows(): List<View> =
        listOf(window.decorView) + shownDialogs(supportFragmentManager).mapNotNull { it.dialog?.window?.decorView }

    /** The dialog fragments shown, of this fragment manager and of the fragments in it. */
    fun shownDialogs(manager: FragmentManager): List<DialogFragment> = manager.fragments.flatMap { fragment ->
        listOfNotNull((fragment as? DialogFragment)?.takeIf { it.dialog?.isShowing == true }) + shownDialogs(fragment.childFragmentManager)
    }

    /** The shown views with exactly this text, in the activity or in a dialog over it. */
    fun FragmentActivity.viewsWithText(text: String): List<View> = shownWindows().flatMap { window ->
        fun walk(view: View): List<View> =
            listOfNotNull(view.takeIf { it is TextView && it.text.toString() == text && it.isShown }) +
                ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())
        walk(window)
    }

    /** Taps what the user sees with this text: the nearest clickable view holding it gets the click. */
    fun FragmentActivity.tapText(text: String) {
        var view: View? = viewsWithText(text).lastOrNull() ?: error("no \"$text\" shown")
        while (view != null && !view.isClickable) view = view.parent as? View
        check(view?.performClick() == true) { "\"$text\" took no click" }
    }

    /**
     * Pulls the list down by a finger's length and lets go, as the pull-to-refresh gesture does.
     * Robolectric steps view animations without drawing them, so a view's own onAnimationEnd is
     * not called; the spinner's (which calls the refresh listener) is called once it is in place,
     * as the frame that draws it there would.
     */
    fun pullDown(view: SwipeRefreshLayout) {
        val x = view.width / 2f
        val spinner = (0 until view.childCount).map { view.getChildAt(it) }.first { it.javaClass.simpleName == "CircleImageView" }
        // a render of a state from before the pull, come meanwhile, puts the spinner back: the user pulls again
        waitUntil("a refresh started by the pull") {
            val start = SystemClock.uptimeMillis()
            fun event(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, x, y, 0).also {
                view.dispatchTouchEvent(it)
                it.recycle()
            }
            event(MotionEvent.ACTION_DOWN, 10f)
            for (step in 1..10) event(MotionEvent.ACTION_MOVE, 10f + step * view.height / 15f)
            event(MotionEvent.ACTION_UP, 10f + view.height * 10 / 15f)
            view.isRefreshing && run { waitUntil("the spinner in place") { spinner.animation == null }; view.isRefreshing }
        }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
    }

    /** Saves the view's picture as target/<name>.png of the module under test (to look at, not kept). */
    fun savePicture(view: View, name: String) {
        val picture = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(picture))
        val file = File(System.getProperty("basedir", "."), "target/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** A push as FCM delivers it to the messaging service: the notification part under gcm.n.* keys, the data beside it. */
    fun pushMessage(title: String?, body: String?, data: Map<String, String>): RemoteMessage =
        RemoteMessage(Bundle().apply {
            if (title != null) {
                putString("gcm.n.e", "1")
                putString("gcm.n.title", title)
                putString("gcm.n.body", body)
            }
            data.forEach { (key, value) -> putString(key, value) }
        })

    /** Runs what the main looper holds, a few rounds (what a tap posts, then what that posts). */
    fun settle() = repeat(5) { shadowOf(Looper.getMainLooper()).idle() }

    /** Waits as the invoice checks do: the main looper's clock moves on a second at a time. */
    fun waitWhileTheClockRuns(what: String, condition: () -> Boolean) =
        waitUntil(what) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); condition() }

    /** Whether the app navigator shows the screen of this class, its view made. */
    fun FragmentActivity.shows(name: String) = shownScreen()?.javaClass?.simpleName == name && shownScreen()?.view != null

    /** Waits for the app navigator to show the screen of this class, its view made. */
    fun FragmentActivity.waitForScreen(name: String) = waitUntil("screen $name") { shows(name) }

    /** The view and every view inside it. */
    fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())

    inline fun <reified T : View> FragmentActivity.views(): List<T> = allViews(window.decorView).filterIsInstance<T>().filter { it.isShown }

    /** The name of the view's id in the app's resources (none for a view without one). */
    fun idName(view: View): String? =
        if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    fun FragmentActivity.shownById(id: String, within: View = window.decorView): View? = allViews(within).firstOrNull { idName(it) == id && it.isShown }

    fun FragmentActivity.viewById(id: String, within: View = window.decorView): View = shownById(id, within) ?: error("no shown view $id")

    fun FragmentActivity.clickId(id: String) {
        viewById(id).performClick()
        settle()
    }

    /** The shown texts inside the view (of the views with this id, if given), no-break spaces as plain ones. */
    fun textsIn(within: View, id: String? = null): List<String> =
        allViews(within).filter { it is TextView && it.isShown && (id == null || idName(it) == id) }.map { (it as TextView).text.toString().replace('\u00a0', ' ').replace('\u202f', ' ') }

    fun FragmentActivity.texts(id: String): List<String> = textsIn(window.decorView, id)

    /** The button inside a layout (a payment layout, a GpbButton): the inner MaterialButton. */
    fun FragmentActivity.buttonIn(id: String, within: View = window.decorView): View =
        allViews(viewById(id, within)).last { it is android.widget.Button && it.isShown }

    fun buttonWithText(within: View, text: String): View =
        allViews(within).first { it is android.widget.Button && it.isShown && (it as TextView).text.toString() == text }

    /** Waits for the shown text inside the view, then taps the nearest view holding it that has a click listener. */
    fun clickTextIn(within: View, text: String) {
        fun target(): View? {
            var view: View? = allViews(within).firstOrNull { (it as? TextView)?.text?.toString() == text && it.isShown }
            while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
            return view
        }
        waitUntil("\"$text\" to tap") { target() != null }
        target()!!.performClick()
        settle()
    }

    /** Waits for the text in the activity's window, then taps it as clickTextIn does. */
    fun FragmentActivity.clickText(text: String) = clickTextIn(window.decorView, text)

    /** Waits for a dialog over the activity; the topmost one's window. */
    fun FragmentActivity.waitForDialog(): View {
        waitUntil("a sheet") { shownDialogs(supportFragmentManager).isNotEmpty() }
        settle()
        return shownDialogs(supportFragmentManager).last().dialog!!.window!!.decorView
    }

    /** The picture of the view (the activity's window, the topmost dialog's) once settled, under target/screens/. */
    fun FragmentActivity.snapshot(name: String, view: View = window.decorView) {
        settle()
        savePicture(view, "screens/$name")
    }

    fun FragmentActivity.snapshotDialog(name: String) = snapshot(name, shownDialogs(supportFragmentManager).last().dialog!!.window!!.decorView)

    /** The first visible view that matches, in the topmost dialog over the activity first. */
    fun FragmentActivity.findShown(match: (View) -> Boolean): View? =
        shownWindows().asReversed().firstNotNullOfOrNull { root -> visibleViews(root).firstOrNull(match) }

    /** The view and the views inside it, but none that is not VISIBLE (nor any inside one). */
    fun visibleViews(view: View): Sequence<View> = sequence {
        if (view.visibility != View.VISIBLE) return@sequence
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(visibleViews(view.getChildAt(i)))
    }

    /** A tap lands on the nearest clickable view around the one seen. */
    fun tap(view: View) {
        var target: View? = view
        while (target != null && !target.isClickable) target = target.parent as? View
        (target ?: view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the visible text views inside the view. */
    fun visibleTexts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A tap on a link in a text: the touch on the link's first letter, as LinkMovementMethod takes it. */
    fun tapLink(view: TextView, link: String) {
        val at = view.text.indexOf(link).also { check(it >= 0) { "no link $link in ${view.text}" } }
        val line = view.layout.getLineForOffset(at)
        val x = view.totalPaddingLeft + view.layout.getPrimaryHorizontal(at) + 2
        val y = view.totalPaddingTop + (view.layout.getLineTop(line) + view.layout.getLineBottom(line)) / 2f
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        }
        settle()
    }

    /** The bank card the user binds: the backend's binding invoice, paid as the bank pays it. */
    fun bindBankCard(server: BackendServer, accessToken: String) {
        post(server, "mobile/Card/RegisterCard", accessToken, "{}".toRequestBody("application/json".toMediaType()))
        server.payInvoice("Привязка банковской карты")
    }

    /** A request of a page's main frame for the address, as a web view hands it to its client. */
    fun mainFrameRequest(url: String) = object : WebResourceRequest {
        override fun getUrl() = url.toUri()
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** The app's saved state, as the app reads and writes it. */
    fun appState(): AppStateSourceImpl = RuntimeEnvironment.getApplication().let { app ->
        AppStateSourceImpl(DataDIModule.providePinkMan(app), DataDIModule.providePref(app), HttpDIModule.provideMoshi())
    }

    /**
     * WorkManager keeps its instance in a static field, which outlives a test's application in the
     * shared JVM: dropped, the next app starts its own (with its own worker factory), as a new process does.
     */
    fun forgetWorkManager() = listOf("sDefaultInstance", "sDelegatedInstance").forEach {
        androidx.work.impl.WorkManagerImpl::class.java.getDeclaredField(it).apply { isAccessible = true }.set(null, null)
    }

    /** The device's network is up (validated), as WorkManager's network constraint wants it. */
    fun deviceOnline() = setNetwork(NetworkCapabilities.NET_CAPABILITY_INTERNET, NetworkCapabilities.NET_CAPABILITY_VALIDATED)

    /** The device's network: its transport and capabilities. */
    fun setNetwork(vararg capabilities: Int, transport: Int = NetworkCapabilities.TRANSPORT_CELLULAR) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val network = ShadowNetworkCapabilities.newInstance()
        shadowOf(network).addTransportType(transport)
        capabilities.forEach { shadowOf(network).addCapability(it) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, network)
    }

    /** The web view of the web action screen shown now. */
    fun FragmentActivity.webPage(): WebView =
        shownScreen()!!.requireView().findViewById<ViewGroup>(ru.renremex.gorodpay.webaction.R.id.web_view_container).getChildAt(0) as WebView

    /** The main looper's clock moved on by the millis, a tenth of a second at a time. */
    fun settle(millis: Long) = repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(5)
    }

    /** The activity's window drawn into target/<name>.png, to be looked at. */
    fun picture(activity: Activity, name: String) {
        settle(300)
        savePicture(activity.window.decorView, name)
    }

    /** Taps the map view at the point of the map, as a finger does; false while the map or anything drawn there is missing. */
    fun tapOnMap(activity: Activity, mapView: Int, point: Pair<Double, Double>): Boolean {
        var map: ru.dgis.sdk.map.Map? = null
        val view = activity.findViewById<ru.dgis.sdk.map.MapView>(mapView)
        view.getMapAsync { map = it }
        shadowOf(Looper.getMainLooper()).idle()
        val camera = map?.camera ?: return false
        val toScreen = camera.javaClass.getDeclaredMethod("geoToScreen", GeoPoint::class.java).apply { isAccessible = true }
        val (x, y) = toScreen.invoke(camera, GeoPoint(point.first, point.second)) as FloatArray
        var hit = false
        map!!.getRenderedObjects(ScreenPoint(x, y), ScreenDistance(5f)).onResult { hit = it.isNotEmpty() }
        if (!hit) return false
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        return true
    }
}
