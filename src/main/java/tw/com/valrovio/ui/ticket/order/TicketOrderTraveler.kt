/*
 * Builds and reads back a form of traveler input fields for one ticket fare. setTraveler must run
 * first: it stores the Pax, rebuilds the container with a title per traveler number and one
 * InputItem per info entry, pre-fills values and error messages from earlier requests and errors,
 * and records each field in linkList. getTraveler then walks linkList by traveler number to
 * produce one request per traveler, taking item, fare, date and showtime from the stored Pax. When
 * saved travelers are supplied, the Pax_Name field gets this view as its listener, and setMyPax
 * copies the chosen person into that traveler's fields by mapping key.
 */
package tw.com.valrovio.ui.ticket.order

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.google.android.material.textfield.TextInputEditText

import tw.com.valrovio.R
import tw.com.valrovio.api.request.PaxInfoKeyValue
import tw.com.valrovio.api.request.TicketOrderTravelersRequest
import tw.com.valrovio.api.response.MyPax
import tw.com.valrovio.api.response.OrderOption
import tw.com.valrovio.api.response.Pax
import tw.com.valrovio.api.response.TicketOrderPaxError
import tw.com.valrovio.databinding.CustomViewTicketOrderTravelerBinding
import tw.com.valrovio.databinding.ItemTicketOrderTravelersTitleBinding
import tw.com.valrovio.ui.common.InputItem

class TicketOrderTraveler : LinearLayout, InputItem.InputItemListener {

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    private lateinit var binding: CustomViewTicketOrderTravelerBinding

    private fun init(context: Context, attr: AttributeSet?) {
        // Inflates the layout with this view as its parent, and bind reads the child views from
        // it; every constructor goes through here, so binding is set before any other method runs.
        val rootView = View.inflate(context, R.layout.custom_view_ticket_order_traveler, this)
        binding = CustomViewTicketOrderTravelerBinding.bind(rootView)
    }

    /**
     * Set only by setTraveler; getTraveler reads it on every call, even with no fields, so calling
     * getTraveler first throws.
     */
    private lateinit var pax: Pax

    /**
     * One entry per InputItem in display order, cleared and refilled on each setTraveler; the
     * lookups in getTraveler and setMyPax both rely on it.
     */
    private val linkList: MutableList<TicketOrderTravelerLinkList> = arrayListOf()

    fun setErrorClear() {
        linkList.forEach { item ->
            item.inputItem.setError(null)
        }
    }

    fun getTraveler(): List<TicketOrderTravelersRequest> {
        // Highest traveler number among the fields, or 1 when there are none. Each number from 1
        // up to it yields one request, so fields for travelers 1 and 3 give three requests, the
        // second with an empty info list.
        val maxNo = linkList.maxByOrNull { it.paxNo }?.paxNo ?: 1

        val travelerList = arrayListOf<TicketOrderTravelersRequest>()
        for (no in 1..maxNo) {
            val paxInfoList = arrayListOf<PaxInfoKeyValue>()
            linkList.forEach { item ->
                if (item.paxNo == no) {
                    // Key and value come from the field itself; the display name comes from the
                    // link entry.
                    val fieldValue = item.inputItem.getFieldValue()
                    paxInfoList.add(
                        PaxInfoKeyValue(
                            fieldValue.key,
                            fieldValue.value,
                            item.paxName,
                        )
                    )
                }
            }
            travelerList.add(
                TicketOrderTravelersRequest(
                    no,
                    pax.itemNo,
                    pax.fareNo,
                    pax.useDate,
                    pax.showTimeValue,
                    paxInfoList
                )
            )
        }

        return travelerList
    }

    fun setTraveler(
        pax: Pax,
        travelerList: List<TicketOrderTravelersRequest>,
        errorMsgList: List<TicketOrderPaxError>,
        myPaxList: List<MyPax>
    ) {
        this.pax = pax

        binding.orderTravelersCustomViewLinear.removeAllViews()
        linkList.clear()

        // Same rule as in getTraveler: the highest number, or 1 when the info list is empty, and
        // every number in the range gets a title even if it has no fields.
        val maxNo = pax.paxInfoList.maxByOrNull { it.no }?.no ?: 1

        for (no in 1..maxNo) {
            val title =
                ItemTicketOrderTravelersTitleBinding.inflate(LayoutInflater.from(context))
            title.root.text = context.getString(R.string.number_of_travelers, no)
            binding.orderTravelersCustomViewLinear.addView(title.root)


            pax.paxInfoList.filter {
                it.no == no
            }.forEach { orderPaxInfo ->
                val inputItem = InputItem(context)

                val textInputEditText: TextInputEditText = inputItem.getTextInputEditText()
                val inputSpinnerText: TextInputEditText = inputItem.getInputSpinnerText()

                // getDimension returns pixels, so the size is given in pixel units to avoid
                // scaling it a second time.
                textInputEditText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.bodyFont)
                )
                inputSpinnerText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimension(R.dimen.bodyFont)
                )

                // Pre-fill: take the first earlier request for this traveler number, then its
                // first info entry whose key and name both match; otherwise empty. For example,
                // for traveler 2, a request with paxNo 2 holding this key and name supplies its
                // value.
                val nowValue = if (travelerList.isNotEmpty()) {
                    var keyValue = travelerList.filter {
                        it.paxNo == no
                    }
                    val i = if (keyValue.isNotEmpty()) {
                        keyValue.first().paxInfoList.filter {
                            it.key == orderPaxInfo.key && it.name == orderPaxInfo.name
                        }
                    } else {
                        listOf()
                    }
                    if (i.isNotEmpty()) {
                        keyValue.first().paxInfoList.filter {
                            it.key == orderPaxInfo.key && it.name == orderPaxInfo.name
                        }.first().value
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                // Error text matches on traveler number and then on key only, not name, and uses
                // the first match's message; otherwise empty.
                val message = if (errorMsgList.isNotEmpty()) {
                    val errorList = errorMsgList.filter { it.paxNo == no }
                    val i = if (errorList.isNotEmpty()) {
                        errorList.first().errorList.filter {
                            it.key == orderPaxInfo.key
                        }
                    } else {
                        listOf()
                    }
                    if (i.isNotEmpty()) {
                        errorList.first().errorList.filter {
                            it.key == orderPaxInfo.key
                        }.first().msg
                    } else {
                        ""
                    }
                } else {
                    ""
                }

                // Only the Pax_Name field, and only when saved travelers exist, becomes type
                // MyPax; that InputItem gets the list, this view as listener and the traveler
                // number.
                val type = if (orderPaxInfo.key == "Pax_Name" && myPaxList.isNotEmpty()) {
                    inputItem.setMyPax(myPaxList, this, orderPaxInfo.no)
                    "MyPax"
                } else {
                    orderPaxInfo.type
                }

                with(inputItem) {
                    setTextMaxLength(orderPaxInfo.valueLength)
                    setItem(
                        OrderOption(
                            type,
                            orderPaxInfo.key,
                            orderPaxInfo.name,
                            message,
                            nowValue,
                            orderPaxInfo.optionList
                        )
                    )
                }

                // paxNo equals the loop number here because of the filter above, so getTraveler
                // and setMyPax can group by it.
                linkList.add(
                    TicketOrderTravelerLinkList(
                        paxNo = orderPaxInfo.no,
                        paxName = orderPaxInfo.name,
                        mappingKey = orderPaxInfo.mappingKey,
                        inputItem = inputItem
                    )
                )

                binding.orderTravelersCustomViewLinear.addView(inputItem)
            }
        }
    }

    /**
     * Fills every field of the given traveler. Each of the five listed mapping keys gets the
     * matching saved value, and any other mapping key is set to an empty string, replacing what
     * was typed there.
     */
    override fun setMyPax(myPax: MyPax, paxNo: Int) {
        linkList.filter {
            it.paxNo == paxNo
        }.forEach { item ->
            when (item.mappingKey) {
                "Passport_Given_Name" -> {
                    item.inputItem.setText(myPax.givenName)
                }
                "Pax_Birthday" -> {
                    item.inputItem.setText(myPax.birthday)
                }
                "Passport_Sure_Name" -> {
                    item.inputItem.setText(myPax.sureName)
                }
                "Pax_Name" -> {
                    item.inputItem.setText(myPax.name)
                }
                "Pax_Gender" -> {
                    item.inputItem.setText(myPax.gender)
                }
                else -> {
                    item.inputItem.setText("")
                }
            }
        }
    }
}
