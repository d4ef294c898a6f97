/*
 * Resolves Android string resources by @StringRes id, with an overload that takes vararg format
 * arguments.
 */
package tw.com.valrovio.repository.interfac1

import androidx.annotation.StringRes

interface IStringRepository {
    fun getString(@StringRes id: Int): String
    fun getString(@StringRes id: Int, vararg formatArgs: Any): String
}
