/*
 * Maps decoded stories into domain StoryModel objects. The story's own fields become the first
 * slide, and its extra components follow in ascending position order. Every image path goes to
 * getImageAbsoluteUrl together with the given baseUrl.
 */
package ru.renremex.gorodpay.core.data.api.stories

import ru.renremex.gorodpay.core.data.utils.apiutils.getImageAbsoluteUrl
import ru.renremex.gorodpay.core.data.utils.apiutils.getStoryPreviewUrl
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryComponentModel
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel

fun StoryResponse.toFlowModel(baseUrl: String): StoryModel {
    val components = mutableListOf<StoryComponentModel>()
    // The story itself always supplies slide one, so the list is never empty.
    components.add(this.asStoryComponent(baseUrl))

    // A null components list adds nothing. Equal positions keep their received order, because
    // sortedBy is stable.
    this.components?.sortedBy { it.position }?.forEach {
        components.add(it.asStoryComponent(baseUrl))
    }

    // contactId is passed on as senderLogin. sortOrder is not carried into the model.
    return StoryModel(
        id = this.id,
        status = status.toFlowType(),
        previewImage = getStoryPreviewUrl(baseUrl, this.previewImage),
        components = components,
        isAutoPlayStory = isAutoPlayStory,
        contactId = contactId,
        senderSystem = senderSystem,
    )
}

fun List<StoryResponse>.toStoriesFlowModelList(baseUrl: String): List<StoryModel> {
    return this.map {
        it.toFlowModel(baseUrl)
    }
}

private fun StoryResponse.asStoryComponent(baseUrl: String): StoryComponentModel {
    // Each title falls back to the other. For example, previewTitle "A" with a null title gives
    // "A" for both storyTitle and imageTitle.
    return StoryComponentModel(
        createdUtc = this.createdUtc,
        previewTitle = this.previewTitle ?: this.title,
        title = this.title ?: this.previewTitle,
        text = this.text,
        image = this.image?.let { getImageAbsoluteUrl(baseUrl, it) },
        linkValue = this.linkValue,
        buttonText = this.buttonText,
        linkType = this.linkType.toFlowType()
    )
}

private fun StoryComponentResponse.asStoryComponent(baseUrl: String): StoryComponentModel {
    // storyTitle is not passed, so extra slides take their title only from imageTitle.
    return StoryComponentModel(
        createdUtc = this.createdUtc,
        title = this.title,
        text = this.text,
        image = this.image?.let { getImageAbsoluteUrl(baseUrl, it) },
        linkValue = this.linkValue,
        buttonText = this.buttonText,
        linkType = this.linkType.toFlowType()
    )
}
