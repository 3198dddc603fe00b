/*
 * Turns string resources or raw strings into implicit intents that open a chat, a web link, a mail
 * composer, an image share or viewer, or this app's system settings page. Each public extension
 * resolves its input to strings and passes them to a private intent builder. A null intent means
 * nothing is launched. Any other intent is wrapped in a chooser, and a missing handler is ignored.
 * The deeplink and package-launch helpers skip the chooser and report a missing handler through
 * the caller's callback instead.
 */
package ru.renremex.gorodpay.coreui.utils.intentutils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import ru.renremex.gorodpay.coreui.R
import timber.log.Timber

private const val TELEGRAM_CHAT_LINK_BASE = "tg://resolve?domain="
private const val WHATSAPP_CHAT_LINK_BASE = "https://api.whatsapp.com/send?phone="
private const val HTTP = "http://"
private const val HTTPS = "https://"
private const val EMAIL_SEND_ADDRESS_KEY = "EMAIL_SEND_ADDRESS"
private const val EMAIL_SUBJECT_KEY = "EMAIL_SUBJECT"

// WhatsApp
fun Context.actionWhatsappChat(
    @StringRes
    phoneRes: Int
) = startActivityIfResolved(phoneRes, ::getWhatsappIntent)

/**
 * A blank phone string gives null, so an empty resource opens nothing; the intent is built first
 * and then dropped in that case.
 */
private fun getWhatsappIntent(
    phone: String
): Intent? {
    val intent = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse("$WHATSAPP_CHAT_LINK_BASE$phone"))
    return if (phone.isBlank()) null else intent
}

// Telegram
fun Context.actionTelegramChat(
    @StringRes
    accountRes: Int
) = startActivityIfResolved(accountRes, ::getTelegramIntent)

private fun getTelegramIntent(
    account: String
): Intent? {
    val intent = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse("$TELEGRAM_CHAT_LINK_BASE$account"))
    return if (account.isBlank()) null else intent
}

// View
fun Context.actionViewLink(
    @StringRes
    linkRes: Int
) = startActivityIfResolved(linkRes, ::getViewLinkIntent)

fun Context.actionViewLink(
    link: String
) = startActivityIfResolved(link, ::getViewLinkIntent)

/**
 * Only an empty link gives null. A whitespace-only link is still prefixed and launched, unlike the
 * blank check used for the chat targets.
 */
private fun getViewLinkIntent(
    link: String
): Intent? {
    val intent = Intent(Intent.ACTION_VIEW)
        .setData(Uri.parse(link.prepareLink()))
    return if (link.length > 0) intent else null
}

private fun String.prepareLink() =
    if (startsWith(HTTP) || startsWith(HTTPS)) this else "$HTTP$this"

// E-mail
fun Context.actionEmail(
    @StringRes
    toEmailRes: Int,
    @StringRes
    emailSubjectRes: Int = R.string.common_contact_email_subject
) = startActivityIfResolved(
    mapOf(
        EMAIL_SEND_ADDRESS_KEY to toEmailRes,
        EMAIL_SUBJECT_KEY to emailSubjectRes
    ),
    ::getEmailIntent
)

/**
 * Both resource ids arrive already resolved to strings under the keys set in actionEmail. A null
 * or empty address gives null.
 */
private fun getEmailIntent(
    data: Map<String, String>
): Intent? {
    val intent = Intent(Intent.ACTION_SENDTO)
        .setData(Uri.parse("mailto:${data[EMAIL_SEND_ADDRESS_KEY]}?subject=${data[EMAIL_SUBJECT_KEY]}"))
    return if (data[EMAIL_SEND_ADDRESS_KEY].isNullOrEmpty()) null else intent
}

// Share image
fun Context.actionShareImage(
    imagePath: String
) = startActivityIfResolved(imagePath, ::getImageShareIntent)

/**
 * This builder always returns an intent, so sharing reaches the chooser even for an empty path.
 */
private fun getImageShareIntent(
    imagePath: String
): Intent = Intent(Intent.ACTION_SEND)
    .setType("image/jpeg")
    .putExtra(Intent.EXTRA_STREAM, Uri.parse(imagePath))

// View image
fun Context.actionViewImage(
    imagePath: String
) = startActivityIfResolved(imagePath, ::getImageViewIntent)

private fun getImageViewIntent(
    imagePath: String
): Intent = Intent(Intent.ACTION_VIEW)
    .setDataAndType(Uri.parse(imagePath), "image/*")

// Settings
fun Context.actionApplicationSettings() = startActivityIfResolved(packageName, ::getApplicationSettingsIntent)

/**
 * Gets the caller's own packageName, so the details page shown is always this application's.
 */
private fun getApplicationSettingsIntent(
    appPackage: String
): Intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    .setData(Uri.parse("package:$appPackage"))

// Helpers
private fun Context.startActivityIfResolved(
    data: String,
    intentCreator: (data: String) -> Intent?
) {
    // A null from the builder is the only case where this overload launches nothing.
    intentCreator(data)?.let { startActivityResolving(it) }
}

private fun Context.startActivityResolving(
    intent: Intent
) {
    try {
        // Any ActivityNotFoundException is swallowed, so callers get no signal that nothing
        // opened.
        startActivity(Intent.createChooser(intent, getString(R.string.common_choose_app)))
    } catch (e: ActivityNotFoundException) {
        // No app can handle the intent; silently ignored
    }
}

/**
 * The id is resolved before delegating, so an unknown id fails in getString instead of being
 * ignored.
 */
private fun Context.startActivityIfResolved(
    @StringRes
    dataRes: Int,
    intentCreator: (data: String) -> Intent?
) = startActivityIfResolved(getString(dataRes), intentCreator)

private fun Context.startActivityIfResolved(
    data: Map<String, Int>,
    intentCreator: (data: Map<String, String>) -> Intent?
) {
    // mapValues keeps each key and replaces its resource id with the text, so the builder can look
    // up values by the same keys.
    intentCreator(data.mapValues { getString(it.value) })?.let { startActivityResolving(it) }
}

/**
 * When the fragment has no activity, nothing starts, the result is null and the callback is not
 * run.
 */
fun Fragment.openDeeplink(link: String, deepLinkTargetNotFoundCallBack: () -> Unit): Unit? =
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity?.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
        deepLinkTargetNotFoundCallBack()
    }

fun Activity.openDeeplink(link: String, deepLinkTargetNotFoundCallBack: () -> Unit) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
        deepLinkTargetNotFoundCallBack()
    }
}

fun Fragment.openAppByPackageName(packageName: String, packageNotFoundCallBack: () -> Unit) {
    try {
        // A null launch intent (no launcher entry, or no host activity) is turned into
        // ActivityNotFoundException, so the same catch logs it and runs the callback.
        activity?.packageManager?.getLaunchIntentForPackage(packageName)
            ?.apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP) }
            ?.run { startActivity(this) }
            ?: throw ActivityNotFoundException()
    } catch (e: ActivityNotFoundException) {
        Timber.e(e)
        packageNotFoundCallBack()
    }
}
