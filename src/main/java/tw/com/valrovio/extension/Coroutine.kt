package tw.com.valrovio.extension

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs block on Dispatchers.IO and returns its result to the caller's context.
 */
suspend fun <T> withIO(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

/**
 * Collects [flow] while this owner is at least STARTED, on the main thread; collection stops when
 * it drops below and starts again when it comes back, so a screen in the background does not
 * handle state. Call it once, from onCreate.
 */
fun <T> androidx.lifecycle.LifecycleOwner.collectFlow(
    flow: kotlinx.coroutines.flow.Flow<T>,
    action: suspend (T) -> Unit
): kotlinx.coroutines.Job = lifecycleScope.launch {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        flow.collect { action(it) }
    }
}

/**
 * Fragment form of [collectFlow]: follows the view's lifecycle, not the fragment's, so it must be
 * called once the view exists (onViewCreated) and stops with the view.
 */
fun <T> Fragment.collectFlow(
    flow: kotlinx.coroutines.flow.Flow<T>,
    action: suspend (T) -> Unit
): kotlinx.coroutines.Job = viewLifecycleOwner.collectFlow(flow, action)

/**
 * Lazy ViewModel of an activity from its default factory (Hilt's where the activity is an entry
 * point). BaseActivity's own bindViewModel, which also wires loading and base effects, wins inside
 * its subclasses.
 */
inline fun <reified VM : ViewModel> ComponentActivity.bindViewModel(): Lazy<VM> = viewModels<VM>()
