/*
 * Tokens of one OAuth2 sign-in: ID, access and refresh tokens, the token type and the lifetime in
 * seconds. Its string form is what the account store keeps: the token's JSON encrypted with
 * AES-GCM under a key of this install (a random 256-bit key kept in the SDK's own preferences), as
 * Base64 of IV and cipher text. fromString reverses it. A string that does not decrypt, or whose
 * JSON lacks a field, throws.
 */
package ru.ralveto.sdk.objects

import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import org.json.JSONException
import org.json.JSONObject
import ru.ralveto.sdk.GidServiceLocator
import ru.ralveto.sdk.PrefsFactory

data class OpenAuthToken(
    val idToken: String,
    val accessToken: String,
    val tokenType: String,
    val refreshToken: String,
    val expiresIn: Long
) {

    /**
     * Each call draws a new IV, so two calls give different text for the same token; both read
     * back to it.
     */
    override fun toString(): String {
        val json = JSONObject()
            .put(KEY_ID_TOKEN, idToken)
            .put(KEY_ACCESS_TOKEN, accessToken)
            .put(KEY_TOKEN_TYPE, tokenType)
            .put(KEY_REFRESH_TOKEN, refreshToken)
            .put(KEY_EXPIRES_IN, expiresIn)
        return encrypt(json.toString())
    }

    companion object {
        private const val KEY_ID_TOKEN = "id_token"
        private const val KEY_ACCESS_TOKEN = "access_token"
        private const val KEY_TOKEN_TYPE = "token_type"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_EXPIRES_IN = "expires_in"

        private const val PREFERENCES_NAME = "GidTokenKey"
        private const val KEY_SECRET = "gid.token_key"
        private const val TRANSFORMATION = "AES/GCM/NoPadding"
        private const val ALGORITHM = "AES"
        private const val KEY_SIZE = 256
        private const val IV_SIZE = 12
        private const val TAG_BITS = 128

        @Throws(JSONException::class)
        fun fromString(value: String): OpenAuthToken {
            val json = JSONObject(decrypt(value))
            return OpenAuthToken(
                idToken = json.getString(KEY_ID_TOKEN),
                accessToken = json.getString(KEY_ACCESS_TOKEN),
                tokenType = json.getString(KEY_TOKEN_TYPE),
                refreshToken = json.getString(KEY_REFRESH_TOKEN),
                expiresIn = json.getLong(KEY_EXPIRES_IN)
            )
        }

        private fun encrypt(text: String): String {
            val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, iv))
            val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
            return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
        }

        private fun decrypt(value: String): String {
            val bytes = Base64.decode(value, Base64.NO_WRAP)
            val cipher = Cipher.getInstance(TRANSFORMATION)
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_SIZE))
            return String(cipher.doFinal(bytes, IV_SIZE, bytes.size - IV_SIZE), Charsets.UTF_8)
        }

        /**
         * Made on first use and committed before it is used, so every later call reads the same key.
         */
        @Synchronized
        private fun secretKey(): SecretKey {
            val preferences: SharedPreferences =
                GidServiceLocator.inject(PrefsFactory::class.java).create(PREFERENCES_NAME)
            val stored = preferences.getString(KEY_SECRET, null)
            if (stored != null) {
                return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), ALGORITHM)
            }
            val key = KeyGenerator.getInstance(ALGORITHM).apply { init(KEY_SIZE) }.generateKey()
            preferences.edit()
                .putString(KEY_SECRET, Base64.encodeToString(key.encoded, Base64.NO_WRAP))
                .commit()
            return key
        }
    }
}
