/*
 * Parcelable screen content: a title, one image resource id and an ordered list of description
 * strings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

@Parcelize
data class NfcInformation(
    val title: ResourceString,
    val imageRes: Int,
    val descriptionElements: List<ResourceString>,
) : Parcelable
