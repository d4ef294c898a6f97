/*
 * Pairs a field key with the text-input item binding it uses.
 */
package tw.com.valrovio.ui.hotel.order

import tw.com.valrovio.databinding.ItemTextInputBinding

data class DynamicFieldBinding(val key: String, val binding: ItemTextInputBinding)
