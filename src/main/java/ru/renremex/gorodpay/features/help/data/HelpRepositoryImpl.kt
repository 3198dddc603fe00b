/*
 * Backs the repository with one Replica that loads the FAQ through HelpService and maps the
 * response to domain question themes.
 */
package ru.renremex.gorodpay.features.help.data

import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.Replica
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.features.help.data.dto.toDomain
import ru.renremex.gorodpay.features.help.domain.QuestionTheme

internal class HelpRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: HelpService,
    @BaseUrl private val baseUrl: String
) : HelpRepository {

    /**
     * The replica is created once per repository instance. Loaded data counts as stale two hours
     * after it is fetched, so it gets reloaded after that rather than on every read.
     */
    override val faqReplica: Replica<List<QuestionTheme>> =
        replicaClient.createReplica(
            name = "help_questions",
            settings = ReplicaSettings(staleTime = 2.toDuration(DurationUnit.HOURS)),
            fetcher = Fetcher {
                // baseUrl is passed into the DTO mapping with the themes. If the request or the
                // mapping throws, the load fails and no list is produced.
                service.getFaq().questionThemes.toDomain(baseUrl)
            }
        )
}
