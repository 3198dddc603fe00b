/*
 * Lets a story page pass button clicks, closing and page-to-page navigation to its host.
 */
package ru.renremex.gorodpay.stories.presentation.pager

public interface PageViewManager {
    public fun onButtonClicked(componentIndex: Int)

    public fun onClose(componentIndex: Int)

    public fun previousPage(doOnFirstPageBackpress: (() -> Unit)? = null)

    public fun nextPage(componentIndex: Int)
}
