/*
 * Groups the pin view's layout settings: top and bottom dot margins, plus separate attribute
 * objects for the title, the progress bar, the dots, the button layout and each kind of button.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

data class PinViewAttributes(
    val dotMarginTop: Int,
    val dotMarginBottom: Int,
    val titleAttributes: TitleAttribute,
    val progressAttribute: ProgressAttribute,
    val buttonConstraints: ButtonConstraints,
    val dotsAttributes: DotsAttributes,
    val numberButtonsAttributes: ButtonAttribute,
    val deleteButtonAttributes: ButtonAttribute,
    val functionalButtonAttributes: ButtonAttribute
)
