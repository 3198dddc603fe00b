/*
 * Holds list paging state as immutable copies. The caller calls dataLoading before a request, then
 * either pageLoaded with the result or loadingFailed. A forced refresh restarts from page 1 and
 * replaces the data when its page arrives, while ordinary loads append items and advance the page.
 * The ForLoading values tell the caller which page to request, and the whole state, including its
 * LoadingState, is written to and read from a Parcel in a fixed field order.
 */
package ru.renremex.gorodpay.core.domain.pagination

import android.os.Parcel
import android.os.Parcelable

data class PagingSource<T : Parcelable>(
    val data: List<T> = emptyList(),
    private val currentPage: Int = 1,
    private val hasNextPage: Boolean = true,
    val loading: LoadingState = LoadingState.InitLoading
) : Parcelable {

    /**
     * During a forced refresh the stored end-of-data flag is ignored, because loading restarts at
     * the first page.
     */
    val hasNextPageForLoading = if (loading is LoadingState.ForceRefreshing) true else hasNextPage
    /**
     * currentPage is the next page to request, since it starts at 1 and pageLoaded increments it.
     * For example, after two normal loads it is 3, but under ForceRefreshing page 1 is requested.
     */
    val currentPageForLoading = if (loading is LoadingState.ForceRefreshing) 1 else currentPage
    /**
     * This is true only once a load has finished or failed with no items, so an empty list during
     * InitLoading is not reported as empty content.
     */
    val isEmptyContent = data.isEmpty() && loading is LoadingState.Loaded

    /**
     * This reduces to force or hasNextPageForLoading: a forced load is always allowed, otherwise
     * loading continues only while more pages remain.
     */
    fun newLoadingAvailable(force: Boolean) = (!force && hasNextPageForLoading) || force

    /**
     * A forced load wins; otherwise InitLoading is chosen when nothing is shown yet, and
     * PageLoading when an extra page is being added.
     */
    fun dataLoading(force: Boolean) = copy(loading = if (force) LoadingState.ForceRefreshing
    else if (data.isEmpty()) LoadingState.InitLoading
    else LoadingState.PageLoading)

    /**
     * This must follow dataLoading, because the state set there decides whether data is replaced
     * and the page reset. After a refresh the next page is 2 because page 1 has just arrived,
     * while a normal load moves page 3 to 4. An empty page ends pagination.
     */
    fun pageLoaded(newData: List<T>) = copy(
        data = if (loading is LoadingState.ForceRefreshing) newData else data + newData,
        currentPage = if (loading is LoadingState.ForceRefreshing) 2 else currentPage + 1,
        hasNextPage = newData.isNotEmpty(),
        loading = LoadingState.Loaded
    )

    /**
     * Data, page and hasNextPage are kept, so the next request asks for the same page again. A
     * failed forced refresh therefore resumes from the old page with the old data.
     */
    fun loadingFailed() = copy(loading = LoadingState.Loaded)

    /**
     * Only the items change; the paging position and loading state stay as they are.
     */
    fun mutateData(action: (List<T>) -> List<T>) = copy(data = action.invoke(data))

    /**
     * Each state is a Parcelable singleton that writes a marker int. Its CREATOR reads the int and
     * returns the same object, so == comparisons with these states still hold after unparceling.
     */
    sealed interface LoadingState : Parcelable {
        object InitLoading : LoadingState {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<InitLoading?> = object : Parcelable.Creator<InitLoading?> {
                override fun createFromParcel(source: Parcel): InitLoading? {
                    source.readInt()
                    return InitLoading
                }

                override fun newArray(size: Int): Array<InitLoading?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object PageLoading : LoadingState {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<PageLoading?> = object : Parcelable.Creator<PageLoading?> {
                override fun createFromParcel(source: Parcel): PageLoading? {
                    source.readInt()
                    return PageLoading
                }

                override fun newArray(size: Int): Array<PageLoading?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object ForceRefreshing : LoadingState {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<ForceRefreshing?> = object : Parcelable.Creator<ForceRefreshing?> {
                override fun createFromParcel(source: Parcel): ForceRefreshing? {
                    source.readInt()
                    return ForceRefreshing
                }

                override fun newArray(size: Int): Array<ForceRefreshing?> {
                    return arrayOfNulls(size)
                }
            }
        }

        object Loaded : LoadingState {
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }

            @JvmField
            val CREATOR: Parcelable.Creator<Loaded?> = object : Parcelable.Creator<Loaded?> {
                override fun createFromParcel(source: Parcel): Loaded? {
                    source.readInt()
                    return Loaded
                }

                override fun newArray(size: Int): Array<Loaded?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match createFromParcel: the size, each item, the page, hasNextPage
        // as 1 or 0, and then the loading state.
        dest.writeInt(data.size)
        data.forEach { dest.writeParcelable(it, flags) }
        dest.writeInt(currentPage)
        dest.writeInt(if (hasNextPage) 1 else 0)
        dest.writeParcelable(loading, flags)
    }

    companion object CREATOR : Parcelable.Creator<PagingSource<*>> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): PagingSource<*> {
            val size = parcel.readInt()
            // Exactly size items are read, so the cursor lands on currentPage next.
            val data = ArrayList<Parcelable?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(PagingSource::class.java.classLoader))
                }
            }
            val currentPage = parcel.readInt()
            val hasNextPage = parcel.readInt() != 0
            // The loading state is always written non-null, so the !! holds for parcels produced
            // by writeToParcel.
            val loadingState: LoadingState = parcel.readParcelable<LoadingState>(PagingSource::class.java.classLoader)!!

            // The element type is not stored in the parcel, so the list is cast and the result is
            // typed PagingSource<*>.
            return PagingSource(data as List<Parcelable>, currentPage, hasNextPage, loadingState)
        }

        override fun newArray(size: Int) = arrayOfNulls<PagingSource<*>>(size)
    }
}
