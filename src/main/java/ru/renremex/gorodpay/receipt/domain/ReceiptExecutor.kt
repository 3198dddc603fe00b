/*
 * Two distinct integer constants that tell the save-to-gallery request from the share request.
 */
package ru.renremex.gorodpay.receipt.domain

const val RECEIPT_SAVE_GALLERY_REQUEST = 0
const val RECEIPT_SHARE_REQUEST = 1
