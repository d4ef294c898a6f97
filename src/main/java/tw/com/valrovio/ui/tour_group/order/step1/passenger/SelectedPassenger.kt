/*
 * Records one passenger type choice, its selected count and the selector widget it came from.
 */
package tw.com.valrovio.ui.tour_group.order.step1.passenger

import tw.com.valrovio.ui.common.NumberSelectRoundSquare

data class SelectedPassenger(
		val type: String, //選擇的類型
		var count: Int, //選擇數量
		val item: NumberSelectRoundSquare, //選中的自定義class (NumberSelectRoundSquare)
		val isAdult: Boolean //判斷是否為Adult
)
