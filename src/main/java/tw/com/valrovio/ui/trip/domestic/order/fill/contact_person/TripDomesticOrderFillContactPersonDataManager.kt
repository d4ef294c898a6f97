/*
 * Tracks a list of contact people and which of them are picked as primary and secondary contact,
 * and reports each pick change to the listener. Replacing the list through updatePersonList
 * re-matches the old picks by their product, item and pax indices. When the primary is missing, or
 * either pick's name no longer matches, the primary falls back to the first person and the
 * secondary is cleared. The two filtered lists let a picker offer, for one slot, everyone except
 * whoever holds the other slot.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.contact_person

class TripDomesticOrderFillContactPersonDataManager(private val listener: Listener) {
    interface Listener {
        fun onInitialize(
            primaryContactPerson: ContactPerson?,
            secondaryContactPerson: ContactPerson?
        )
        fun onPrimaryContactChanged(person: ContactPerson?)
        fun onSecondaryContactChanged(person: ContactPerson?)
    }

    data class ContactPerson(
        val name: String,
        val productIndex: Int,
        val itemIndex: Int,
        val paxIndex: Int
    )

    /**
     * Example: primary (A,0,1,0) and a new list holding (B,0,1,0) give a name mismatch, so primary
     * becomes the list's first entry and secondary becomes null. An empty list leaves primary
     * null.
     */
    private var personList = listOf<ContactPerson>()
        set(value) {
            field = value
            val originalPrimaryContact = primaryContact
            val nowPrimaryContact = value.find {
                it.itemIndex == originalPrimaryContact?.itemIndex
                        && it.productIndex == originalPrimaryContact?.productIndex
                        && it.paxIndex == originalPrimaryContact.paxIndex
            }
            val originalSecondaryContact = secondaryContact
            val nowSecondaryContact = value.find {
                it.itemIndex == originalSecondaryContact?.itemIndex
                        && it.productIndex == originalSecondaryContact?.productIndex
                        && it.paxIndex == originalSecondaryContact.paxIndex
            }
            if (primaryContact == null
                || nowPrimaryContact?.name != primaryContact?.name
                || nowSecondaryContact?.name != secondaryContact?.name
            ) {
                // Primary is assigned before secondary, so the listener gets
                // onPrimaryContactChanged before onSecondaryContactChanged.
                primaryContact = value.firstOrNull()
                secondaryContact = null
            }
        }
    var primaryContact: ContactPerson? = null
        set(value) {
            field = value
            listener.onPrimaryContactChanged(value)
        }
    val primaryContactList: List<ContactPerson>
        get() = personList.filter { it != secondaryContact }
    var secondaryContact: ContactPerson? = null
        set(value) {
            field = value
            listener.onSecondaryContactChanged(value)
        }
    val secondaryContactList: List<ContactPerson>
        get() = personList.filter { it != primaryContact }

    init {
        // Both picks are still null at this point, so onInitialize always receives two nulls.
        listener.onInitialize(primaryContact, secondaryContact)
    }

    fun updatePersonList(personList: List<ContactPerson>) {
        this.personList = personList
    }
}
