package ru.renremex.gorodpay.dashboard.presentation.view.items

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.dashboard.R

/**
 * A list item for a story preview, whose id is derived from the story id.
 */
data class StoryPreviewItem(
  val id: String,
  val imageUrlTemplate: String?,
  val previewTitle: String?,
  val isUnWatchStory: Boolean = false,
) : BaseListItem {
  override val type: Int = R.layout.story_preview_item
  /**
   * String.hashCode is deterministic, so the same story keeps the same id, though different ids
   * may collide.
   */
  override val itemId: Long get() = id.hashCode().toLong()
}
