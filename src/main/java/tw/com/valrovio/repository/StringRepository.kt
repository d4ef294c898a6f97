package tw.com.valrovio.repository

import android.content.Context
import tw.com.valrovio.repository.interfac1.IStringRepository

/**
 * Lets presenters build user-facing text from string resources without holding views: the screen
 * passes itself, and only the application context is kept, so a presenter outliving the screen
 * does not leak it.
 */
class StringRepository(context: Context) : IStringRepository {

    private val appContext: Context = context.applicationContext ?: context

    override fun getString(id: Int): String = appContext.getString(id)

    override fun getString(id: Int, vararg formatArgs: Any): String = appContext.getString(id, *formatArgs)
}
