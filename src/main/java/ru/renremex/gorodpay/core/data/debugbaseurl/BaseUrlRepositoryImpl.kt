/*
 * Keeps the chosen base URL type in SharedPreferences and mirrors it in a state flow for
 * observers. Every change is written to preferences first, then published to the flow, and then
 * all Replica caches are cleared so data loaded from the previous backend is discarded.
 */
package ru.renremex.gorodpay.core.data.debugbaseurl

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.client.clearAll
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType.Dev
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType.Stage
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType.StageOld

private const val BASE_URL_TYPE_KEY = "BASE_URL_TYPE_KEY"

class BaseUrlRepositoryImpl @Inject constructor(
    private val preferences: SharedPreferences,
    private val replicaClient: ReplicaClient,
) : BaseUrlRepository {

    /**
     * Reads preferences on every access. A missing key or an unrecognised stored name both fall
     * back to Stage.
     */
    override val baseUrlType: BaseUrlType
        get() = when (preferences.getString(BASE_URL_TYPE_KEY, BaseUrlType.Stage.name)) {
            Stage.name -> Stage
            StageOld.name -> StageOld
            Dev.name -> Dev
            else -> Stage
        }

    /**
     * Seeded once from preferences at construction. After that, only updateBaseUrlType changes it.
     */
    private val _selectedBaseUrlType = MutableStateFlow(this.baseUrlType)

    override val selectedBaseUrlType: Flow<BaseUrlType> = _selectedBaseUrlType

    override suspend fun updateBaseUrlType(type: BaseUrlType) {
        // commit = true writes synchronously, so the new name is persisted before observers are
        // notified.
        preferences.edit(commit = true) {
            putString(BASE_URL_TYPE_KEY, type.name)
        }
        _selectedBaseUrlType.value = type
        // Runs after the flow update, so cached responses from the old backend are dropped once
        // the new type is visible.
        replicaClient.clearAll()
    }
}
