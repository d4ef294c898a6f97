/*
 * Supplies creation extras for a ViewModel scoped to the host activity, using the given producer
 * if one exists and otherwise the activity's default extras.
 */
package tw.com.valrovio.ui.schedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelCreationExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
