/*
 * A compound view that inflates a single spinner layout into itself and offers a list of high
 * speed rail cities by their station names. setItem fills the spinner and installs a selection
 * handler. The handler stores the station and city at the chosen index and then calls the
 * listener. setListener must therefore run before the spinner reports its first selection, because
 * the listener is lateinit. getSelectedStation returns "" until a selection arrives.
 */
package tw.com.valrovio.ui.hsr.search

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import tw.com.valrovio.R
import tw.com.valrovio.api.response.hsr.HsrCityType
import tw.com.valrovio.databinding.CustomViewHsrCitySpinnerBinding

class HsrCitySpinnerCustomView(context: Context,
                               attrs: AttributeSet?)
    : LinearLayout(context, attrs) {

    /**
     * View.inflate with this as root attaches the layout to this view and returns this view, so
     * bind finds the spinner among its children.
     */
    private val binding = CustomViewHsrCitySpinnerBinding.bind(
        View.inflate(
            context,
            R.layout.custom_view_hsr_city_spinner, this
        )
    )
    /**
     * Built from the items in order, so index i here matches itemList[i] inside the selection
     * handler.
     */
    private var cityNameList = mutableListOf<String>()
    private var selectedCityStation = ""
    private var selectedCity = ""
    private var spinnerNumber=0
    private lateinit var listener: HsrCitySpinnerListener


    /**
     * 設置 spinner 的內容
     * itemList 數量是哪些城市設站
     */
    fun setItem(itemList: List<HsrCityType>) {

        // A fresh list on each call, so names from an earlier setItem never mix with the new ones.
        cityNameList = mutableListOf()

        itemList.forEach {
            cityNameList.add(it.cityStation)
        }

        val adapter = ArrayAdapter(context, R.layout.spinner_text_333333_18dp, cityNameList)

        adapter.setDropDownViewResource(R.layout.spinner_text_333333_16dp)
        binding.hsrCitySpinner.adapter = adapter
        binding.hsrCitySpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>?,
                                        view: View?, position: Int, id: Long) {

                // The same position indexes both lists, which works only because cityNameList was
                // filled from itemList in the same order.
                selectedCityStation=cityNameList[position]
                selectedCity=itemList[position].city
                listener.onSpinnerSelect()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun setListener(listener: HsrCitySpinnerListener) {
        this.listener = listener
    }

    fun setSpinnerMark(number: Int) {
        spinnerNumber = number
    }

    fun getSelectedStation(): String {
        return selectedCityStation
    }

    fun setSelectedCity(station :String){
        // Matches against station names, not city values, so the argument must be a cityStation
        // string. If nothing matches, indexOfFirst yields -1.
        binding.hsrCitySpinner.setSelection(cityNameList.indexOfFirst { it==station })
    }
    interface HsrCitySpinnerListener {
        fun onSpinnerSelect()
    }
}
