/*
 * What the payment-side job tests (payment methods, the bank-app list, the stop list, the solvency
 * check, ride details and receipts) share: the user's start on home with their cards given through
 * the backend's own endpoints as the app's screens call them (a bank card's binding and its number
 * typed on the acquiring page, paid as the bank pays it; a subscription through the faster-payment
 * system, its bank chosen on the bank's page and paid), the bank apps a phone has installed, and the
 * screen as the user sees it: the shown texts of the activity's window and of the dialogs over it,
 * taps that reach the nearest view taking clicks, waits and the screen's picture under target/.
 */
package ru.renremex.gorodpay.presentation.paymentcards

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.time.Duration
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.renremex.gorodpay.data.DataDIModule
import ru.renremex.gorodpay.data.HttpDIModule
import ru.renremex.gorodpay.data.source.AppStateSourceImpl
import ru.renremex.gorodpay.presentation.AppTestSupport
import ru.renremex.gorodpay.presentation.AppTestSupport.shownScreen
import ru.renremex.gorodpay.presentation.main.MainActivity
import ru.renremex.gorodpay.features.home.presentation.HomeFragment
import ru.renremex.gorodpay.stubs.backend.BackendServer
import ru.renremex.gorodpay.stubs.backend.payInvoice

/** The backend's endpoints as the app's own screens call them, for a user's setup. */
internal class PaymentsBackend(private val server: BackendServer) {

    private val http = OkHttpClient()

    fun post(path: String, token: String, body: RequestBody = json("{}")): String =
        http.newCall(Request.Builder().url(server.baseUrl + path).post(body).header("Authorization", "Bearer $token").build())
            .execute().use { response ->
                val text = response.body?.string().orEmpty()
                check(response.isSuccessful) { "$path answered ${response.code}: $text" }
                text
            }

    fun json(text: String) = text.toRequestBody("application/json".toMediaType())

    /** A bank card binding: the register call, the number typed on the acquiring page, the bank paying it. */
    fun bindBankCard(session: AppTestSupport.Session, pan: String) {
        val invoice = JSONObject(post("mobile/Card/RegisterCard", session.accessToken)).getString("invoiceId")
        post("acquiring/$invoice", session.accessToken, FormBody.Builder().add("pan", pan).build())
        server.payInvoice("Привязка")
    }

    /** A subscription through the faster-payment system: its bank picked on the bank's page, paid by the bank. */
    fun subscribeSbp(session: AppTestSupport.Session, bankSchema: String) {
        val payload = JSONObject(post("mobile/PaymentCard/CreateSbpSubscriptionWithoutPayment", session.accessToken)).getString("qrcPayload")
        AppTestSupport.get(server, payload.removePrefix(server.baseUrl).substringBefore('?') + "?bank=$bankSchema", session.accessToken)
        server.payInvoice("Подписка СБП")
    }

    /** The user's saved payment methods on the backend. */
    fun paymentMethods(session: AppTestSupport.Session): List<JSONObject> =
        JSONArray(AppTestSupport.get(server, "mobile/PaymentCard/GetUserCards", session.accessToken))
            .let { list -> (0 until list.length()).map { list.getJSONObject(it) } }

    /** The user's bank cards on the backend, as the dashboard lists them. */
    fun bankCards(session: AppTestSupport.Session): List<JSONObject> =
        JSONObject(AppTestSupport.get(server, "mobile/Dashboard/GET", session.accessToken)).getJSONArray("bankCards")
            .let { list -> (0 until list.length()).map { list.getJSONObject(it) } }
}

/** The banks the backend's bank-app list names (seed.json): each one's app, installed on the phone. */
internal object BankApps {

    /** Installs a bank's app: its activity opens links of the bank's scheme, under the bank's name and icon. */
    fun install(packageName: String, label: String, schema: String, color: Int) {
        val app = RuntimeEnvironment.getApplication()
        val packages = shadowOf(app.packageManager)
        val application = ApplicationInfo().apply {
            this.packageName = packageName
            nonLocalizedLabel = label
        }
        packages.installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = application
        })
        packages.setApplicationIcon(packageName, GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(color)
            setSize(48, 48)
        })
        val component = ComponentName(packageName, "$packageName.PayActivity")
        packages.addOrUpdateActivity(ActivityInfo().apply {
            this.packageName = packageName
            name = component.className
            applicationInfo = application
            nonLocalizedLabel = label
            exported = true
        })
        packages.addIntentFilterForActivity(component, IntentFilter(android.content.Intent.ACTION_VIEW).apply {
            addCategory(android.content.Intent.CATEGORY_DEFAULT)
            addCategory(android.content.Intent.CATEGORY_BROWSABLE)
            addDataScheme(schema)
        })
    }
}

/** The screen as the user sees it, with the taps they make. */
internal class PaymentsScreen(private val controller: ActivityController<MainActivity>, private val area: String) {

    val activity: FragmentActivity get() = controller.get()

    /** The activity's window and the windows of the dialogs shown over it. */
    fun windows(): List<View> =
        listOf(activity.window.decorView) + dialogs().mapNotNull { it.dialog?.window?.decorView }

    /** The dialog fragments shown, the activity's and those its screens added. */
    fun dialogs(): List<DialogFragment> =
        (activity.supportFragmentManager.fragments + activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments })
            .filterIsInstance<DialogFragment>().filter { it.isAdded && it.dialog?.isShowing == true }

    fun shown(): List<View> = windows().flatMap { it.allShown() }

    fun texts(): List<String> = shown().filterIsInstance<TextView>().map { it.text.toString() }

    fun text(text: String): View? = shown().lastOrNull { it is TextView && it.text.toString() == text }

    fun textStarting(prefix: String): View? = shown().lastOrNull { it is TextView && it.text.toString().startsWith(prefix) }

    fun byId(id: Int): View? = shown().lastOrNull { it.id == id }

    /** The button a composite view of the app's (a payment layout, an action button) holds. */
    fun buttonIn(view: View): View = view.allShown().last { it is android.widget.Button }

    fun screenName(): String? = activity.shownScreen()?.takeIf { it.view != null }?.javaClass?.simpleName

    fun waitFor(what: String, timeoutMillis: Long = 20_000, condition: () -> Boolean) = try {
        AppTestSupport.waitUntil(what, timeoutMillis, condition)
    } catch (e: AssertionError) {
        println("SHOWN ${screenName()} " + texts() + " FRAGMENTS " + activity.supportFragmentManager.fragments)
        throw e
    }

    fun waitForText(text: String): View {
        waitFor("\"$text\" shown") { text(text) != null }
        return text(text)!!
    }

    fun waitForScreen(name: String) = waitFor("screen $name") { screenName() == name }

    /** Waits as the screens' polling does: the main looper's clock moves on a second at a time. */
    fun waitWhileTheClockRuns(what: String, condition: () -> Boolean) = waitFor(what, 60_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        condition()
    }

    /**
     * A tap on a view: the click goes to the nearest view around it that takes clicks. A user's taps
     * are more than a moment apart (the app's buttons ignore a second tap within 400 ms).
     */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        var target: View? = view
        while (target != null && !target.hasOnClickListeners() && target !is android.widget.CompoundButton) target = target.parent as? View
        check(target != null) { "nothing takes the tap on $view" }
        target.performClick()
        settle()
    }

    fun tapText(text: String) = tap(waitForText(text))

    /** A list's rows as the user scrolls through it: each row's title (titleId) and value (valueId). */
    fun rows(list: androidx.recyclerview.widget.RecyclerView, titleId: Int, valueId: Int): List<Pair<String, String>> =
        (0 until list.adapter!!.itemCount).mapNotNull { position ->
            list.scrollToPosition(position)
            settle()
            val row = list.layoutManager!!.findViewByPosition(position)
            val title = row?.findViewById<TextView>(titleId) ?: return@mapNotNull null
            title.text.toString() to row.findViewById<TextView>(valueId).text.toString()
        }

    fun settle() = repeat(10) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }

    /** The user leaves for another app (a bank's) and comes back: the activity stops and starts again. */
    fun comeBack() {
        controller.pause().stop()
        settle()
        controller.restart().start().resume()
        settle()
    }

    /** Saves the screen's picture (and those of its dialogs) under target/<area>-jobs/ to be looked at. */
    fun snap(name: String) {
        settle()
        windows().forEachIndexed { index, root ->
            if (root.width == 0 || root.height == 0) return@forEachIndexed
            val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            val file = File(System.getProperty("basedir", "."), "target/$area-jobs/$name${if (index > 0) "-$index" else ""}.png")
            file.parentFile.mkdirs()
            file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    companion object {

        /**
         * Starts the app signed in as a new user (notifications allowed, the stories not played on
         * their own) whose account beforeStart fills, and waits for home.
         */
        fun start(
            server: BackendServer,
            phone: String,
            area: String,
            beforeStart: (AppTestSupport.Session) -> Unit = {},
        ): Pair<PaymentsScreen, AppTestSupport.Session> {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val (controller, session) = AppTestSupport.startSignedIn(server, phone) { session ->
                AppStateSourceImpl(DataDIModule.providePinkMan(app), DataDIModule.providePref(app), HttpDIModule.provideMoshi())
                    .isAutoStoriesPlayed = true
                beforeStart(session)
            }
            val screen = PaymentsScreen(controller, area)
            screen.waitFor("home") { controller.get().shownScreen() is HomeFragment }
            return screen to session
        }
    }
}

internal fun View.allShown(): List<View> =
    if (!isShown) emptyList()
    else listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).allShown() } } ?: emptyList())
