/*
 * Suspending typed reads of remote config values by key, one per type.
 */
package ru.renremex.gorodpay.core.data.config

interface RemoteConfigRepository {

    suspend fun getBoolean(key: String): Boolean

    suspend fun getLong(key: String): Long

    suspend fun getDouble(key: String): Double

    suspend fun getString(key: String): String
}
