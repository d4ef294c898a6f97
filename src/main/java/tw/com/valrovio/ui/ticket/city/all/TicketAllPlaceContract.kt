/*
 * Declares the two sides of the country-and-city list screen: a presenter that fetches the list,
 * and a view that shows it.
 */
package tw.com.valrovio.ui.ticket.city.all

import tw.com.valrovio.base.BaseView
import tw.com.valrovio.model.ticket.Country

interface TicketAllPlaceContract {
    interface Presenter {
        fun getAllPlaceList()
    }

    interface View : BaseView {
        fun onBindAllPlaceList(allPlaceList: List<Country>)
        fun showProgressBar()
        fun dismissProgressBar()
    }
}
