/*
 * Fetches the country list from the repository in a coroutine on the given scope and passes it to
 * the view. Exceptions go to BasePresenter's handleException.
 */
package tw.com.valrovio.ui.ticket.city.all

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.ICityRepository

class TicketAllPlacePresenter(
    private val lifecycleScope: CoroutineScope,
    private val view : TicketAllPlaceContract.View,
    private val cityRepository: ICityRepository
) : BasePresenter(), TicketAllPlaceContract.Presenter {


    override fun getAllPlaceList() {
        lifecycleScope.launch {
            try {
                val result = cityRepository.getAllPlaceList()
                // On success the progress bar is hidden before the list is bound. An exception
                // from the fetch skips both steps.
                view.dismissProgressBar()
                view.onBindAllPlaceList(result)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
