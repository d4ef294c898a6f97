/*
 * Shows a member's promo codes in three status lists, taken from indexes 0, 1 and 2 of the
 * response's `promoList.detail`. A host passes data through `setData`, and the fragment keeps it
 * until the view is resumed. `setPromoNewData` then fills the header, the empty state, the status
 * dropdown and the category chips, caches the three lists, and submits list 0 to the adapter.
 * Switching status or category hides the list and shows a progress bar until the adapter reports
 * `onSubmitListFinish`. Using, adding and saving promos are all passed to the
 * `PromoNewFragmentListener` set through `setListener`.
 */
package tw.com.valrovio.ui.member.promo.promo

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import tw.com.valrovio.R
import tw.com.valrovio.api.response.MemberPromoNewResponse
import tw.com.valrovio.api.response.PromoNew
import tw.com.valrovio.api.response.member.PromoRepeat
import tw.com.valrovio.base.BaseFragment
import tw.com.valrovio.databinding.FragmentMemberPromoNewBinding
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.ui.common.ColaDialog

class PromoNewFragment : BaseFragment(), PromoNewAdapter.PromoNewAdapterListener,
    PromoDropDownCustomView.PromoStatusClickListener,
    PromoCategoryCustomView.PromoCategoryClickListener {

    private lateinit var viewBinding: FragmentMemberPromoNewBinding
    private lateinit var promoRepeatBottomSheetFragment: AvailablePromoDetailBottomSheetFragment
    private lateinit var promoNewAdapter: PromoNewAdapter
    private var listener: PromoNewFragmentListener? = null
    /**
     * Last response given to `setData`. It is kept so that `onResume` can apply it when it arrived
     * before the view was ready.
     */
    private var data: MemberPromoNewResponse? = null
    /**
     * Set in `setPromoDefaultData` and read there only, to fill the category chips.
     */
    private var currentResponse: MemberPromoNewResponse? = null
    /**
     * Stays false until the first `onResume` after the view is created. Until then, `setData` and `setDiscountMoreNote` only
     * store their values.
     */
    private var isFragmentCreated = false
    /**
     * Latest flag from `setDiscountMoreNote`. It is applied again on every `setPromoNewData`.
     */
    private var isDiscountMoreNote = false

    /**
     * These three lists are filled only by `setPromoList`. Reading them through `getPromoList`
     * before the first data load throws `UninitializedPropertyAccessException`.
     */
    private lateinit var unUseMark: List<PromoNew>
    private lateinit var useMark: List<PromoNew>
    private lateinit var expiredMark: List<PromoNew>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentMemberPromoNewBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.scrollView.isNestedScrollingEnabled = false
        promoRepeatBottomSheetFragment = AvailablePromoDetailBottomSheetFragment()
        // Order matters here. `setViewClickListener` runs next and replaces this click listener on
        // `receiveMore`, so a tap launches `AvailablePromoActivity` for a result rather than
        // starting it plainly.
        setOnReceiveMoreClickListener(viewBinding.receiveMore)
        setViewClickListener()
        // Walks the whole `promoListLayout` tree recursively, so every non-EditText view inside it
        // gets the hide-keyboard touch handler.
        setHideKeyboardOnTouch(context(), viewBinding.promoListLayout)
        setHideMoreOnFocus(viewBinding.promoInput)
        initPromoNewAdapter()
    }

    override fun onResume() {
        super.onResume()
        // Applies a response that `setData` stored before the view was ready. Because the flag is
        // set right after, this happens only on the first resume after each view creation.
        if (!isFragmentCreated && data != null) {
            setPromoNewData(data!!)
        }
        isFragmentCreated = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view creation applies the stored `data` again on its first
        // resume.
        isFragmentCreated = false
    }

    private fun setViewClickListener() {
        viewBinding.receiveMore.setOnClickListener {
            // Request code 1 must match the check in `onActivityResult`.
            launchActivityForResult(
                AvailablePromoActivity.getIntent(context()),
                1
            )
        }

        viewBinding.usingStateShadow.setOnClickListener {
            viewBinding.promoDropDown.dropDown()
        }

        viewBinding.addPromo.setOnClickListener {
            // Spaces are removed before sending, so " AB 12 " is sent as "AB12". Input made only
            // of spaces is ignored.
            val promoCode = viewBinding.promoInput.text.toString().replace(" ", "")
            if (promoCode != "") {
                listener?.addPromoCode(promoCode)
            }
        }

        viewBinding.promoInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Updates the add button's background on every text change, including changes made
                // by `setPromoCode` and `clearPromoCode`.
                setAddPromoView()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1
            && resultCode == Activity.RESULT_OK
        ) {
            // The id list is forwarded only when the "listOfInt" extra is present. The note marker
            // is cleared on any `RESULT_OK` for request 1, whether or not the extra exists.
            data?.getIntegerArrayListExtra("listOfInt")?.let {
                listener?.saveNewAvailablePromo(it)
            }
            setDiscountMoreNoteImage(false)
        }
    }

    private fun initPromoNewAdapter() {
        promoNewAdapter = PromoNewAdapter(context(), this)
        val layoutManager = LinearLayoutManager(requireContext())
        viewBinding.recyclerView.layoutManager = layoutManager
        viewBinding.recyclerView.adapter = promoNewAdapter
        // With no item animator, `submitList` changes appear without animation.
        viewBinding.recyclerView.itemAnimator = null
    }

    private fun setHideMoreOnFocus(view: View) {
        view.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                viewBinding.promoUsingState.gone()
                viewBinding.usingStateShadow.gone()
                viewBinding.receiveMore.gone()
                viewBinding.addPromo.show()
                viewBinding.inputBackgroundShadow.show()
                viewBinding.promoInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                viewBinding.promoInput.hint = ""
            } else {
                viewBinding.receiveMore.show()
                viewBinding.addPromo.gone()
                viewBinding.inputBackgroundShadow.gone()
                if (viewBinding.promoInput.text.isNullOrEmpty()) {
                    viewBinding.promoInput.setCompoundDrawablesWithIntrinsicBounds(
                        R.mipmap.discount_input, 0, 0, 0
                    )
                    viewBinding.promoInput.hint = getString(R.string.input_promo)
                } else {
                    viewBinding.promoInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    viewBinding.promoInput.hint = ""
                }
            }
        }
    }

    private fun setAddPromoView() {
        // One background when the field is empty, another once it has any text.
        val shape = if (viewBinding.promoInput.text.toString().isEmpty()) {
            R.drawable.bg_d6d6d6_radius_16dp
        } else {
            R.drawable.bg_9a56d3_radius_16dp
        }
        viewBinding.addPromo.setBackgroundResource(shape)
    }

    override fun promoUseDescriptionClick(url: String) {
        listener?.promoUseDescriptionClick(url)
    }

    override fun promoDetailDescriptionClick(url: String) {
        listener?.promoDetailDescriptionClick(url)
    }

    override fun usePromoClick(promoListNo: String) {
        // A confirmation dialog. `usePromo` is sent only from the right button, and both buttons
        // dismiss the dialog.
        val dialog = ColaDialog(context()).apply {
            setTitle(getString(R.string.promoNewFragment_dialog_msg))
            setContent(getString((R.string.promoNewFragment_dialog_msg2)))
            setLeftButtonText(getString(R.string.back))
            setRightButtonText(getString(R.string.promoNewFragment_dialog_msg3))
            setLeftButtonClickListener {
                dismissDialog()
            }
            setRightButtonClickListener {
                listener?.usePromo(promoListNo)
                dismissDialog()
            }
            showDialog()
        }
    }

    fun setListener(listener: PromoNewFragmentListener) {
        this.listener = listener
    }

    /**
     * Always stores the response. It renders at once only when the view has been resumed and the
     * fragment is added; otherwise `onResume` applies it later.
     */
    fun setData(response: MemberPromoNewResponse) {
        data = response
        if (isFragmentCreated && isAdded) {
            setPromoNewData(response)
        }
    }

    fun setDiscountMoreNote(isDiscountMoreNote: Boolean) {
        this.isDiscountMoreNote = isDiscountMoreNote
        // Unlike `setData`, this checks only `isFragmentCreated`. The flag is stored either way
        // and reapplied by `setPromoNewData`.
        if (isFragmentCreated) {
            setDiscountMoreNoteImage(isDiscountMoreNote)
        }
    }

    private fun setPromoNewData(responseData: MemberPromoNewResponse) {
        // The list stays hidden until the adapter calls `onSubmitListFinish`.
        hideRecyclerView()

        setPromoDefaultData(responseData)
        setDiscountMoreNoteImage(isDiscountMoreNote)

        // Init Dropdown Data
        val promoDropdownData = arrayListOf<PromoData>()
        // Adds one dropdown entry per detail group, holding its title and promo count. For
        // example, groups with 3, 0 and 5 promos give entries numbered 3, 0 and 5, in the same
        // order as `detail`.
        responseData.promoList.detail.forEach { promo ->
            val data = PromoData(promo.promoTitle, promo.promo.size)
            promoDropdownData.add(data)
        }

        viewBinding.promoDropDown.initData(promoDropdownData, this)

        viewBinding.promoDropDown.reLoad()
        // This listener is set again on each load, replacing the previous one.
        viewBinding.promoStatusTitle.setOnClickListener {
            viewBinding.promoDropDown.dropDown()
        }
        // Every load shows status 0, whatever status was chosen before.
        promoNewAdapter.submitList(getPromoList(0))
    }

    private fun setDiscountMoreNoteImage(state: Boolean) {
        val image = if (state) {
            R.mipmap.discount_more_note
        } else {
            R.mipmap.discount_more
        }
        viewBinding.discountMoreImg.setImageResource(image)
    }

    private fun setPromoDefaultData(responseData: MemberPromoNewResponse) {
        currentResponse = responseData
        // Assumes `detail` is non-empty. The header starts on group 0, showing its title and
        // count.
        viewBinding.promoStatusTitle.setTitle(responseData.promoList.detail[0].promoTitle)
        val unUseNubmber = responseData.promoList.detail[0].promo.size
        viewBinding.promoStatusNumber.text = unUseNubmber.toString()
        viewBinding.promoItemNumber.show()
        setEmptyViewData(unUseNubmber, 0)

        // Init Categories
        viewBinding.categoryGroup.initData(currentResponse!!.promoList.detail, this)

        setPromoList(responseData)
    }

    private fun setPromoList(responseData: MemberPromoNewResponse) {
        // Needs at least three detail groups, or an index error is thrown. Index 0, 1 and 2 become
        // the lists that `getPromoList` returns for ids 0, 1 and 2.
        unUseMark = responseData.promoList.detail[0].promo
        useMark = responseData.promoList.detail[1].promo
        expiredMark = responseData.promoList.detail[2].promo
    }

    /**
     * Any id outside 0..2 throws.
     */
    private fun getPromoList(promoId: Int): List<PromoNew> {
        return when (promoId) {
            0 -> this.unUseMark
            1 -> this.useMark
            2 -> this.expiredMark
            else -> {
                throw Exception("PromoList not match:$promoId")
            }
        }
    }

    /**
     * An empty `newList` falls back to the full list for `promoId`. So a category with no matches
     * shows every promo of that status, and the count shows that list's size.
     */
    override fun onCategoryCheckedChanged(newList: List<PromoNew>, promoId: Int) {
        showProgressBar()
        hideRecyclerView()

        if (newList.isNotEmpty()) {
            viewBinding.promoStatusNumber.text = newList.size.toString()
            promoNewAdapter.submitList(newList)
        } else {
            viewBinding.promoStatusNumber.text = getPromoList(promoId).size.toString()
            promoNewAdapter.submitList(getPromoList(promoId))
        }
    }

    /**
     * `position` indexes both the dropdown entries and the three cached lists. This only works
     * because the dropdown data is built from `detail` in the same order.
     */
    override fun onStatusChanged(data: List<PromoData>, position: Int) {
        showProgressBar()
        hideRecyclerView()
        viewBinding.promoStatusTitle.setTitle(data[position].text)
        viewBinding.promoStatusNumber.text = data[position].number.toString()
        // The item-number view is shown only for status 0.
        if (position != 0) {
            viewBinding.promoItemNumber.gone()
        } else {
            viewBinding.promoItemNumber.show()
        }
        // Keeps the category chips in step with the chosen status.
        viewBinding.categoryGroup.setCategoryChip(position)
        viewBinding.promoDropDown.dropDown()

        // Uses the entry's count, so a status with 0 promos shows the empty state for that
        // position.
        setEmptyViewData(data[position].number, position)

        promoNewAdapter.submitList(getPromoList(position))
    }

    /**
     * Reached when the same status is picked again. It only calls `dropDown`, without reloading
     * the list.
     */
    override fun onStatusNoChanged() {
        viewBinding.promoDropDown.dropDown()
    }

    /**
     * Ends the loading state that `showProgressBar` and `hideRecyclerView` began.
     */
    override fun onSubmitListFinish() {
        hideProgressBar()
        showRecyclerView()
    }

    override fun onPromoRepeatClick(repeat: PromoRepeat) {
        // Both fields are asserted non-null, so a repeat without a title or content throws.
        promoRepeatBottomSheetFragment.setTitle(repeat.title!!)
        promoRepeatBottomSheetFragment.setContent(repeat.content!!)
        // The same bottom sheet instance, created in `onViewCreated`, is reused for every show.
        promoRepeatBottomSheetFragment.show(
            requireActivity().supportFragmentManager,
            "promoRepeatBottomSheetFragment"
        )
    }

    override fun onDropDownChanged(isDropDown: Boolean) {
        setDropDownView(isDropDown)
    }

    private fun setDropDownView(isDropDown: Boolean) {
        // The open state shows the status overlay and its shadow. Tapping the shadow calls
        // `dropDown` (see `setViewClickListener`).
        if (isDropDown) {
            viewBinding.promoUsingState.show()
            viewBinding.usingStateShadow.show()
        } else {
            viewBinding.promoUsingState.gone()
            viewBinding.usingStateShadow.gone()
        }
    }

    /**
     * Sets the text and image for the position first, then decides visibility from `number`.
     */
    private fun setEmptyViewData(number: Int, position: Int) {
        setEmptyViewText(position)
        setEmptyViewImage(position)
        showEmptyView(number, position)
    }

    private fun setEmptyViewImage(position: Int) {
        // Positions 1 and 2 share an image, and any other position throws.
        val image = when (position) {
            0 -> R.mipmap.discount_none_cta
            1 -> R.mipmap.discount_none
            2 -> R.mipmap.discount_none
            else -> {
                throw Exception("PromoNewFragment setEmptyViewImage Fail index -> $position")
            }
        }
        viewBinding.promoEmptyImage.setBackgroundResource(image)
    }

    private fun setEmptyViewText(position: Int) {
        val text = when (position) {
            0 -> getString(R.string.no_promo_code_available)
            1 -> getString(R.string.no_promo)
            2 -> getString(R.string.no_promo)
            else -> {
                throw Exception("PromoNewFragment setEmptyViewText Fail index -> $position")
            }
        }
        viewBinding.promoEmptyText.text = text
        // The button label is the same for every position.
        viewBinding.promoEmptyButton.text = getString(R.string.go_receive)
    }

    private fun showEmptyView(number: Int, position: Int) {
        // Only a count of 0 shows the empty state. Its button is visible only for position 0 and
        // starts `AvailablePromoActivity` without waiting for a result.
        if (number == 0) {
            viewBinding.promoEmptyLayout.show()
            viewBinding.promoEmptyImage.show()
            viewBinding.promoEmptyText.show()
            when (position) {
                0 -> viewBinding.promoEmptyButton.show()
                1 -> viewBinding.promoEmptyButton.gone()
                2 -> viewBinding.promoEmptyButton.gone()
                else -> {
                    throw Exception("PromoNewFragment showEmptyView Fail index -> $position")
                }
            }
            viewBinding.promoEmptyButton.setOnClickListener {
                startActivity(AvailablePromoActivity.getIntent(context()))
            }
        } else {
            // Only the outer layout is hidden; the image and text keep their last state inside it.
            viewBinding.promoEmptyLayout.gone()
        }
    }

    fun setPromoCode(promoCode: String) {
        // `setText` fires the TextWatcher, so the add button background follows the new text.
        viewBinding.promoInput.setText(promoCode)
    }

    fun clearPromoCode() {
        viewBinding.promoInput.setText("")
    }

    /**
     * One dropdown entry: a status title and its promo count.
     */
    data class PromoData(
        val text: String,
        val number: Int,
    )

    /**
     * Touching any view other than an EditText moves focus to the list layout and hides the soft keyboard.
     */
    private fun setHideKeyboardOnTouch(context: Context, view: View) {
        if (view !is EditText) {
            // Returns false so the touch is not consumed, and the view still gets its own click
            // handling.
            view.setOnTouchListener { v, _ ->
                viewBinding.promoListLayout.requestFocus()
                hideKeyboard(v)
                false
            }
        }
        if (view is ViewGroup) {
            // Recursion covers nested groups, so views at any depth get the handler.
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setHideKeyboardOnTouch(context, innerView)
            }
        }
    }

    private fun hideKeyboard(v: View) {
        val imm = v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the touched view's window token. A flag of 0 requests no special hide behaviour.
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    private fun setOnReceiveMoreClickListener(view: View) {
        view.setOnClickListener {
            startActivity(AvailablePromoActivity.getIntent(context()))
        }
    }

    private fun hideProgressBar() {
        viewBinding.progressBar.gone()
    }

    private fun showProgressBar() {
        viewBinding.progressBar.show()
    }

    private fun hideRecyclerView() {
        viewBinding.scrollView.gone()
    }

    private fun showRecyclerView() {
        viewBinding.scrollView.show()
    }

    /**
     * Implemented by the host, which carries out the actions this fragment only passes on.
     */
    interface PromoNewFragmentListener {
        fun promoUseDescriptionClick(url: String)
        fun promoDetailDescriptionClick(url: String)
        fun usePromo(promoListNo: String)
        fun addPromoCode(promo: String)
        fun saveNewAvailablePromo(promoNoList: List<Int>)
    }
}
