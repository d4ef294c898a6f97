/*
 * Actions a selector triggers: per-key add and delete, save, restore, and price refresh.
 */
package tw.com.valrovio.ui.trip.domestic.order.select.plan.people_selector

interface PeopleSelectorBehavior {
    fun add(peopleOptionKey: String)
    fun delete(peopleOptionKey: String)
    fun restore()
    fun save()
    fun updatePrice()
}
