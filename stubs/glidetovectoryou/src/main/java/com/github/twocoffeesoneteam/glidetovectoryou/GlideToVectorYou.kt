/*
 * Stand-in for GlideToVectorYou (not served), written from its caller in coreui: a request built
 * with init(), with(context) and setPlaceHolder(loading, error), then load(uri, imageView), which
 * hands the load on to Glide. The image is decoded by the decoders Glide has.
 */
package com.github.twocoffeesoneteam.glidetovectoryou

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

class GlideToVectorYou private constructor() {

    private var context: Context? = null

    @DrawableRes
    private var loadingPlaceholder: Int = 0

    @DrawableRes
    private var errorPlaceholder: Int = 0

    fun with(context: Context): GlideToVectorYou {
        this.context = context
        return this
    }

    /**
     * 0 stands for no placeholder.
     */
    fun setPlaceHolder(@DrawableRes loading: Int, @DrawableRes error: Int): GlideToVectorYou {
        loadingPlaceholder = loading
        errorPlaceholder = error
        return this
    }

    /**
     * Without with(context) the view's own context is used; the load is tied to the view, so a
     * later load into it replaces this one.
     */
    fun load(uri: Uri, imageView: ImageView) {
        Glide.with(context ?: imageView.context)
            .load(uri)
            .placeholder(loadingPlaceholder)
            .error(errorPlaceholder)
            .into(imageView)
    }

    companion object {
        fun init(): GlideToVectorYou = GlideToVectorYou()
    }
}
