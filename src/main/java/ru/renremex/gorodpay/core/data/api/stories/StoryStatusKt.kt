/*
 * Translates an API story status into the domain status of the same name, one to one.
 */
package ru.renremex.gorodpay.core.data.api.stories

import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryFlowStatus

/**
 * Because the when is exhaustive, a new StoryStatus constant won't compile until it is mapped
 * here.
 */
fun StoryStatus.toFlowType(): StoryFlowStatus {
    return when(this) {
        StoryStatus.NONE -> StoryFlowStatus.NONE
        StoryStatus.PUBLISH -> StoryFlowStatus.PUBLISH
        StoryStatus.HIDDEN -> StoryFlowStatus.HIDDEN
    }
}
