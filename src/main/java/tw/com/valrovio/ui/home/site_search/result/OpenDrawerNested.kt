/*
 * Launches a coroutine in the receiver scope to open the drawer, because DrawerState.open
 * suspends.
 */
package tw.com.valrovio.ui.home.site_search.result

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.openDrawerNested(drawer: DrawerState) {
    launch {
        drawer.open()
    }
}
