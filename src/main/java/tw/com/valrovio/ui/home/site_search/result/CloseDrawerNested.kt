/*
 * Launches a coroutine in the receiver scope to close the drawer, because DrawerState.close
 * suspends.
 */
package tw.com.valrovio.ui.home.site_search.result

import androidx.compose.material3.DrawerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.closeDrawerNested(drawer: DrawerState) {
    launch {
        drawer.close()
    }
}
