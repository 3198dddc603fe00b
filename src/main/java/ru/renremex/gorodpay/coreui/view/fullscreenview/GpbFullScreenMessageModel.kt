/*
 * Holds the content of a full-screen message and writes it into an Android Parcel so it can be
 * passed in bundles or saved state. The secondary constructor and writeToParcel must use exactly
 * the same field order: icon id, title, subtitle, primary text, secondary text, then the animation
 * flag.
 */
package ru.renremex.gorodpay.coreui.view.fullscreenview

import android.os.Parcel
import android.os.Parcelable

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

/**
 * Модель для отображения краткого сообщения с изображением и кнопками.
 *
 * Используется для отображения [GpbFullScreenMessageView]
 *
 * @property iconRes ресурс иконки / изображения. По умолчанию `0`
 * @property title заголовок. По умолчанию `null`
 * @property subtitle второстепенное текстовое сообщение, расположенное ниже [title]
 * @property primaryButtonText текст основной кнопки
 * @property secondaryButtonText текст вспомогательной кнопки
 * @property isAnimImage флаг. Если установлен в `true`, загрузит изображение в виде webp анимации.
 * Иначе - устанавливает [iconRes] как обычный ресурс изображения
 */
data class GpbFullScreenMessageModel(
    val iconRes: Int = 0,
    val title: ResourceString? = null,
    val subtitle: ResourceString? = null,
    val primaryButtonText: ResourceString? = null,
    val secondaryButtonText: ResourceString? = null,
    val isAnimImage: Boolean = false,
) : Parcelable {

    /**
     * Restores a model from a Parcel; null text fields come back as null, and each non-null value
     * must have been written as a Parcelable ResourceString, or the cast fails.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<Parcelable>(GpbFullScreenMessageModel::class.java.classLoader) as ResourceString?,
        parcel.readParcelable<Parcelable>(GpbFullScreenMessageModel::class.java.classLoader) as ResourceString?,
        parcel.readParcelable<Parcelable>(GpbFullScreenMessageModel::class.java.classLoader) as ResourceString?,
        parcel.readParcelable<Parcelable>(GpbFullScreenMessageModel::class.java.classLoader) as ResourceString?,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(iconRes)
        parcel.writeParcelable(title as Parcelable?, flags)
        parcel.writeParcelable(subtitle as Parcelable?, flags)
        parcel.writeParcelable(primaryButtonText as Parcelable?, flags)
        parcel.writeParcelable(secondaryButtonText as Parcelable?, flags)
        // The flag is stored as an int, 1 for true and 0 for false, and the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isAnimImage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Android framework looks up a static field with
     * that name to rebuild instances; newArray returns an array filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<GpbFullScreenMessageModel> {
        override fun createFromParcel(parcel: Parcel): GpbFullScreenMessageModel {
            return GpbFullScreenMessageModel(parcel)
        }

        override fun newArray(size: Int): Array<GpbFullScreenMessageModel?> {
            return arrayOfNulls(size)
        }
    }
}
