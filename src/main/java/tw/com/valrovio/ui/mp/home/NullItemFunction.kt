package tw.com.valrovio.ui.mp.home

// Default content type: every item maps to null.
object NullItemFunction : (Any?) -> Any? {
    /**
     * The argument is ignored, so all items share one content type.
     */
    override fun invoke(item: Any?): Any? = null
}
