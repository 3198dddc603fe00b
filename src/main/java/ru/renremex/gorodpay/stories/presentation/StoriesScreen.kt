/*
 * Builds a Cicerone screen that creates a StoriesFragment and hands it the story list, start index
 * and playback flags packed into one StoriesScreenModel argument.
 */
package ru.renremex.gorodpay.stories.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.stories.domain.StoriesScreenModel

/**
 * currentStory defaults to the first story, and component swiping stays on unless turned off.
 */
fun storiesScreen(
    stories: List<StoryModel>,
    currentStory: Int = 0,
    isAutoPlayStory: Boolean,
    canSwipeStoryComponents: Boolean = true
) = FragmentScreen {
    StoriesFragment().apply {
        setArgs(
            StoriesScreenModel(
                stories = stories,
                currentStory = currentStory,
                isAutoPlayStory = isAutoPlayStory,
                canSwipeStoryComponents = canSwipeStoryComponents
            )
        )
    }
}
