/*
 * Holds how one map action button should look: whether it shows, plus an optional label or icon.
 */
package ru.renremex.gorodpay.features.map.presentation.view

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class ActionButtonModel(
  val isVisible: Boolean,
  val text: ResourceString? = null,
  val icon: Int? = null,
) {
  companion object {
    /**
     * Shared hidden state; the label and icon stay null because a hidden button needs neither.
     */
    val NOT_VISIBLE = ActionButtonModel(isVisible = false)
  }
}
