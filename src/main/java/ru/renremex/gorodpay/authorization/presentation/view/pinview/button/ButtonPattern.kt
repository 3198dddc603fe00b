package ru.renremex.gorodpay.authorization.presentation.view.pinview.button

/**
 * @param startNeighborId - id начального соседа кнопки
 * @param endNeighborId - id конечного соседа кнопки
 * @param topNeighborId - id верхнего соседа кнопки
 * @param bottomNeighborId - id нижнего соседа кнопки
 */
data class ButtonPattern(
    val buttonId: Int,
    val type: ButtonType,
    val startNeighborId: Int?,
    val endNeighborId: Int?,
    val topNeighborId: Int?,
    val bottomNeighborId: Int?
)
