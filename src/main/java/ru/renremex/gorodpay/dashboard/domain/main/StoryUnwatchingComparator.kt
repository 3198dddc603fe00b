/*
 * Compares stories by their isUnWatching flag alone.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel

// Orders stories that are not watched yet before the watched ones.
internal class StoryUnwatchingComparator : Comparator<StoryModel> {
    override fun compare(o1: StoryModel, o2: StoryModel): Int {
        // Negation maps isUnWatching true to false, which compareValues ranks before true, and
        // equal flags return zero.
        return compareValues(!o1.isUnWatching, !o2.isUnWatching)
    }
}
