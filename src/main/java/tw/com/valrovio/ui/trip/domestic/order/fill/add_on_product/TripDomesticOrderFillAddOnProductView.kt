/*
 * Builds an add-on product form: a remark, then for each product a collapsible header with a
 * checked count, and under it one row per pax option that may carry text or dropdown input fields.
 * initialize inflates every view from an AddOnProductInfo and stores the bindings in
 * productHolderList in data order. The public update methods then reach views by product, pax and
 * field index, so they only work after initialize and with indices from the same data. User
 * actions are reported through Listener with those indices, and state comes back through
 * updatePaxCount, checkPax and updateDropdownText. The three data classes are Parcelable, each
 * writing and reading its fields in one fixed order.
 */
package tw.com.valrovio.ui.trip.domestic.order.fill.add_on_product

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import tw.com.valrovio.R
import tw.com.valrovio.databinding.CustomViewTripDomesticOrderFillAddOnProductBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillAddOnProductBinding
import tw.com.valrovio.databinding.ItemTripDomesticOrderFillAddOnProductPaxBinding
import tw.com.valrovio.extension.dp
import tw.com.valrovio.extension.gone
import tw.com.valrovio.extension.show
import tw.com.valrovio.model.trip.domestic.FieldTypeUiState
import tw.com.valrovio.model.trip.domestic.InputMode
import tw.com.valrovio.ui.common.FieldDropdownView
import tw.com.valrovio.ui.common.TextFieldView

class TripDomesticOrderFillAddOnProductView(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {
    companion object {
        /**
         * Arrow rotations for the collapse icon: 0 degrees when the pax list is hidden, 180
         * (flipped) when shown.
         */
        private const val ARROW_ROTATION_COLLAPSED = 0f
        private const val ARROW_ROTATION_EXPANDED = 180f
    }

    /**
     * Parcel layout is remark, product count, then each product written inline, in that order.
     */
    data class AddOnProductInfo(
        val remark: String,
        val productList: List<Product>
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(remark)
            // The count goes first so createFromParcel knows how many products to read. Products
            // are written through writeToParcel, not writeParcelable, so no class name is stored
            // and the reader must call Product.CREATOR directly.
            dest.writeInt(productList.size)
            productList.forEach { it.writeToParcel(dest, flags) }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddOnProductInfo> {
                override fun createFromParcel(parcel: Parcel): AddOnProductInfo {
                    // The remark is a non-null String, so a null is never written here; the !!
                    // holds for parcels produced by writeToParcel.
                    val remark = parcel.readString()!!
                    val productCount = parcel.readInt()
                    // Reads exactly productCount products back in the order they were written.
                    val products = List(productCount) { Product.CREATOR.createFromParcel(parcel) }
                    return AddOnProductInfo(remark, products)
                }

                override fun newArray(size: Int): Array<AddOnProductInfo?> = arrayOfNulls(size)
            }
        }
    }

    data class Product(
        val name: String,
        val paxList: List<Pax>,
        val checkPaxCount: Int
    ) : Parcelable {
        /**
         * isExpanded sits outside the constructor, so equals, hashCode and copy ignore it and
         * writeToParcel skips it; a Product read from a Parcel starts expanded again. The header
         * click in createProductView mutates it, so each Product object holds its own collapse
         * state.
         */
        var isExpanded: Boolean = true

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
            dest.writeInt(paxList.size)
            paxList.forEach { it.writeToParcel(dest, flags) }
            // Written after the pax list, matching the read order in createFromParcel.
            dest.writeInt(checkPaxCount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel): Product {
                    val name = parcel.readString()!!
                    val paxCount = parcel.readInt()
                    val paxList = List(paxCount) { Pax.CREATOR.createFromParcel(parcel) }
                    val checkPaxCount = parcel.readInt()
                    return Product(name, paxList, checkPaxCount)
                }

                override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
            }
        }
    }

    data class Pax(
        val title: String,
        val price: String,
        val inputField: List<FieldTypeUiState>?,
        val isChecked: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(price)
            // A 0/1 flag keeps null apart from a list: an empty list writes 1 then size 0 and
            // reads back as an empty list, not null.
            when {
                inputField == null -> dest.writeInt(0)
                else -> {
                    dest.writeInt(1)
                    dest.writeInt(inputField.size)
                    // writeParcelable stores each element's class, so readParcelable can rebuild
                    // the Text or Option subtype.
                    inputField.forEach { dest.writeParcelable(it, flags) }
                }
            }
            dest.writeInt(if (isChecked) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Pax> {
                override fun createFromParcel(parcel: Parcel): Pax {
                    val title = parcel.readString()!!
                    val price = parcel.readString()!!
                    val inputField = when (parcel.readInt()) {
                        0 -> null
                        else -> {
                            val inputFieldCount = parcel.readInt()
                            // readParcelable returns a nullable value, so the list is typed
                            // List<FieldTypeUiState?>, hence the unchecked cast below.
                            List(inputFieldCount) { parcel.readParcelable<FieldTypeUiState>(Pax::class.java.classLoader) }
                        }
                    }
                    // Any nonzero value reads as checked, matching the 1 written for true.
                    val isChecked = parcel.readInt() != 0
                    @Suppress("UNCHECKED_CAST")
                    return Pax(title, price, inputField as List<FieldTypeUiState>?, isChecked)
                }

                override fun newArray(size: Int): Array<Pax?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Bindings are kept in the same order as productList and each paxList, so a product or pax
     * index maps straight to its views.
     */
    private data class ProductHolder(
        val productBinding: ItemTripDomesticOrderFillAddOnProductBinding,
        val paxBindings: List<ItemTripDomesticOrderFillAddOnProductPaxBinding>
    )

    /**
     * Every index passed to these callbacks is a position in the lists given to the latest
     * initialize call.
     */
    interface Listener {
        fun onInitialized()
        fun onProductClicked(productIndex: Int)
        fun onPaxCheckStateChanged(productIndex: Int, paxIndex: Int)
        fun onTextChanged(productIndex: Int, paxIndex: Int, fieldIndex: Int, text: String)
        fun onDropdownClicked(productIndex: Int, paxIndex: Int, fieldIndex: Int)
    }

    private val binding = CustomViewTripDomesticOrderFillAddOnProductBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Rebuilt by initialize; every update method indexes into it and throws if the index is out of
     * range.
     */
    private val productHolderList: ArrayList<ProductHolder> = arrayListOf()

    private var listener: Listener? = null

    init {
        binding.productLayout.apply {
            // CHANGING transitions animate this container's size change when a child's pax list is
            // shown or hidden.
            layoutTransition = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
        }
    }

    /**
     * Clears both the holder list and the views first, so a repeated call replaces the form
     * instead of appending to it.
     */
    fun initialize(info: AddOnProductInfo) {
        binding.remark.text = info.remark
        productHolderList.clear()
        binding.productLayout.removeAllViews()
        info.productList.forEachIndexed { productIndex: Int, product: Product ->
            val productBinding = createProductView(productIndex, product)
            binding.productLayout.addView(productBinding.root)
            val paxBindings = arrayListOf<ItemTripDomesticOrderFillAddOnProductPaxBinding>()
            productBinding.paxLayout.removeAllViews()
            product.paxList.forEachIndexed { paxIndex, pax ->
                val isLastPax = paxIndex == product.paxList.lastIndex
                val paxBinding =
                    createPaxView(productIndex, paxIndex, pax, isLastPax, productBinding.paxLayout)
                productBinding.paxLayout.addView(paxBinding.root)
                paxBindings.add(paxBinding)
            }

            val productHolder = ProductHolder(
                productBinding = productBinding,
                paxBindings = paxBindings
            )
            productHolderList.add(productHolder)
        }
        // Fires only after every holder exists, so the listener may call the update methods from
        // here. A listener set after this call misses it.
        listener?.onInitialized()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    /**
     * Count 0 clears the text, any other value shows the number.
     */
    fun updatePaxCount(productIndex: Int, count: Int) {
        val textView = productHolderList[productIndex].productBinding.count
        textView.updateCheckedPaxCount(count)
    }

    /**
     * For a pax with input fields, the checkbox listener set in createPaxView also shows or hides
     * its fields.
     */
    fun checkPax(productIndex: Int, paxIndex: Int, isChecked: Boolean) {
        val checkBox = productHolderList[productIndex].paxBindings[paxIndex].checkBox
        checkBox.isChecked = isChecked
    }

    /**
     * fieldIndex equals the child position in fieldLayout, because createPaxView adds one child
     * per input field in order. An index past the last child throws; a text field at that position
     * is left unchanged.
     */
    fun updateDropdownText(productIndex: Int, paxIndex: Int, fieldIndex: Int, selectedOption: String) {
        val binding = productHolderList[productIndex].paxBindings[paxIndex]
        val dropdownView = when {
            binding.fieldLayout.childCount > fieldIndex -> {
                binding.fieldLayout.getChildAt(fieldIndex)
            }
            else -> throw IllegalArgumentException("Invalid field index: $fieldIndex")
        }
        when (dropdownView) {
            is FieldDropdownView -> {
                dropdownView.setContent(selectedOption)
                return
            }
        }
    }

    /**
     * Uses the same index-to-child mapping as updateDropdownText; text fields use setErrorText,
     * dropdowns use setError.
     */
    fun showErrorMessage(productIndex: Int, paxIndex: Int, fieldIndex: Int) {
        val binding = productHolderList[productIndex].paxBindings[paxIndex]
        val inputView = when {
            binding.fieldLayout.childCount > fieldIndex -> {
                binding.fieldLayout.getChildAt(fieldIndex)
            }
            else -> throw IllegalArgumentException("Invalid field index: $fieldIndex")
        }

        val errorText = context.getString(R.string.this_field_is_required)
        when (inputView) {
            is TextFieldView -> {
                inputView.setErrorText(errorText)
                return
            }
            is FieldDropdownView -> {
                inputView.setError(errorText)
            }
        }
    }

    private fun createProductView(
        productIndex: Int,
        product: Product
    ): ItemTripDomesticOrderFillAddOnProductBinding {
        // Inflated with the product container as parent for layout params but not attached;
        // initialize adds it.
        val binding = ItemTripDomesticOrderFillAddOnProductBinding.inflate(
            LayoutInflater.from(context),
            this@TripDomesticOrderFillAddOnProductView.binding.productLayout,
            false
        )
        binding.name.apply {
            // OR keeps the paint's existing flags while adding the underline.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
            text = product.name
            // productIndex is captured here, so clicks report the position from the initialize
            // call that built this view.
            setOnClickListener { listener?.onProductClicked(productIndex) }
        }
        binding.count.apply {
            updateCheckedPaxCount(product.checkPaxCount)
        }
        binding.paxLayout.apply {
            layoutTransition = LayoutTransition().apply {
                enableTransitionType(LayoutTransition.CHANGING)
            }
        }
        // Flips the flag on the Product itself, then reapplies visibility and arrow rotation.
        binding.paxTitleLayout.setOnClickListener {
            product.isExpanded = !product.isExpanded
            binding.collapse.setCollapseState(product, binding.paxLayout)
        }
        // Applies the current state without toggling; since isExpanded defaults to true, a new
        // product starts expanded with the arrow at 180.
        binding.collapse.setCollapseState(product, binding.paxLayout)

        return binding
    }

    private fun createPaxView(
        productIndex: Int,
        paxIndex: Int,
        pax: Pax,
        isLastPax: Boolean,
        parentLayout: LinearLayout
    ): ItemTripDomesticOrderFillAddOnProductPaxBinding {
        val binding = ItemTripDomesticOrderFillAddOnProductPaxBinding.inflate(
            LayoutInflater.from(context),
            parentLayout,
            false
        )
        binding.title.text = pax.title
        binding.price.text = pax.price

        // Tapping the title only reports the tap; the checkbox changes only through checkPax or a
        // direct tap on the box.
        binding.titleLayout.setOnClickListener {
            listener?.onPaxCheckStateChanged(productIndex, paxIndex)
        }

        // Set before any checkbox listener is attached, so field visibility for the initial state
        // is set explicitly below.
        if (pax.isChecked) binding.checkBox.isChecked = true

        when {
            // With null or empty fields, no checkbox listener is attached and the field area stays
            // hidden.
            pax.inputField.isNullOrEmpty() -> {
                binding.fieldLayout.gone()
            }
            else -> {
                binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                    when {
                        isChecked -> binding.fieldLayout.show()
                        else -> binding.fieldLayout.gone()
                    }
                }
                when {
                    pax.isChecked -> binding.fieldLayout.show()
                    else -> binding.fieldLayout.gone()
                }
                // Ensures each input field becomes exactly one child, in order, keeping fieldIndex
                // equal to the child position.
                binding.fieldLayout.removeAllViews()

                pax.inputField.forEachIndexed { fieldIndex, field ->
                    val fieldView = when (field) {
                        is FieldTypeUiState.Text -> createFieldView(
                            productIndex = productIndex,
                            paxIndex = paxIndex,
                            fieldIndex = fieldIndex,
                            field = field
                        )
                        is FieldTypeUiState.Option -> createDropdownView(
                            productIndex = productIndex,
                            paxIndex = paxIndex,
                            fieldIndex = fieldIndex,
                            field = field
                        )
                        else -> throw IllegalArgumentException("Unknown field type: $field")
                    }
                    binding.fieldLayout.addView(fieldView)
                }
                when {
                    // The last pax gets only dividers between fields; the others also get an end
                    // divider separating them from the next pax row.
                    isLastPax -> binding.fieldLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                    else -> binding.fieldLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE or LinearLayout.SHOW_DIVIDER_END
                }
            }
        }
        return binding
    }

    private fun createFieldView(
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int,
        field: FieldTypeUiState.Text
    ): TextFieldView = TextFieldView(context).apply {
        setPadding(12.dp, 0)
        setLabel(field.label)
        setHint(field.hint)
        // Empty content skips setContentText, leaving the view without preset text.
        when {
            field.content.isNotEmpty() -> setContentText(field.content)
        }
        when (field.mode) {
            // PHONE limits input to 10 characters of numeric input; other modes keep the view's
            // defaults.
            InputMode.PHONE -> {
                setMaxLength(10)
                setInputType(InputType.TYPE_CLASS_NUMBER)
            }
            else -> Unit
        }
        // Text changes are only reported; this view does not write them back into
        // FieldTypeUiState.
        setListener(object : TextFieldView.Listener {
            override fun onInputTextChange(text: String) {
                this@TripDomesticOrderFillAddOnProductView.listener?.onTextChanged(productIndex, paxIndex, fieldIndex, text)
            }
        })
    }

    private fun createDropdownView(
        productIndex: Int,
        paxIndex: Int,
        fieldIndex: Int,
        field: FieldTypeUiState.Option
    ): FieldDropdownView = FieldDropdownView(context).apply {
        setPadding(12.dp, 0)
        setTitle(field.label)
        setHint(field.hint)
        when {
            field.content.isNotEmpty() -> setContent(field.content)
        }
        // A tap only reports the field; the chosen option arrives later through
        // updateDropdownText.
        setOnClickListener {
            this@TripDomesticOrderFillAddOnProductView.listener?.onDropdownClicked(productIndex, paxIndex, fieldIndex)
        }
    }

    /**
     * Shows or hides the pax list and animates the arrow to match the product's isExpanded flag.
     */
    private fun ImageView.setCollapseState(
        product: Product,
        targetLayout: LinearLayout
    ) = when {
        product.isExpanded -> {
            targetLayout.show()
            animate().rotation(ARROW_ROTATION_EXPANDED)
        }
        else -> {
            targetLayout.gone()
            animate().rotation(ARROW_ROTATION_COLLAPSED)
        }
    }

    /**
     * Zero shows an empty label rather than "0"; for example, 3 becomes "3".
     */
    private fun TextView.updateCheckedPaxCount(count: Int) {
        when {
            count == 0 -> text = null
            else -> text = count.toString()
        }
    }
}
