/*
 * Holds search input: cabin, passenger counts defaulting to one adult, and legs.
 */
package tw.com.valrovio.ui.mp.home.search

class MpSearchData {
    lateinit var cabin: CabinNameAndValue
    var passengerCountOfInfant = 0
    var passengerCountOfChild = 0
    var passengerCountOfAdult = 1
    var flightList: MutableList<Flight> = ArrayList()
}
