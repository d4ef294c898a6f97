package tw.com.valrovio.extension

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs block on Dispatchers.IO and returns its result to the caller's context.
 */
suspend fun <T> withIO(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
