/*
 * Exposes the selected municipality as a flow, which post replaces.
 */
package ru.renremex.gorodpay.core.domain.userinfo

import kotlinx.coroutines.flow.Flow
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality

interface UserInfoProvider {

    val municipality: Flow<Municipality?>

    fun post(value: Municipality?)

}
