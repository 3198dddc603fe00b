/*
 * Contract for reading and changing the active backend base URL type, both as a one-off value and
 * as a stream.
 */
package ru.renremex.gorodpay.core.data.debugbaseurl

import kotlinx.coroutines.flow.Flow
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType

interface BaseUrlRepository {

    val baseUrlType: BaseUrlType

    val selectedBaseUrlType: Flow<BaseUrlType>

    suspend fun updateBaseUrlType(type: BaseUrlType)
}
