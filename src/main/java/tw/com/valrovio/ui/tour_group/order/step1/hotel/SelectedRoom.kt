/*
 * Pairs a room type with a mutable count and its NumberSelectRoundSquare item.
 */
package tw.com.valrovio.ui.tour_group.order.step1.hotel

import tw.com.valrovio.ui.common.NumberSelectRoundSquare

data class SelectedRoom(val type:String , var count : Int , val item : NumberSelectRoundSquare )
