/*
 * Applies executor results to the stories state. NextStory and PrevStory shift currentStoryIndex
 * by one with no bounds check here. TrackingUrlUpdated replaces trackingUrl, and a null value
 * clears it.
 */
package ru.renremex.gorodpay.stories.domain

import com.arkivanov.mvikotlin.core.store.Reducer

internal class StoriesReducer : Reducer<StoriesStore.State, StoriesStore.Result> {
    override fun StoriesStore.State.reduce(result: StoriesStore.Result): StoriesStore.State {
        return when (result) {
            is StoriesStore.Result.NextStory -> copy(currentStoryIndex = currentStoryIndex + 1)
            is StoriesStore.Result.PrevStory -> copy(currentStoryIndex = currentStoryIndex - 1)
            is StoriesStore.Result.TrackingUrlUpdated -> copy(trackingUrl = result.url)
        }
    }
}
