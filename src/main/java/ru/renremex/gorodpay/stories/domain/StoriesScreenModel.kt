/*
 * Holds a list of StoryModel, a current index and two flags, and moves them through a Parcel.
 * writeToParcel writes the list size, each story, the index, then the flags as ints, and Creator
 * reads them back in exactly that order, so both must change together.
 */
package ru.renremex.gorodpay.stories.domain

import android.os.Parcel
import android.os.Parcelable
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel

data class StoriesScreenModel(
    val stories: List<StoryModel>,
    val currentStory: Int,
    val isAutoPlayStory: Boolean,
    val canSwipeStoryComponents: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The size prefix tells createFromParcel how many stories to read, so three stories
            // are written as 3 followed by three parcelables.
            writeInt(stories.size)
            stories.forEach {
                writeParcelable(it, flags)
            }
            writeInt(currentStory)
            // Booleans go out as 1 or 0, and the reader takes any nonzero value as true.
            writeInt(if (isAutoPlayStory) 1 else 0)
            writeInt(if (canSwipeStoryComponents) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoriesScreenModel> {
        override fun createFromParcel(parcel: Parcel): StoriesScreenModel {
            with(parcel) {
                val listSize = readInt()
                val listData = ArrayList<StoryModel?>(listSize)
                // Each story is read with this class's class loader.
                repeat(listSize) {
                    listData.add(
                        readParcelable(StoriesScreenModel::class.java.classLoader)
                    )
                }

                // Items are taken as read, without a null check.
                @Suppress("UNCHECKED_CAST")
                return StoriesScreenModel(
                    stories = listData as List<StoryModel>,
                    currentStory = readInt(),
                    isAutoPlayStory = readInt() != 0,
                    canSwipeStoryComponents = readInt() != 0
                )
            }
        }

        override fun newArray(size: Int): Array<StoriesScreenModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the platform's Parcelable lookup
         * requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<StoriesScreenModel> = Creator()
    }
}
