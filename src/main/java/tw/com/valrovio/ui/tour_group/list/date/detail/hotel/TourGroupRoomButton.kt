/*
 * Pairs a radio button with its room mode and a mutable clicked flag.
 */
package tw.com.valrovio.ui.tour_group.list.date.detail.hotel

import android.widget.RadioButton

import tw.com.valrovio.api.response.tour_group.TourGroupRoomMode

data class TourGroupRoomButton(val button: RadioButton,val roomType:TourGroupRoomMode, var isClick:Boolean)
