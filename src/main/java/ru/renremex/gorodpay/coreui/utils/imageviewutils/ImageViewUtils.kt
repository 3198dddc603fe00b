/*
 * Fills an ImageView from a URL, a drawable resource or an ImageSource, and tints it. Bitmaps and
 * animated images load through Glide, and SVGs load through GlideToVectorYou.
 */
package ru.renremex.gorodpay.coreui.utils.imageviewutils

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.coreui.R
import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

/**
 * Glide ties the request to this view and replaces any earlier load into it. A placeholder of 0
 * means no placeholder resource.
 */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0, vararg transformations: Transformation<Bitmap>) {
    Glide.with(this)
        .load(url)
        .placeholder(placeholder)
        .transform(*transformations)
        .into(this)
}

fun ImageView.loadWebpAnimImage(@DrawableRes image: Int) {
    Glide.with(this)
        .load(image)
        .into(this)
}

/**
 * A null URL clears the image rather than showing the placeholder. Otherwise the placeholder
 * covers both the loading and the error state.
 */
fun ImageView.loadSvgImage(url: String?, @DrawableRes placeholder: Int = R.drawable.ic_other) {
    if (url == null) {
        setImageDrawable(null)
    } else {
        GlideToVectorYou.init()
            .with(context)
            .setPlaceHolder(placeholder, placeholder)
            .load(Uri.parse(url), this)
    }
}

fun ImageView.setImageTint(@ColorInt color: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
}

/**
 * Resources are set directly, with no placeholder or transformations. URLs go through loadImage,
 * with corners rounded to 4 dp by default.
 */
fun ImageView.settImageSource(imageSource: ImageSource, @DrawableRes placeholder: Int = 0, vararg transformations: Transformation<Bitmap> = arrayOf(RoundedCorners(4.dp2px()))) {
    when(imageSource) {
        is ImageSource.Resource -> setImageResource(imageSource.res)
        is ImageSource.Url -> loadImage(imageSource.url, placeholder, *transformations)
    }
}
