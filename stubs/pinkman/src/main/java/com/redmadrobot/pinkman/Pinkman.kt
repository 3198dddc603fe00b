/*
 * Stand-in for Pinkman (not served), written from its callers in the app's data module: a PIN
 * store in SharedPreferences of the given name. It creates, checks and removes one PIN and tells
 * whether one is set. The PIN itself is never stored: only a random salt and the PIN's PBKDF2
 * hash (HMAC-SHA256) with that salt.
 */
package com.redmadrobot.pinkman

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

private const val KEY_SALT = "pin_salt"
private const val KEY_HASH = "pin_hash"
private const val SALT_SIZE_BYTES = 16
private const val HASH_SIZE_BITS = 256
private const val HASH_ITERATIONS = 10_000
private const val HASH_ALGORITHM = "PBKDF2WithHmacSHA256"

class Pinkman(
    context: Context,
    config: Config,
    storageName: String,
) {

    /**
     * encryptedStorage: the salt and hash go to EncryptedSharedPreferences (a key in the Android
     * keystore) instead of plain SharedPreferences.
     */
    class Config(val encryptedStorage: Boolean)

    private val preferences: SharedPreferences = if (config.encryptedStorage) {
        val masterKey = MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        EncryptedSharedPreferences.create(
            context,
            storageName,
            masterKey,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
        )
    } else {
        context.getSharedPreferences(storageName, Context.MODE_PRIVATE)
    }

    /**
     * Saves the PIN's hash under a new salt. With overwrite false an existing PIN is kept and the
     * call fails.
     */
    fun createPin(pin: String, overwrite: Boolean) {
        require(pin.isNotEmpty()) { "PIN is empty" }
        check(overwrite || !isPinSet()) { "PIN is already set" }
        val salt = ByteArray(SALT_SIZE_BYTES).also { SecureRandom().nextBytes(it) }
        preferences.edit()
            .putString(KEY_SALT, salt.encode())
            .putString(KEY_HASH, hash(pin, salt).encode())
            .commit()
    }

    /**
     * False when no PIN is set; the hashes are compared in constant time.
     */
    fun isValidPin(pin: String): Boolean {
        val salt = preferences.getString(KEY_SALT, null)?.decode() ?: return false
        val stored = preferences.getString(KEY_HASH, null)?.decode() ?: return false
        return MessageDigest.isEqual(stored, hash(pin, salt))
    }

    fun isPinSet(): Boolean =
        preferences.contains(KEY_HASH) && preferences.contains(KEY_SALT)

    fun removePin() {
        preferences.edit()
            .remove(KEY_SALT)
            .remove(KEY_HASH)
            .commit()
    }

    private fun hash(pin: String, salt: ByteArray): ByteArray {
        val spec = PBEKeySpec(pin.toCharArray(), salt, HASH_ITERATIONS, HASH_SIZE_BITS)
        try {
            return SecretKeyFactory.getInstance(HASH_ALGORITHM).generateSecret(spec).encoded
        } finally {
            spec.clearPassword()
        }
    }

    private fun ByteArray.encode(): String = Base64.encodeToString(this, Base64.NO_WRAP)

    private fun String.decode(): ByteArray = Base64.decode(this, Base64.NO_WRAP)
}
