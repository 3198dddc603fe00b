/*
 * Abstracts a push provider's device token: reading it and discarding it.
 */
package ru.renremex.gorodpay.corefeatures.push.data.local

interface PushLocalService {
    suspend fun token(): String?

    suspend fun deleteToken()
}
