/*
 * Builds one passenger entry form per ticket, reads the typed values back as insert-request
 * passengers, and shows per-field error messages for those passengers. setData must run first: it
 * stores the ticket list and adds one detail child per ticket in the same order, so child index i
 * pairs with ticketNoList[i]. setErrorMessage marks fields on matching children by 1-based
 * passenger number. It then calls checkError, which attaches text watchers that clear each field's
 * error once the user edits it.
 */
package tw.com.valrovio.ui.hsr.order.step2

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.request.hsr.HsrOrderInsertPassenger
import tw.com.valrovio.api.response.hsr.HsrOrderDocumentType
import tw.com.valrovio.api.response.hsr.HsrOrderPassenger
import tw.com.valrovio.api.response.hsr.HsrOrderPassengerError
import tw.com.valrovio.api.response.hsr.HsrOrderTicketNo
import tw.com.valrovio.databinding.CustomViewHsrOrderFillDetailPassengerBinding
import tw.com.valrovio.databinding.CustomViewHsrOrderFillListBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class HsrOrderFillPassengerListCustomView(context: Context?, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private val layoutBinding =
        CustomViewHsrOrderFillListBinding.bind(
            inflate(context, R.layout.custom_view_hsr_order_fill_list, this)
        )
    /**
     * Kept from setData so getPassengerList can take the passenger number and ticket type by child
     * index. It stays null until setData runs.
     */
    private var ticketNoList: List<HsrOrderTicketNo>? = null

    fun setData(
        ticketNoList: List<HsrOrderTicketNo>,
        documentTypeList: List<HsrOrderDocumentType>,
        usuallyPassengerList: List<HsrOrderPassenger>
    ) {
        this.ticketNoList = ticketNoList
        layoutBinding.title.also {
            it.setTitleText(it.context.getString(R.string.travelers_information))
            it.setBackgroundLayoutColor("#ffffff")
        }

        // Clearing first keeps the child count equal to the ticket list size when setData runs
        // again; leftover rows would shift the index pairing used by getPassengerList and
        // setErrorMessage.
        layoutBinding.listLayout.removeAllViews()
        ticketNoList.forEach { ticketNo ->
            HsrOrderFillDetailPassengerCustomView(context).also {
                // Every row gets the same document type and frequent passenger lists; only the
                // ticket differs per row.
                it.setData(ticketNo, documentTypeList, usuallyPassengerList)
                layoutBinding.listLayout.addView(it)
            }
        }
    }

    fun getPassengerList(): List<HsrOrderInsertPassenger> {
        val passengerList = arrayListOf<HsrOrderInsertPassenger>()
        for (index in 0 until layoutBinding.listLayout.childCount) {
            // Rebinds the existing child view instead of keeping binding objects, so the values
            // read are whatever the detail view currently shows.
            val listBinding = CustomViewHsrOrderFillDetailPassengerBinding.bind(layoutBinding.listLayout.getChildAt(index))

            passengerList.add(
                HsrOrderInsertPassenger(
                    passengerNo = ticketNoList!![index].number,
                    ticketType = ticketNoList!![index].ticketType,
                    name = listBinding.passengerName.text.toString(),
                    birthday = listBinding.passengerBirthday.text.toString(),
                    documentType = listBinding.passengerDocumentType.text.toString(),
                    documentNumber = listBinding.passengerDocumentNumber.text.toString()
                )
            )
        }

        return passengerList
    }

    fun setErrorMessage(errorList: List<HsrOrderPassengerError>) {
        for (index in 0 until layoutBinding.listLayout.childCount) {
            val listBinding = CustomViewHsrOrderFillDetailPassengerBinding.bind(layoutBinding.listLayout.getChildAt(index))

            val passengerNameInputLayout = listBinding.passengerNameError
            val passengerBirthdayEdittext = listBinding.passengerBirthday
            val passengerBirthdayText = listBinding.passengerBirthdayError
            val passengerDocumentTypeEdittext = listBinding.passengerDocumentType
            val passengerDocumentTypeText = listBinding.passengerDocumentError
            val passengerDocumentNumberInputLayout = listBinding.passengerDocumentNumberError

            // Every error is checked against every row. A row with no matching passengerNo is left
            // untouched, and fields not named in its errorInfoList keep their current state.
            errorList.forEach { error ->
                if ((index + 1) == error.passengerNo) {
                    error.errorInfoList.forEach { errorTicket ->
                        when (errorTicket.passengerKey) {
                            "Pax_Name" -> {
                                passengerNameInputLayout.isErrorEnabled = true
                                passengerNameInputLayout.error = errorTicket.errorMessage
                            }
                            "Pax_Birthday" -> {
                                // Birthday and document type show errors in separate TextViews
                                // rather than a TextInputLayout. Their value is emptied, so the
                                // user must enter or pick it again.
                                passengerBirthdayEdittext.setText("")
                                passengerBirthdayText.show()
                                passengerBirthdayText.text = errorTicket.errorMessage
                            }
                            "Visa_Type" -> {
                                passengerDocumentTypeEdittext.setText("")
                                passengerDocumentTypeText.show()
                                passengerDocumentTypeText.text = errorTicket.errorMessage
                            }
                            "Visa_Code" -> {
                                passengerDocumentNumberInputLayout.isErrorEnabled = true
                                passengerDocumentNumberInputLayout.error = errorTicket.errorMessage
                            }
                        }
                    }
                }
            }
        }

        // Runs after the error pass, so the setText("") calls above happen before any watcher
        // added in this call exists.
        checkError()
    }

    /**
     * Adds a watcher to each of the four input fields in every row. Any later edit calls the
     * matching clearErrorText overload, so an error stays visible only until the user changes that
     * field. Each call adds new watchers on top of any already attached.
     */
    private fun checkError() {
        for (index in 0 until layoutBinding.listLayout.childCount) {
            val listBinding = CustomViewHsrOrderFillDetailPassengerBinding.bind(layoutBinding.listLayout.getChildAt(index))

            val passengerName = listBinding.passengerName
            val passengerNameInputLayout = listBinding.passengerNameError
            val passengerBirthdayEdittext = listBinding.passengerBirthday
            val passengerBirthdayText = listBinding.passengerBirthdayError
            val passengerDocumentTypeEdittext = listBinding.passengerDocumentType
            val passengerDocumentTypeText = listBinding.passengerDocumentError
            val passengerDocumentNumber = listBinding.passengerDocumentNumber
            val passengerDocumentNumberInputLayout = listBinding.passengerDocumentNumberError

            passengerName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    clearErrorText(passengerNameInputLayout)
                }
            })

            passengerBirthdayEdittext.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    clearErrorText(passengerBirthdayText)
                }
            })

            passengerDocumentTypeEdittext.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    clearErrorText(passengerDocumentTypeText)
                }
            })

            passengerDocumentNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    clearErrorText(passengerDocumentNumberInputLayout)
                }
            })
        }
    }

    /**
     * TextInputLayout variant: turning errorEnabled off removes the error text that
     * setErrorMessage set.
     */
    private fun clearErrorText(textInputLayout: TextInputLayout) {
        textInputLayout.isErrorEnabled = false
    }

    /**
     * TextView variant: empties the message and hides the view, reversing the show() in
     * setErrorMessage.
     */
    private fun clearErrorText(textView: TextView) {
        textView.text = ""
        textView.gone()
    }
}
