/*
 * The core repositories over the replica cache: stories are fetched per municipality (none is key
 * -1), sorted and mapped into slides, served from the cache until asked fresh; a change of backend
 * is stored, published and drops every cached response.
 */
package ru.renremex.gorodpay.core

import android.content.Context
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import me.aartikov.replica.client.ReplicaClient
import me.aartikov.replica.single.Fetcher
import me.aartikov.replica.single.ReplicaSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.renremex.gorodpay.core.data.api.stories.LinkType
import ru.renremex.gorodpay.core.data.api.stories.StoriesRepositoryImpl
import ru.renremex.gorodpay.core.data.api.stories.StoriesService
import ru.renremex.gorodpay.core.data.api.stories.StoryComponentResponse
import ru.renremex.gorodpay.core.data.api.stories.StoryResponse
import ru.renremex.gorodpay.core.data.api.stories.StoryStatus
import ru.renremex.gorodpay.core.data.debugbaseurl.BaseUrlRepositoryImpl
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType
import ru.renremex.gorodpay.core.domain.model.storiesmodel.LinkFlowType

@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    /**
     * Records the municipality id of each call, so the test can count how often the network is
     * reached. Stories come back in reverse sortOrder, so correct output proves that sorting
     * happens.
     */
    private class FakeStoriesService : StoriesService {
        val requests = mutableListOf<Long?>()

        override suspend fun getStories(
            municipalityId: Long?,
            page: Int,
            pageSize: Int,
            apiVersion: String,
        ): List<StoryResponse> {
            requests += municipalityId
            return listOf(story("late", sortOrder = 2), story("early", sortOrder = 1))
        }
    }

    @Test
    fun storiesAreSortedCachedPerMunicipalityAndReloadedWhenFresh() = runBlocking {
        val service = FakeStoriesService()
        // A new ReplicaClient per test starts with an empty cache.
        val repository = StoriesRepositoryImpl(ReplicaClient(), service, "https://host/")

        // Sorted by ascending sortOrder: early (1) comes before late (2).
        assertEquals(listOf("early", "late"), repository.get(null, fresh = false).map { it.id })
        // The same null key with fresh = false is served from the cache, so no request is
        // recorded.
        repository.get(null, fresh = false)
        // Key 7 has its own cache entry, so this call reaches the service.
        repository.get(7L, fresh = false)
        // fresh = true reloads even though null is already cached.
        repository.get(null, fresh = true)

        assertEquals(listOf(null, 7L, null), service.requests)
    }

    @Test
    fun storyIsItsOwnFirstSlideThenItsComponentsByPosition() = runBlocking {
        // Components arrive out of position order, 2 before 1.
        val service = object : StoriesService {
            override suspend fun getStories(municipalityId: Long?, page: Int, pageSize: Int, apiVersion: String) =
                listOf(
                    story("s", sortOrder = 1, components = listOf(component("second", 2), component("first", 1)))
                )
        }
        val story = StoriesRepositoryImpl(ReplicaClient(), service, "https://host/").get(5L, fresh = false).single()

        // The preview URL joins the base URL, a resize path whose two %d size placeholders are
        // left unfilled, and the story's preview file under the static path.
        assertEquals("https://host/rx/insecure/fill/%d/%d/sm/0/plain/https://host/static/preview.png", story.previewImage)
        // The story's own title is the first slide; its components follow sorted by position, 1
        // before 2.
        assertEquals(listOf("title s", "first", "second"), story.components.map { it.title })
        // Only the first slide, built from the story itself, carries the preview title, the static
        // image path and the mapped link type.
        assertEquals("preview s", story.components.first().previewTitle)
        assertEquals("https://host/static/s.png", story.components.first().image)
        assertEquals(LinkFlowType.HYPERLINK, story.components.first().linkType)
    }

    @Test
    fun unknownStoredBackendFallsBackToStageAndAChangeDropsCachedData() = runBlocking {
        // Real SharedPreferences backed by the Robolectric application.
        val context: Context = RuntimeEnvironment.getApplication()
        val preferences = context.getSharedPreferences("base_url_test", Context.MODE_PRIVATE)
        // The stored name matches no BaseUrlType. commit writes it synchronously, so the
        // repository reads it at construction.
        preferences.edit().putString("BASE_URL_TYPE_KEY", "Removed").commit()
        val client = ReplicaClient()
        var loads = 0
        // With staleTime null the data never goes stale, so getData fetches again only after the
        // cache is cleared. loads counts the fetches; this first call makes it 1.
        val cached = client.createReplica("cached", ReplicaSettings(staleTime = null), fetcher = Fetcher { ++loads })
        cached.getData()
        val repository = BaseUrlRepositoryImpl(preferences, client)

        // An unrecognised stored name falls back to Stage.
        assertEquals(BaseUrlType.Stage, repository.baseUrlType)

        repository.updateBaseUrlType(BaseUrlType.Dev)

        assertEquals(BaseUrlType.Dev, repository.selectedBaseUrlType.first())
        assertEquals("Dev", preferences.getString("BASE_URL_TYPE_KEY", null))
        // A value of 2 means the backend change cleared the replica's data and forced a second
        // fetch.
        assertEquals(2, cached.getData())
    }

    private companion object {
        /**
         * Fills every field of a response; only id, sortOrder and components vary between calls.
         */
        fun story(id: String, sortOrder: Int, components: List<StoryComponentResponse>? = null) = StoryResponse(
            id = id, createdUtc = Date(0), status = StoryStatus.PUBLISH, title = "title $id",
            previewTitle = "preview $id", text = null, image = "$id.png", previewImage = "preview.png",
            linkValue = "https://example.org", buttonText = null, isAutoPlayStory = false,
            linkType = LinkType.HYPERLINK, components = components, sortOrder = sortOrder,
            contactId = null, senderSystem = null,
        )

        fun component(title: String, position: Int) = StoryComponentResponse(
            createdUtc = null, title = title, text = null, image = null, linkValue = null,
            buttonText = null, linkType = LinkType.NONE, position = position,
        )
    }
}
