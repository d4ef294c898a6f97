/*
 * Loads a bulletin's detail for the view. Each call launches a coroutine in the given scope and
 * awaits the repository. It then passes the response to the view; any exception goes, along with
 * the view, to the inherited handleException.
 */
package tw.com.valrovio.ui.notification.bulletin

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.INotificationBulletinRepository

class BulletinPresenter(private val lifecycleScope: CoroutineScope,
                        private val view: BulletinContract.View,
                        private val repository: INotificationBulletinRepository):
    BasePresenter(), BulletinContract.Presenter {

    override fun getNotificationBulletinDetail(bulletinNo: String) {
        // With the activity's lifecycleScope, this runs on the main thread, so the view can update
        // its widgets directly.
        lifecycleScope.launch {
            try {
                val response = repository.getNotificationBulletinDetail(bulletinNo)
                view.onBindNotificationBulletinDetail(response)
            } catch (e: Exception) {
                handleException(view, e)
            }
        }
    }
}
