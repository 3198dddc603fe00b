/*
 * Keeps the selected municipality in memory and passes its id to AppStateSource on every post.
 */
package ru.renremex.gorodpay.core.domain.userinfo

import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import ru.renremex.gorodpay.core.domain.model.settingsmodel.Municipality
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource

class UserInfoProviderImpl @Inject constructor(
    private val appStateSource: AppStateSource
) : UserInfoProvider {

    /**
     * Starts at null on each creation and is not read back from AppStateSource.
     */
    override val municipality: MutableStateFlow<Municipality?> = MutableStateFlow(null)

    override fun post(value: Municipality?) {
        municipality.value = value
        appStateSource.municipalityId = value?.id
    }

}
