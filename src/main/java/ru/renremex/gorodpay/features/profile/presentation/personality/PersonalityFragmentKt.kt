/*
 * Holds a shared string constant named after the saved-personality result.
 */
@file:JvmName("PersonalityFragmentKt")

package ru.renremex.gorodpay.features.profile.presentation.personality

const val RESULT_PERSONALITY_SAVED = "RESULT_PERSONALITY_SAVED"
