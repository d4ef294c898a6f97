package tw.com.valrovio.ui.tour_group.order.step1

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import tw.com.valrovio.R
import tw.com.valrovio.api.request.tour_group.OrderPurchaseRequire
import tw.com.valrovio.api.request.tour_group.RoomConfigurationRequest
import tw.com.valrovio.api.response.ConsultSales
import tw.com.valrovio.api.response.tour_group.CompanyItem
import tw.com.valrovio.api.response.tour_group.PromoSales
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTourGroupOrderConfirmDetailBinding
import tw.com.valrovio.databinding.ItemHorizontalTwoTextView160DpWidthBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.isNotNullAndNotEmpty
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.cola_coins.ColaCoinsCustomView

class TourGroupOrderConfirmDetailActivity : BaseActivity(), TourGroupOrderConfirmDetailContract.View,
    ColaCoinsCustomView.ColaCoinsListener {
    private lateinit var viewBinding: ActivityTourGroupOrderConfirmDetailBinding
    private lateinit var presenter: TourGroupOrderConfirmDetailPresenter
    private var selectedRoomType: List<RoomConfigurationRequest>? = null
    private var selectedRequire: List<OrderPurchaseRequire>? = null
    private var salesGroupCode: String? = null
    private var salesUser: String? = null
    private var defaultSales: PromoSales? = null

    private fun updateSelectedRequireLayout() {
        if (selectedRequire.isNotNullAndNotEmpty()) {
            viewBinding.requireHint.gone()
            viewBinding.rightHint.gone()
            viewBinding.selectedRequireLinear.show()
            // Cleared before adding, so calling this again does not duplicate rows.
            viewBinding.selectedRequireLinear.removeAllViews()
            selectedRequire?.forEach {
                View.inflate(
                    context(),
                    R.layout.item_horizontal_two_text_view_160_dp_width,
                    null
                ).apply {
                    ItemHorizontalTwoTextView160DpWidthBinding.bind(this).run {
                        firstTextView.text = it.title
                        // The second column shows the count through the number_of_people string.
                        secondTextView.text = getString(R.string.number_of_people, it.value)
                        viewBinding.selectedRequireLinear.addView(this@apply)
                    }
                }
            }
        } else {
            viewBinding.requireHint.show()
            viewBinding.rightHint.show()
            viewBinding.selectedRequireLinear.gone()
        }
    }

    /**
     * Draws the rows from the given list; the selectedRequire field is not updated.
     */
    internal fun updateSelectedRequireLayout(selectedList: List<OrderPurchaseRequire>) {
        // Old rows are cleared before the empty check, so an empty list leaves no stale rows
        // behind.
        viewBinding.selectedRequireLinear.removeAllViews()
        if (selectedList.isNotNullAndNotEmpty()) {
            viewBinding.requireHint.gone()
            viewBinding.rightHint.gone()
            viewBinding.selectedRequireLinear.show()
            selectedList.forEach {
                View.inflate(
                    context(),
                    R.layout.item_horizontal_two_text_view_160_dp_width,
                    null
                ).apply {
                    ItemHorizontalTwoTextView160DpWidthBinding.bind(this).run {
                        firstTextView.text = it.title
                        secondTextView.text = getString(R.string.number_of_people, it.value)
                        viewBinding.selectedRequireLinear.addView(this@apply)
                    }
                }
            }
        } else {
            viewBinding.requireHint.show()
            viewBinding.rightHint.show()
            viewBinding.selectedRequireLinear.gone()
        }
    }

    private fun setSelectedRoomType() {
        if (selectedRoomType.isNotNullAndNotEmpty()) {
            viewBinding.roomTypeHint.gone()
            viewBinding.selectedRoomType.show()
            // Cleared before adding, so calling this again does not duplicate rows.
            viewBinding.selectedRoomType.removeAllViews()
            selectedRoomType?.forEach {
                View.inflate(
                    context(),
                    R.layout.item_horizontal_two_text_view_160_dp_width,
                    null
                ).apply {
                    ItemHorizontalTwoTextView160DpWidthBinding.bind(this).run {
                        firstTextView.text = it.roomType
                        secondTextView.text = getString(R.string.number_of_room3, it.roomNo)
                        viewBinding.selectedRoomType.addView(this@apply)
                    }
                }
            }

        } else {
            viewBinding.roomTypeHint.show()
        }
    }

    private fun setCompanyList(companyList: List<CompanyItem>?) {
        if (companyList.isNotNullAndNotEmpty()) {
            viewBinding.consultLayout.show()

            viewBinding.consultTitle.run {
                setTitleText(getString(R.string.sales_man_online))
                setBackgroundLayoutColor("#ffffff")
            }
            val newCompanyList = ArrayList<String>()
            // With no default sales, a hint entry goes first and the user picks the company
            // freely.
            if (defaultSales == null) {
                newCompanyList.add(0, getString(R.string.please_select_service_area))
                setSpinnerEnable(true)
            } else {
                // The group code is preset from the default sales, before any spinner selection.
                salesGroupCode = defaultSales?.salesGroupCode
                // The list is non-empty here, so the !! holds; first() still throws if the first
                // company has no sales.
                val name = companyList!!.first().salesList.first().name
                val user = companyList.first().salesList.first().user
                setSalesList(listOf(ConsultSales(user, name)))
                /** default sales是否能點選 */
                setSpinnerEnable(defaultSales!!.isSalesCanChange)
            }
            companyList?.forEach { newCompanyList.add(it.companyName) }
            val adapter = ArrayAdapter(
                this,
                R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp_one_line,
                newCompanyList
            )
            adapter.setDropDownViewResource(R.layout.spinner_text_333333_14dp_center_start_padding_vertical_10dp)
            viewBinding.companySpinner.adapter = adapter
            viewBinding.companySpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // When defaultSales is null, entry 0 of the spinner is the hint, so
                        // position p stands for companyList[p - 1]; position 0 means nothing is
                        // picked.
                        if (position > 0) {
                            showTransProgressBar()
                            companyList?.forEachIndexed { index, item ->
                                if (item.companyName == newCompanyList[position] && index == (position - 1)) {
                                    salesGroupCode = item.groupCode
                                }
                            }

                            // The sales list is fetched with the group code of
                            // companyList[position - 1], for example position 2 gives
                            // companyList[1].
                            presenter.getSalesList(getAccountType(), companyList!![position - 1].groupCode)

                        } else if (defaultSales == null) {
                            // Back on the hint: hide the sales spinner, clear the chosen group and
                            // user, and grey out the shown hint text.
                            viewBinding.salesSpinner.gone()
                            viewBinding.companySeparateLine.gone()
                            salesGroupCode = null
                            salesUser = null
                            (parent?.getChildAt(0) as TextView).setTextColor(
                                ContextCompat.getColor(context(), R.color.gray_light)
                            )
                        }
                        // Runs after every selection, including position 0, so the button always
                        // matches the current picks.
                        updateNextStepButton()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {

                    }
                }
        } else {
            viewBinding.consultLayout.gone()
        }
    }

}
