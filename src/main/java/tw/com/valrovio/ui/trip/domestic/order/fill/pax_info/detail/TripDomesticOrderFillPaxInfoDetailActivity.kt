/*
 * Hosts the screen for editing passenger details of one product item. It reads tour, dates,
 * indices, passenger data and a saved-passenger list from its launching intent and gives them to a
 * presenter. It then serves as that presenter's view: it builds one child view per passenger,
 * initializes and updates their fields, and shows option sheets, date pickers or a saved-passenger
 * sheet. User input goes back to the presenter as events tagged with a passenger index and a field
 * index. The three-argument finish sets the result and closes directly, while every other close
 * first asks whether to discard edits.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail

import android.animation.LayoutTransition
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import androidx.core.view.get
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.util.Locale
import tw.com.valrovio.R
import tw.com.valrovio.api.response.trip.domestic.TripDomesticOrderFillMyPaxData
import tw.com.valrovio.base.BaseActivity
import tw.com.valrovio.databinding.ActivityTripDomesticOrderFillPaxInfoBinding
import tw.com.valrovio.model.trip.domestic.FieldTypeUiEvent
import tw.com.valrovio.model.trip.domestic.FieldTypeUiState
import tw.com.valrovio.model.trip.domestic.OptionModel
import tw.com.valrovio.repository.StringRepository
import tw.com.valrovio.ui.common.ColaDialog
import tw.com.valrovio.ui.common.FillDocumentBottomSheet
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildDataManager
import tw.com.valrovio.ui.trip.domestic.order.fill.pax_info.detail.child.TripDomesticOrderFillPaxInfoDetailChildView
import tw.com.valrovio.util.setupHideKeyboardListener

class TripDomesticOrderFillPaxInfoDetailActivity : BaseActivity(), TripDomesticOrderFillPaxInfoDetailContract.View {

  companion object {
    /**
     * Builds the launching intent with the keys that initData reads back. The lists are copied
     * into ArrayLists because putParcelableArrayListExtra accepts only ArrayList.
     */
    fun getIntent(
      context: Context,
      tourNo: Int,
      departureDate: String,
      returnDate: String,
      productIndex: Int,
      itemIndex: Int,
      dataList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>,
      commonPaxList: List<TripDomesticOrderFillMyPaxData>
    ): Intent {
      val intent = Intent(context, TripDomesticOrderFillPaxInfoDetailActivity::class.java).apply {
        putExtra(TOUR_NO, tourNo)
        putExtra(DEPARTURE_DATE, departureDate)
        putExtra(RETURN_DATE, returnDate)
        putExtra(PRODUCT_INDEX, productIndex)
        putExtra(ITEM_INDEX, itemIndex)
        putParcelableArrayListExtra(DATA_LIST, ArrayList(dataList))
        putParcelableArrayListExtra(COMMON_PAX_LIST, ArrayList(commonPaxList))
      }
      return intent
    }

    private const val TOUR_NO = "TripDomesticOrderFillPaxInfoDetailActivity_TourNo"
    private const val DEPARTURE_DATE = "TripDomesticOrderFillPaxInfoDetailActivity_DepartureDate"
    private const val RETURN_DATE = "TripDomesticOrderFillPaxInfoDetailActivity_ReturnDate"
    /**
     * These three keys are public because the result intent reuses them, so the caller reads the
     * result with the same names.
     */
    const val PRODUCT_INDEX = "TripDomesticOrderFillPaxInfoDetailActivity_ProductIndex"
    const val ITEM_INDEX = "TripDomesticOrderFillPaxInfoDetailActivity_ItemIndex"
    const val DATA_LIST = "TripDomesticOrderFillPaxInfoDetailActivity_DataList"
    private const val COMMON_PAX_LIST =
      "TripDomesticOrderFillPaxInfoDetailActivity_CommonPaxList"
  }

  private lateinit var binding: ActivityTripDomesticOrderFillPaxInfoBinding
  private lateinit var presenter: TripDomesticOrderFillPaxInfoDetailContract.Presenter
  private var bottomSheet: BottomSheetDialog? = null
  /**
   * Only the result-returning finish overload sets this flag, which lets the overridden finish
   * skip the discard dialog.
   */
  private var isFinishingFromResult = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityTripDomesticOrderFillPaxInfoBinding.inflate(layoutInflater)
    setContentView(binding.root)
    // Binding is inflated before initData because the presenter created there gets this activity
    // as its view, and every view callback below works through binding.
    initData()

    binding.bar.setOnNavigationClickListener { finish() }

    // Animates size changes of children already in contentLayout, such as fields growing or
    // shrinking, not only additions and removals.
    binding.contentLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

    setupHideKeyboardListener(binding.root, this)

    // Confirm only asks the presenter to check the data. A result is returned only when the
    // presenter calls the three-argument finish.
    binding.confirm.setOnClickListener { presenter.checkData() }
  }

  /**
   * Every close path, including the navigation icon, comes here. Unless the flag is set, a dialog
   * asks first. Only Discard calls super.finish, so Cancel keeps the activity and its edits.
   */
  override fun finish() {
    if (isFinishingFromResult) super.finish() else {
      ColaDialog(this)
        .apply {
          setTitle(getString(R.string.content_not_yet_saved))
          setContent(getString(R.string.return_then_edits_will_be_discarded))
          setLeftButtonText(getString(R.string.cancel))
          setLeftButtonClickListener { dismissDialog() }
          setRightButtonText(getString(R.string.discard))
          setRightButtonClickListener {
            dismissDialog()
            super.finish()
          }
        }
        .showDialog()
    }
  }

  /**
   * Reloading repeats the same check that the confirm button triggers.
   */
  override fun onReLoad() {
    presenter.checkData()
  }

  // MARK: - TripDomesticOrderFillPaxInfoDetailContract.View
  override fun createDetailViewList(count: Int) {
    // Old views are cleared so that repeated calls leave exactly count children, with each child's
    // position equal to the paxIndex used by the other view methods.
    binding.contentLayout.removeAllViews()
    for (i in 0 until count) {
      binding.contentLayout.addView(
        TripDomesticOrderFillPaxInfoDetailChildView(this).apply {
          setListener(object : TripDomesticOrderFillPaxInfoDetailChildView.Listener {
            override fun onCommonPaxListClick() {
              // i is captured per loop iteration, so each child's callbacks report its own
              // passenger index.
              presenter.loadCommonPaxList(i)
            }

            override fun onFieldEvent(index: Int, event: FieldTypeUiEvent) {
              presenter.sendFieldTypeUiEvent(i, index, event)
            }
          })
        }
      )
    }
  }

  /**
   * The cast assumes every child of contentLayout came from createDetailViewList and that paxIndex
   * is below the count. An index out of range makes get throw.
   */
  override fun initializeDetailView(paxIndex: Int, uiState: TripDomesticOrderFillPaxInfoDetailChildView.UiState) {
    (binding.contentLayout[paxIndex] as TripDomesticOrderFillPaxInfoDetailChildView)
      .initialize(uiState)
  }

  override fun updateField(paxIndex: Int, fieldIndex: Int, fieldUiState: FieldTypeUiState) {
    (binding.contentLayout[paxIndex] as TripDomesticOrderFillPaxInfoDetailChildView)
      .updateField(fieldIndex, fieldUiState)
  }

  override fun showOptionSelector(
    paxIndex: Int,
    fieldIndex: Int,
    title: String,
    selectedOption: OptionModel?,
    optionList: List<OptionModel>
) {
    // Each option is shown by its value, and the choice returns as an OptionSelect event on the
    // same field, just like a direct edit from that child view.
    showFillDocumentBottomSheet(
      title,
      optionList,
      selectedOption,
      { option -> option.value },
      { option ->
        presenter.sendFieldTypeUiEvent(
          paxIndex,
          fieldIndex,
          FieldTypeUiEvent.OptionSelect(option)
        )
      }
    )
  }

  override fun showDatePicker(paxIndex: Int, fieldIndex: Int, year: Int, month: Int, day: Int) {
    // DatePickerDialog months are zero-based, and the callback adds one before formatting. For
    // example, month index 0 and day 5 become "01" and "05", and the year is padded to four
    // digits.
    DatePickerDialog(
      context(),
      { _, year, month, dayOfMonth ->
        presenter.sendFieldTypeUiEvent(
          paxIndex,
          fieldIndex,
          FieldTypeUiEvent.DateTextChange(
            String.format(
              Locale.getDefault(),
              "%04d/%02d/%02d",
              year,
              month + 1,
              dayOfMonth
            ),
            true
          )
        )
      },
      year,
      month,
      day
    ).show()
  }

  override fun showCommonPaxSelector(
    paxIndex: Int,
    title: String,
    selectedPax: TripDomesticOrderFillMyPaxData?,
    commonPaxList: List<TripDomesticOrderFillMyPaxData>
) {
    // The title is the "please select" string plus the given title, and each passenger is listed
    // by name. The choice goes to presenter.selectCommonPax instead of to a field event.
    showFillDocumentBottomSheet(
      getString(R.string.please_select) + " " + title,
      commonPaxList,
      selectedPax,
      { pax -> pax.name },
      { option -> presenter.selectCommonPax(paxIndex, option) }
    )
  }

  /**
   * The root takes focus away from any focused field, and then the scroll view brings the field
   * view into place.
   */
  override fun scrollToPosition(paxIndex: Int, fieldIndex: Int) {
    (binding.contentLayout[paxIndex] as TripDomesticOrderFillPaxInfoDetailChildView)
      .getFieldView(fieldIndex)
      .let { view ->
        binding.root.requestFocus()
        binding.scrollView.scrollToView(view)
      }
  }

  override fun finish(
    productIndex: Int,
    itemIndex: Int,
    dataList: List<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>
  ) {
    // The flag must be set before calling finish so that the override closes without the dialog.
    isFinishingFromResult = true
    // The result returns both indices along with the edited list, so the caller can match the list
    // to its product item.
    setResult(
      Activity.RESULT_OK,
      Intent()
        .apply {
          putExtra(PRODUCT_INDEX, productIndex)
          putExtra(ITEM_INDEX, itemIndex)
          putParcelableArrayListExtra(DATA_LIST, ArrayList(dataList))
        }
    )
    finish()
  }

  // MARK: - Private Functions
  private fun initData() {
    // A -1 default marks a missing index, which the require below rejects. requireNotNull throws
    // IllegalArgumentException when a string or list extra is absent.
    val tourNo = intent.getIntExtra(TOUR_NO, -1)
    val departureDate = requireNotNull(intent.getStringExtra(DEPARTURE_DATE))
    val returnDate = requireNotNull(intent.getStringExtra(RETURN_DATE))
    val productIndex = intent.getIntExtra(PRODUCT_INDEX, -1)
    val itemIndex = intent.getIntExtra(ITEM_INDEX, -1)
    val dataList = requireNotNull(
      intent.getParcelableArrayListExtra<TripDomesticOrderFillPaxInfoDetailChildDataManager.Data>(DATA_LIST)
    )
    val commonPaxList = requireNotNull(
      intent.getParcelableArrayListExtra<TripDomesticOrderFillMyPaxData>(COMMON_PAX_LIST)
    )
    // An index that is missing, or passed explicitly as -1, throws here before any presenter
    // exists.
    require(tourNo != -1 && productIndex != -1 && itemIndex != -1)
    presenter =
      TripDomesticOrderFillPaxInfoDetailPresenter(
        lifecycleScope,
        this,
        TripDomesticOrderFillPaxInfoDetailPresenter.Config(
          tourNo,
          departureDate,
          returnDate,
          productIndex,
          itemIndex,
          commonPaxList
        ),
        StringRepository(this)
      )
    presenter.initData(dataList)
  }

  /**
   * 顯示選項面單
   *
   * @param title 標題
   * @param data 資料
   * @param selectedData 已選擇的資料
   * @param getDisplayName 顯示名稱
   * @param listener 監聽
   */
  private fun <T> showFillDocumentBottomSheet(
    title: String,
    data: List<T>,
    selectedData: T?,
    getDisplayName: (T) -> String,
    listener: (T) -> Unit
  ) {
    // Only one sheet shows at a time. While the last dialog is still showing, a new request is
    // ignored.
    if (bottomSheet?.isShowing == true) return
    binding.root.requestFocus()
    BottomSheetDialog(
      context(),
      R.style.CustomBottomSheetDialogTheme
    ).let { dialog ->
      FillDocumentBottomSheet(context())
        .apply {
          setDocumentDataList(data, "#333333", "#84329b", selectedData, title, getDisplayName)
          setListener(object : FillDocumentBottomSheet.FillDocumentBottomSheetListener {
            // S is unchecked, so the cast to T relies on the sheet handing back an item taken from
            // data. The dialog is dismissed only after the listener has run.
            override fun <S> onDocumentTypeSelected(documentType: S) {
              @Suppress("UNCHECKED_CAST")
              listener(documentType as T)
              dialog.dismiss()
            }
          })
        }.let { view -> dialog.setContentView(view) }
      dialog.show()
      bottomSheet = dialog
    }
  }

  /**
   * Posting the work waits until layout has run. The code adds the on-screen vertical gap between
   * the target and the scroll view to scrollY. For example, a target at y 900, the scroll view at
   * 200 and scrollY 300 give a scroll to 1000, which puts the target at the top.
   */
  private fun ScrollView.scrollToView(targetView: View) = post {
    val targetLocation = IntArray(2)
    targetView.getLocationOnScreen(targetLocation)
    val scrollLocation = IntArray(2)
    getLocationOnScreen(scrollLocation)
    val offset = targetLocation[1] - scrollLocation[1]
    smoothScrollTo(0, scrollY + offset)
  }
}
