/*
 * Loads stories for a municipality; null means none, and refresh forces a reload.
 */
package ru.renremex.gorodpay.core.data.api.stories

import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel

interface StoriesRepository {
    suspend fun get(municipalityId: Long?, fresh: Boolean): List<StoryModel>
    suspend fun refresh(municipalityId: Long?)
}
