/*
 * Feeds a ViewPager2 one StoryDisplayFragment per StoryModel, hosted by the given fragment. Each
 * page gets the shared PageViewManager and the swipe flag.
 */
package ru.renremex.gorodpay.stories.presentation.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel

class StoryPagerAdapter(
	fragment: Fragment,
	private val pageViewManager: PageViewManager,
	private val canSwipeStoryComponents: Boolean = false
) : FragmentStateAdapter(fragment) {

	val fragmentManager by lazy {
		fragment.childFragmentManager
	}

	private var stories = emptyList<StoryModel>()

	/**
	 * Replaces the whole list and rebuilds every page, and an empty list leaves zero pages.
	 */
	fun submitStories(items: List<StoryModel>) {
		stories = items
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int = stories.size

	override fun createFragment(position: Int): StoryDisplayFragment {
		return StoryDisplayFragment.newInstance(stories[position], pageViewManager, canSwipeStoryComponents)
	}
}
