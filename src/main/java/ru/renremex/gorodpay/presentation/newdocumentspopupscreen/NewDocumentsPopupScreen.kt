package ru.renremex.gorodpay.presentation.newdocumentspopupscreen

import androidx.fragment.app.DialogFragment

/**
 * Публичная точка входа экрана [NewDocumentsPopupScreenFragment].
 */
val newDocumentsDialogFragment: DialogFragment
    get() = NewDocumentsPopupScreenFragment()
