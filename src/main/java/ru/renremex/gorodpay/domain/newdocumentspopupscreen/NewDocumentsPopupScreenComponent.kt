/*
 * Declares an empty marker interface for the new documents popup screen.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen

interface NewDocumentsPopupScreenComponent
