/*
 * Publication states a story can have; StoryModel parcels them by name.
 */
package ru.renremex.gorodpay.core.domain.model.storiesmodel

enum class StoryFlowStatus{
    NONE,
    PUBLISH,
    HIDDEN
}
