/*
 * Receives story navigation events from StoryProgressView as its bars finish.
 */
package ru.renremex.gorodpay.stories.presentation.view

interface StoriesListener {
	fun onNext()
	fun onPrevious()
	fun onComplete()
}
