/*
 * Declares one method that injects dependencies into a given StoriesFragment.
 */
package ru.renremex.gorodpay.stories.presentation;

public interface StoriesFragment_GeneratedInjector {
	public void injectStoriesFragment(StoriesFragment storiesFragment);
}
