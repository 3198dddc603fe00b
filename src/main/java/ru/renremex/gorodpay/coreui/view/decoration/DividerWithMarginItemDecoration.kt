/*
 * A thin divider line under every row but the last, inset by marginStart from the row's start and
 * marginEnd from its end; its thickness and colour come from the coreui dimension and colour of
 * list dividers. It is a GroupItemDecoration with those values.
 */
package ru.renremex.gorodpay.coreui.view.decoration

import android.content.Context
import androidx.core.content.ContextCompat
import ru.renremex.gorodpay.coreui.R

class DividerWithMarginItemDecoration(
    context: Context,
    marginStart: Int,
    marginEnd: Int,
) : GroupItemDecoration(
    offset = context.resources.getDimensionPixelSize(R.dimen.list_divider_height),
    startOffset = marginStart,
    endOffset = marginEnd,
    dividerColor = ContextCompat.getColor(context, R.color.gpb_divider),
)
