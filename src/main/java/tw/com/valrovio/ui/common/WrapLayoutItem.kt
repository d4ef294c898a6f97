/*
 * Pairs an entry's value with the inflated binding of its view.
 */
package tw.com.valrovio.ui.common

import tw.com.valrovio.databinding.ItemWrapLayoutButtonBinding

data class WrapLayoutItem(
    val value: String,
    val view: ItemWrapLayoutButtonBinding,
)
