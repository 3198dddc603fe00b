/*
 * Caches story lists per municipality in a keyed Replica and fills it from StoriesService. get and
 * refresh turn a null id into key -1; when the replica needs data for a key, the fetcher turns -1
 * back into null, requests the first page, sorts it and converts it to StoryModel using baseUrl.
 */
package ru.renremex.gorodpay.core.data.api.stories

import javax.inject.Inject
import kotlin.time.Duration.Companion.hours
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.common.InvalidationMode
import me.aartikov.replica.keyed.KeyedFetcher
import me.aartikov.replica.keyed.KeyedPhysicalReplica
import me.aartikov.replica.keyed.KeyedReplicaSettings
import me.aartikov.replica.single.ReplicaSettings
import ru.renremex.gorodpay.core.data.annotation.BaseUrl
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel

class StoriesRepositoryImpl @Inject constructor(
    replicaClient: ReplicaClient,
    private val service: StoriesService,
    @BaseUrl private val baseUrl: String
) : StoriesRepository {

    /**
     * Created once in init and shared by get and refresh, so all callers of this instance see one
     * cache.
     */
    private val replica: KeyedPhysicalReplica<Long, List<StoryModel>>

    init {
        val fetcher: KeyedFetcher<Long, List<StoryModel>> =
            object : KeyedFetcher<Long, List<StoryModel>> {
                override suspend fun fetch(key: Long): List<StoryModel> {
                    // Key -1 stands for "no municipality"
                    val municipalityId = if(key == -1L) null else key
                    val response = service.getStories(
                        municipalityId = municipalityId,
                        page = FIRST_PAGE,
                        pageSize = PAGE_SIZE,
                        apiVersion = API_VERSION
                    )
                    // Ascending by sortOrder; sortedBy is stable, so ties keep the server's order.
                    val sortedStories = response.sortedBy { it.sortOrder }
                    return sortedStories.toStoriesFlowModelList(baseUrl)
                }
            }

        // Caps the replica at two child entries, one per municipality key.
        val settings = KeyedReplicaSettings<Long, List<StoryModel>>(2)

        replica = replicaClient.createKeyedReplica(
            name = "stories",
            settings = settings,
            fetcher = fetcher,
            childName = { "municipalityId = $it" },
            childSettings = { ReplicaSettings(1.hours) }
        )
    }

    /**
     * With fresh true the fetcher runs even if cached data is recent.
     */
    override suspend fun get(
        municipalityId: Long?,
        fresh: Boolean
    ): List<StoryModel> = replica.getData(municipalityId ?: -1L, fresh)

    override suspend fun refresh(municipalityId: Long?) {
        // RefreshAlways reloads this key at once, even when nothing is observing it.
        replica.invalidate(municipalityId ?: -1L, InvalidationMode.RefreshAlways)
    }

    companion object {
        /**
         * Only page 0 with at most 50 stories is requested, so the repository never holds more
         * than 50 per municipality.
         */
        private const val FIRST_PAGE = 0
        private const val PAGE_SIZE = 50
        private const val API_VERSION = "2.0"
    }
}
