/*
 * The addresses of the servers the app talks to, as a setting rather than fixed addresses: the
 * app's backend, the places catalogue, the bank-apps list host, the taxi-price API and the sign-in
 * server. Each is read once at start from a JVM system property when one is set (runs and tests
 * point them at the stand-ins on this machine that way), and otherwise from the app's string
 * resources (values/strings_app.xml, and the sign-in SDK's gid_base_url). The application fills it
 * before its graph is built, so every Retrofit provider reads a filled value.
 */
package ru.renremex.gorodpay.data

import android.content.Context
import androidx.annotation.StringRes
import ru.renremex.gorodpay.R

object ServerUrls {

    const val BASE_URL_PROPERTY = "gorodpay.baseUrl"
    const val CATALOG_URL_PROPERTY = "gorodpay.catalogUrl"
    const val NSPK_URL_PROPERTY = "gorodpay.nspkUrl"
    const val TAXI_URL_PROPERTY = "gorodpay.taxiUrl"
    const val GID_URL_PROPERTY = "gorodpay.gidUrl"

    /**
     * The app's own API; Retrofit wants it to end with a slash.
     */
    lateinit var baseUrl: String
        private set

    lateinit var catalogUrl: String
        private set

    lateinit var nspkUrl: String
        private set

    lateinit var taxiUrl: String
        private set

    /**
     * The sign-in server: both the SDK's base URL and its backend base URL.
     */
    lateinit var gidUrl: String
        private set

    fun init(context: Context) {
        baseUrl = read(context, BASE_URL_PROPERTY, R.string.server_base_url)
        catalogUrl = read(context, CATALOG_URL_PROPERTY, R.string.server_catalog_url)
        nspkUrl = read(context, NSPK_URL_PROPERTY, R.string.server_nspk_url)
        taxiUrl = read(context, TAXI_URL_PROPERTY, R.string.server_taxi_url)
        gidUrl = read(context, GID_URL_PROPERTY, R.string.gid_base_url)
    }

    /**
     * A blank property counts as unset.
     */
    private fun read(context: Context, property: String, @StringRes default: Int): String =
        System.getProperty(property)?.takeIf { it.isNotBlank() } ?: context.getString(default)
}
