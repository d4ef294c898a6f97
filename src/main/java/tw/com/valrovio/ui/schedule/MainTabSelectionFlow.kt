/*
 * Exposes a flow of main states as a flow of selected-tab numbers; each collection subscribes to
 * the source and maps states through MainTabMapCollector.
 */
package tw.com.valrovio.ui.schedule

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import tw.com.valrovio.ui.MainContract

class MainTabSelectionFlow(private val flow: Flow<MainContract.State>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(MainTabMapCollector<MainContract.State>(collector))
    }
}
