/*
 * Maps each password-check outcome to the subtitle text, the colors and the button state of the
 * password screen.
 */
package ru.renremex.gorodpay.authorization.domain

import ru.renremex.gorodpay.authorization.R

/**
 * All three outcomes use the same text and colors. Only VALID enables the button, so an empty or
 * too-short password shows up solely as a disabled button.
 */
enum class PasswordValidationResult(
   val subtitleTextRes: Int,
   val subtitleColorRes: Int,
   val passwordInputColorRes: Int,
   val passwordTextColorRes: Int,
   val isButtonEnabled: Boolean
) {
   EMPTY(
      R.string.authorization_subtitle_password,
      R.color.gpb_text_secondary,
      R.color.gpb_text_accent,
      R.color.gpb_text_primary,
      false
   ),
   NOT_VALID_LENGTH(
      R.string.authorization_subtitle_password,
      R.color.gpb_text_secondary,
      R.color.gpb_text_accent,
      R.color.gpb_text_primary,
      false
   ),
   VALID(
      R.string.authorization_subtitle_password,
      R.color.gpb_text_secondary,
      R.color.gpb_text_accent,
      R.color.gpb_text_primary,
      true
   )
}
