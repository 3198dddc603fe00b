/*
 * Generates a PKCE code verifier and its SHA-256 challenge, and keeps both in the GidCipher
 * SharedPreferences file. encrypt must run before verifier or challenge return anything but an
 * empty string. Each later encrypt replaces the pair, and both keys are written in one edit.
 */
package ru.ralveto.sdk.datalayer

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.core.content.edit
import java.security.MessageDigest
import java.security.SecureRandom
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory

open class GidCipher {

    protected val context: Context by GidServiceLocator.inject()

    private val prefsFactory: PrefsFactory by GidServiceLocator.inject()

    private val preferences: SharedPreferences by lazy {
        prefsFactory.create(PREFERENCES_NAME)
    }

    // Creates a new verifier and its SHA-256 challenge and stores both.
    fun encrypt() {
        val verifier = createVerifier()
        val challenge = createCodeChallenge(verifier)
        // commit = true writes both keys to disk before encrypt returns, instead of the
        // asynchronous apply.
        preferences.edit(commit = true) {
            putString(KEY_VERIFIER, verifier)
            putString(KEY_CHALLENGE, challenge)
        }
    }

    fun method(): String = METHOD

    fun verifier(): String = preferences.getString(KEY_VERIFIER, null) ?: ""

    fun challenge(): String = preferences.getString(KEY_CHALLENGE, null) ?: ""

    protected fun createVerifier(): String {
        val secureRandom = SecureRandom()
        // 32 random bytes encode to 43 base64url characters, since padding is dropped.
        val bytes = ByteArray(VERIFIER_SIZE)
        secureRandom.nextBytes(bytes)
        return base64URLEncode(bytes)
    }

    protected fun createCodeChallenge(verifier: String): String {
        // ASCII is enough because the verifier contains only base64url characters; the 32-byte
        // digest also encodes to 43 characters.
        val bytes = verifier.toByteArray(charset = Charsets.US_ASCII)
        val messageDigest = MessageDigest.getInstance(SHA_256)
        messageDigest.update(bytes, 0, bytes.size)
        val digest = messageDigest.digest()
        return base64URLEncode(digest)
    }

    protected fun base64URLEncode(bytes: ByteArray): String {
        // URL_SAFE swaps + and / for - and _, NO_PADDING drops =, and NO_WRAP avoids line breaks,
        // so the values can go into a URL or form field unchanged.
        return Base64.encodeToString(bytes, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }

    companion object {
        protected const val PREFERENCES_NAME = "GidCipher"
        protected const val METHOD = "sha256"
        protected const val VERIFIER_SIZE = 32
        protected const val SHA_256 = "SHA-256"
        protected const val KEY_VERIFIER = "GID_CIPHER.VERIFIER"
        protected const val KEY_CHALLENGE = "GID_CIPHER.CHALLENGE"
    }
}
