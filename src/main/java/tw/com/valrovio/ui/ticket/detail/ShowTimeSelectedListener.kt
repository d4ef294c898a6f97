/*
 * Handles a show-time spinner pick by storing the chosen label and value on the ticket detail
 * activity, then having its presenter reload fares for that time.
 */
package tw.com.valrovio.ui.ticket.detail

import android.view.View
import android.widget.AdapterView

class ShowTimeSelectedListener(
    private val showTimeTextList:List<String>,
    private val activity: TicketDetailActivity,
    private val showTimeValueList:List<String>)
    :AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Picking the label already stored does nothing, so no repeat fare request is sent.
        if (showTimeTextList[position] != activity.showTimeText) {
            // Position 0 clears both fields and skips the reload; both lists must share indexes.
            if (position == 0) {
                activity.showTimeValue = ""
                activity.showTimeText = ""
            } else {
                activity.showTimeText = showTimeTextList[position]
                activity.showTimeValue = showTimeValueList[position]

                //切換 "時間" 需刷新商品資訊
                activity.showProgressBar()
                activity.presenter.updateFareList(activity.ticketItemNo, activity.useDate, activity.showTimeValue)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

}
