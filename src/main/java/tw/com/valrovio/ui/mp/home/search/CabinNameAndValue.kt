package tw.com.valrovio.ui.mp.home.search

/** A cabin class as the search shows it ([name], e.g. 經濟艙) and sends it ([value], the Service_Class). */
data class CabinNameAndValue(
    val name: String,
    val value: String,
)
