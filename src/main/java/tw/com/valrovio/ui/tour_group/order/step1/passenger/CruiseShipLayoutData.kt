/*
 * Holds one cruise ship room layout row: room number, room type, pax choice and remarks, with
 * flags for remark rows, add rows and incomplete entries.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import tw.com.valrovio.api.response.tour_group.CruiseShipRoomPax
import tw.com.valrovio.api.response.tour_group.CruiseShipRoomType

data class CruiseShipLayoutData(
		var roomNumber: Int = 0,
		var roomType: CruiseShipRoomType? = null,
		var passengerType: CruiseShipRoomPax? = null,
		var remark: List<String>? = null,
		val isRemarkLayout: Boolean = false,
		val isAddLayout: Boolean = false,
		var isAddLayoutShow: Boolean = true,
		var isIncomplete: Boolean = false
)
