/*
 * Helpers for the stories pager and its images: finding ViewPager2 page fragments by tag, starting
 * and stopping animated drawables, and Glide loads that report success, with story images also
 * reporting how long to show them.
 */
package ru.renremex.gorodpay.stories.presentation

import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

private const val MS_IN_SECOND = 1000
/**
 * GIF frames are taken to play at this rate when a story's length is worked out.
 */
private const val DEFAULT_STORY_FPS = 30L
/**
 * Length of a still story image: 10,000 ms.
 */
private const val DEFAULT_STORY_DURATION_MS = 10 * MS_IN_SECOND.toLong()

/**
 * Relies on FragmentStateAdapter tagging each page fragment "f" plus its item id, which matches
 * when item ids equal page positions.
 */
internal fun ViewPager2.findCurrentFragment(fragmentManager: FragmentManager): Fragment? =
    fragmentManager.findFragmentByTag("f$currentItem")

internal fun ViewPager2.findFragment(fragmentManager: FragmentManager, page: Int): Fragment? =
    fragmentManager.findFragmentByTag("f$page")

/**
 * Only Animatable drawables, such as GIFs, are stopped; any other drawable is left as it is.
 */
internal fun ImageView.stopIfAnimatable() {
    val animatable = this.drawable
    if (animatable is Animatable) {
        animatable.stop()
    }
}

internal fun ImageView.startIfAnimatable() {
    val animatable = this.drawable
    if (animatable is Animatable) {
        animatable.start()
    }
}

internal fun ImageView.loadImageAsBitmap(
    url: String?,
    onResourceLoaded: (() -> Unit)? = null
) {
    // The callback runs only on a successful load; returning false from both listener methods lets
    // Glide still set the bitmap or handle the failure itself.
    Glide.with(this)
        .asBitmap()
        .load(url)
        .listener(object : RequestListener<Bitmap> {
            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                onResourceLoaded?.invoke()
                return false
            }

            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ) = false
        })
        .into(this)
}

internal fun ImageView.loadStoryImage(
    url: String?,
    onResourceReady: (durationMillis: Long) -> Unit
) {
    // The current drawable serves as the placeholder, so the old image stays until the new one
    // arrives.
    Glide
        .with(this)
        .load(url)
        .placeholder(this.drawable)
        .listener(object : RequestListener<Drawable> {
            override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>?,
                dataSource: DataSource,
                isFirstResource: Boolean
            ): Boolean {
                // A GIF lasts its frame count at 30 fps, for example 90 frames give 90 * 1000 / 30
                // = 3000 ms; anything else lasts 10,000 ms.
                val duration = if (resource is GifDrawable) {
                    resource.frameCount * MS_IN_SECOND / DEFAULT_STORY_FPS
                } else {
                    DEFAULT_STORY_DURATION_MS
                }
                onResourceReady.invoke(duration)
                return false
            }
            // On failure onResourceReady is never called, so no duration is reported.
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
            ) = false
        })
        .into(this)
}
