/*
 * Defines the MVI store contract for a stories viewer: UI intents, internal results that change
 * state, one-shot labels for navigation and popups, and a parcelable state. State holds the story
 * list, the current index, a start time, an optional tracking URL and an autoplay flag. It is
 * written to and read from a Parcel in one fixed field order so it can be saved and restored.
 */
package ru.renremex.gorodpay.stories.domain

import android.os.Parcel
import android.os.Parcelable
import com.arkivanov.mvikotlin.core.store.Store
import java.util.Date
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel

interface StoriesStore : Store<StoriesStore.Intent, StoriesStore.State, StoriesStore.Label> {

    data class State(
        val stories: List<StoryModel>,
        val currentStoryIndex: Int,
        val startTime: Date,
        val trackingUrl: String? = null,
        val isAutoPlayStory: Boolean = false
    ) : Parcelable {
        /**
         * Computed on each access, so it throws IndexOutOfBoundsException if currentStoryIndex is
         * out of range: index 3 on a three-story list fails, and an empty list fails at any index.
         */
        val currentStory: StoryModel
            get() = stories[currentStoryIndex]

        // Stories are read back as written: a count followed by each story via readParcelable.
        @Suppress("UNCHECKED_CAST")
        constructor(parcel: Parcel) : this(
            List(parcel.readInt()) {
                parcel.readParcelable<StoryModel>(State::class.java.classLoader)
            } as List<StoryModel>,
            parcel.readInt(),
            parcel.readSerializable() as Date,
            parcel.readString(),
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The write order must match the Parcel constructor exactly: count, stories, index,
            // start time, URL, then flag. Changing only one side shifts every later read and
            // corrupts the restored state.
            parcel.writeInt(stories.size)
            for (s in stories) {
                parcel.writeParcelable(s, flags)
            }
            parcel.writeInt(currentStoryIndex)
            parcel.writeSerializable(startTime)
            parcel.writeString(trackingUrl)
            // The Boolean is stored as an int: true writes 1, and reading treats any nonzero value
            // as true.
            parcel.writeInt(if (isAutoPlayStory) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android finds the creator through the static field named CREATOR. createFromParcel
         * delegates to the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<State> {
            override fun createFromParcel(parcel: Parcel): State {
                return State(parcel)
            }

            override fun newArray(size: Int): Array<State?> {
                return arrayOfNulls(size)
            }
        }
    }

    sealed interface Result {
        data object NextStory : Result
        data object PrevStory : Result
        data class TrackingUrlUpdated(val url: String?) : Result
    }

    sealed class Label {
        data object CloseScreen : Label()
        data class NavigateScreenLink(val page: HomePage) : Label()
        data class NavigateHyperLink(val link: String) : Label()
        data class OpenAppByLink(val url: String) : Label()
        data class ShowPopup(val model: LceStatePopupScreenModel) : Label()
    }

    sealed interface Intent {
        data class OnCloseStories(val byUser: Boolean, val componentIndex: Int? = null) : Intent
        data object OnPrevStory : Intent
        data class OnNextStory(val componentIndex: Int) : Intent
        data class OnStoryShowed(val id: String) : Intent
        data class OnStoryButtonClicked(val componentIndex: Int) : Intent
        data object OnDeepLinkNotFound : Intent
    }
}
