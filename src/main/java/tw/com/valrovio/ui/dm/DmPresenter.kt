/*
 * Loads DM data for a mode in the supplied coroutine scope and hands the repository's response to
 * the view, sending any failure to the base presenter's handler.
 */
package tw.com.valrovio.ui.dm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.repository.interfac1.IDmRepository

class DmPresenter constructor(
    private val lifecycleScope: CoroutineScope,
    private val view: DmContract.View,
    private val repository: IDmRepository
) : BasePresenter(), DmContract.Presenter {

    override fun getDmData(mode: String) {
        // The coroutine is a child of the supplied scope, so cancelling that scope abandons a
        // pending request.
        lifecycleScope.launch {
            try {
                view.onBindDm(
                    repository.getDmResponse(
                        mode
                    )
                )
            } catch (error: Exception) {
                // Any Exception from the repository call or from onBindDm ends up here, and the
                // view is then not bound.
                handleException(view, error)
            }

        }
    }
}
