/*
 * Private block-count constants for Mifare reads and writes.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.nfcwriter

private const val DEFAULT_READ_BLOCK_COUNT = 4

private const val TROIKA_BLOCKS_COUNT = 3
private const val WRITE_BLOCKS_COUNT = 3
