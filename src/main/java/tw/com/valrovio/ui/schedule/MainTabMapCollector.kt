/*
 * Turns a collector of Int into a collector of any type by casting each value to
 * MainContract.State and forwarding its selectedTab.
 */
package tw.com.valrovio.ui.schedule

import kotlinx.coroutines.flow.FlowCollector
import tw.com.valrovio.ui.MainContract

class MainTabMapCollector<T>(private val collector: FlowCollector<Int>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit((value as MainContract.State).selectedTab)
    }
}
