/*
 * Describes the content of a popup screen as a Parcelable value, so it can travel inside a Bundle.
 * The content covers the title, optional text, image, buttons and colours.
 */
package ru.renremex.gorodpay.core.domain.model.bottomsheetmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * Only title, image and buttonText must be supplied. The other fields have defaults: null for the
 * rest, MEDIUM for imageSize and a hidden close icon. As a plain class it gets no generated equals
 * or copy.
 */
@Parcelize
class LceStatePopupScreenModel(
    val title: ResourceString,
    val titleColor: Int? = null,
    val text: ResourceString? = null,
    val textColor: Int? = null,
    val image: Int,
    val imageSize: ImageSize = ImageSize.MEDIUM,
    val isCloseIconVisible: Boolean = false,
    val buttonText: ResourceString,
    val additionalButtonText: ResourceString? = null,
    val requestCode: Int? = null,
    val resultDataKey: String? = null,
) : Parcelable
