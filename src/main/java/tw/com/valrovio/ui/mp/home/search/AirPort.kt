/*
 * Holds an airport's name, code and type string, compared by value.
 */
package tw.com.valrovio.ui.mp.home.search

data class AirPort(val name: String, val code: String, val type: String)
