/*
 * Builds a delivery-method chooser from server-provided HsrOrderDelivery options, where each known
 * option type wires one radio button. The POST branch fills zone and town spinners and name, phone
 * and address fields, while the STORE branch fills a store spinner and shows the chosen store's
 * details. Choices are kept in publicly readable, privately set fields that a caller reads
 * together with getName, getPhoneNumber and getAddress, and showError maps server error keys onto
 * the matching input layouts. setData must run first to attach the click handlers, and setListener
 * must run before either button is clicked.
 */
package tw.com.valrovio.ui.hsr.order.step1

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Toast

import com.google.android.material.textfield.TextInputLayout

import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrOrderCityDetail
import tw.com.valrovio.api.response.hsr.HsrOrderDelivery
import tw.com.valrovio.api.response.hsr.HsrOrderDeliveryErrorType
import tw.com.valrovio.api.response.hsr.HsrOrderStoreDetail
import tw.com.valrovio.api.response.hsr.HsrOrderTown
import tw.com.valrovio.databinding.CustomViewHsrOrderChooseDeliveryBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show

class HsrOrderChooseDeliveryCustomView: LinearLayout {

    interface HsrOrderChooseDeliveryCustomViewListener {
        fun onDeliveryRadioButtonClick(value: String)
    }

    /**
     * Read without a check by both radio-button click handlers, so a click before setListener
     * makes the lateinit access throw.
     */
    private lateinit var listener: HsrOrderChooseDeliveryCustomViewListener

    fun setListener(listener: HsrOrderChooseDeliveryCustomViewListener) {
        this.listener = listener
    }

    /**
     * Only this XML-style constructor exists; it inflates the layout into this LinearLayout and
     * binds to the inflated root, so binding is set before any other member uses it.
     */
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        val view = inflate(context, R.layout.custom_view_hsr_order_choose_delivery, this)
        binding = CustomViewHsrOrderChooseDeliveryBinding.bind(view)
    }

    private lateinit var binding: CustomViewHsrOrderChooseDeliveryBinding
    /**
     * zipCode, zoneCode and townCode stay empty until a real zone or town is picked, and go back
     * to empty on a placeholder selection or in clearDeliveryData.
     */
    var zipCode = ""
        private set
    var zoneCode = ""
        private set
    var townCode = ""
        private set
    /**
     * Null until a delivery button is clicked; the POST branch sets it to 0 and the store
     * spinner's listener sets it to the selected store's code.
     */
    var storeCode: Int? = null
        private set
    var deliveryType: String? = null
        private set
    private var deliveryValue: String? = null
    /**
     * Becomes true on the first click of either delivery button and is never set back to false
     * here, so callers can tell whether any method was chosen.
     */
    var isClickDeliveryButton = false
        private set

    /**
     * Types other than the two literals are ignored, and if a type appears twice the later entry
     * overwrites the button text and click handler.
     */
    fun setData(deliveryList: List<HsrOrderDelivery>) {

        for (delivery in deliveryList) {

            when (delivery.type) {

                "郵寄掛號" -> {

                    binding.postRadioButton.text = delivery.type
                    binding.postNote.text = delivery.remark

                    val cityDetailList = delivery.cityDetailList
                    // With no cities the postal option cannot be filled in, so its button is
                    // disabled and recolored, and the remark is toasted right away during setData
                    // rather than on a click.
                    if (delivery.cityDetailList.isEmpty()) {
                        val remark = delivery.remark
                        binding.postRadioButton.apply {
                            isEnabled = false
                            setTextColor(Color.parseColor("#d6d6d6"))
                        }.also {
                            Toast.makeText(context, remark, Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        binding.postRadioButton.setOnClickListener {
                            // Clearing first wipes the fields and codes of an earlier choice; the
                            // city spinner and field watchers are then set up again on every
                            // click.
                            clearDeliveryData()
                            updateViewFromMode(HsrOrderDeliveryMode.POST)
                            setCitySpinnerData(cityDetailList)
                            setInputFieldFunction()
                            isClickDeliveryButton = true
                            // In POST mode storeCode holds 0 instead of null.
                            storeCode = 0
                            deliveryType = delivery.type
                            deliveryValue = delivery.value
                            listener.onDeliveryRadioButtonClick(delivery.value)
                        }
                    }

                }
                "門市取票" -> {

                    val storeDetailList = delivery.storeDetailList
                    binding.storeRadioButton.text = delivery.type
                    binding.storeRadioButton.setOnClickListener {
                        // Unlike the POST branch, clearDeliveryData runs after the store spinner
                        // is set up, and storeCode is left to the store spinner's selection
                        // listener.
                        updateViewFromMode(HsrOrderDeliveryMode.STORE)
                        setStoreData(storeDetailList)
                        clearDeliveryData()
                        isClickDeliveryButton = true
                        deliveryType = delivery.type
                        deliveryValue = delivery.value
                        listener.onDeliveryRadioButtonClick(delivery.value)
                    }

                }
            }
        }
    }

    /**
     * Each listed key marks one input layout; other keys are skipped. Contact_Town only sets the
     * town message, while the other keys also enable the error state.
     */
    fun showError(errorList: List<HsrOrderDeliveryErrorType>) {

        for (deliveryError in errorList) {
            when (deliveryError.key) {
                "Receive_User" -> {
                    binding.nameError.apply {
                        isErrorEnabled = true
                        error = deliveryError.message
                    }
                }
                "Receive_Phone" -> {
                    binding.phoneNumberError.apply {
                        isErrorEnabled = true
                        error = deliveryError.message
                    }
                }
                "Contact_Country" -> {
                    binding.deliveryZoneCustomView.apply {
                        setZoneErrorEnabled(true)
                        setZoneError(deliveryError.message)
                    }
                }
                "Contact_Town" -> {
                    binding.deliveryZoneCustomView.setTownError(deliveryError.message)
                }
                "Contact_Address" -> {
                    binding.addressError.apply {
                        isErrorEnabled = true
                        error = deliveryError.message
                    }
                }
            }
        }
    }

    /**
     * Like getPhoneNumber and getAddress, returns the field's current text, which is empty right
     * after clearDeliveryData.
     */
    fun getName(): String {
        return binding.name.text.toString()
    }

    fun getPhoneNumber(): String {
        return binding.phoneNumber.text.toString()
    }

    fun getAddress(): String {
        return binding.address.text.toString()
    }

    /**
     * Both modes show separateLine3; only the post mail layout and the store layout swap
     * visibility.
     */
    private fun updateViewFromMode(deliveryMode: HsrOrderDeliveryMode) {
        when (deliveryMode) {
            HsrOrderDeliveryMode.STORE -> {
                binding.postMailLayout.gone()
                binding.storeLayout.show()
                binding.separateLine3.show()
            }
            HsrOrderDeliveryMode.POST -> {
                binding.postMailLayout.show()
                binding.storeLayout.gone()
                binding.separateLine3.show()
            }
        }
    }

    private fun setStoreData(storeList: List<HsrOrderStoreDetail>) {

        val storeNameList = mutableListOf<String>()
        // map is used only for its side effect, so storeNameList keeps storeList's order and
        // spinner row i is storeList[i].
        storeList.map { storeNameList.add(it.name) }
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, storeNameList)

        binding.storeSpinner.adapter = adapter
        binding.storeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // Copies the store's name, address and business hours into the detail views and
                // records its code; an empty storeList gives an empty spinner, so this never runs.
                setSelectedStoreDetail(storeList[position])
                storeCode = storeList[position].code
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun setSelectedStoreDetail(storeDetail: HsrOrderStoreDetail) {
        binding.storeName.text = storeDetail.name
        binding.storeAddress.text = storeDetail.address
        binding.storeBusinessHours.text = storeDetail.businessHours
    }

    private fun setCitySpinnerData(zoneList: List<HsrOrderCityDetail>) {

        val zoneNameList = ArrayList<String>()
        // The placeholder takes row 0, so each zone sits one row after its index in zoneList.
        zoneNameList.add(context.getString(R.string.please_select))
        zoneList.map { zoneNameList.add(it.name) }
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, zoneNameList)

        binding.deliveryZoneCustomView.setZoneSpinnerText(" ")
        binding.deliveryZoneCustomView.setZoneSpinnerAdapter(adapter)
        binding.deliveryZoneCustomView.showTownLayout()
        binding.deliveryZoneCustomView.setZoneSpinnerSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {

                // A nonzero selected ID means a real zone: for example row 3 maps to zoneList[2],
                // whose cityList fills the town spinner. Picking the placeholder instead rebuilds
                // the town spinner with a single blank row and clears all three codes.
                if (binding.deliveryZoneCustomView.getZoneSpinnerSelectedItemID() != 0L) {
                    zoneCode = zoneList[position - 1].code // zoneList 沒有 "請選擇"
                    setTownSpinner(zoneList[position - 1].cityList)
                    binding.deliveryZoneCustomView.setZoneError(null)
                } else {
                    setTownSpinner(emptyList())
                    zipCode = ""
                    townCode = ""
                    zoneCode = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }

    private fun setTownSpinner(townList: List<HsrOrderTown>) {

        val townNameList = ArrayList<String>()
        // With no towns the only row is a blank, so nothing can be picked and the listener only
        // ever takes the zero branch.
        val firstItem = if (townList.isEmpty()) " " else context.getString(R.string.please_select)
        townNameList.add(firstItem)
        townList.map { townNameList.add(it.name) }
        val adapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, townNameList)

        binding.deliveryZoneCustomView.setTownSpinnerText(" ")
        binding.deliveryZoneCustomView.setTownSpinnerAdapter(adapter)
        binding.deliveryZoneCustomView.setTownSpinnerSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
                // Same one-row offset as the zone spinner: row 1 picks townList[0] and sets both
                // zipCode and townCode from it, and the placeholder row clears them.
                if (binding.deliveryZoneCustomView.getTownSpinnerSelectedItemID() != 0L) {
                    binding.deliveryZoneCustomView.setTownError(null)
                    zipCode = townList[position - 1].zipCode
                    townCode = townList[position - 1].code
                } else {
                    zipCode = ""
                    townCode = ""
                }
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
    }


    /**
     * Attaches a watcher to each of the name, phone and address fields so that any edit hides that
     * field's error.
     */
    private fun setInputFieldFunction() {
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                clearError(binding.nameError)
            }
        })
        binding.phoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                clearError(binding.phoneNumberError)
            }
        })
        binding.address.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                clearError(binding.addressError)
            }
        })
    }

    /**
     * Only turns the error state off; the message text set by showError is left on the layout.
     */
    private fun clearError(error: TextInputLayout) { //Hide the error if some text is entered in edittext
        error.apply {
            isErrorEnabled = false
        }
    }

    /**
     * Empties the three text fields and the three codes, puts both spinners back on row 0 and
     * turns off zone and town errors; with watchers already attached, the setText calls also hide
     * the field errors.
     */
    private fun clearDeliveryData() {
        binding.name.setText("")
        binding.phoneNumber.setText("")
        binding.address.setText("")
        zipCode = ""
        zoneCode = ""
        townCode = ""
        binding.deliveryZoneCustomView.apply {
            setZoneSpinnerSelection(0)
            setTownSpinnerSelection(0)
            setZoneErrorEnabled(false)
            setTownErrorEnabled(false)
        }
    }


}
