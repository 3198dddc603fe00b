/*
 * Reports when a progress bar's animation starts and when it finishes.
 */
package ru.renremex.gorodpay.stories.presentation.view

interface PausableProgressBarCallback {
	fun onProgressFinished()
	fun onStartProgress()
}
