/*
 * Models the input fields of a form as a sealed family of Parcelable variants: text, date,
 * telephone, option picker, checkbox and radio button. Every variant carries the same shared
 * properties (key, label, error text, group types, visibility and disabled flags) plus its own
 * value, and reports through isFilled whether that value has been entered. Each variant writes its
 * properties in a fixed order in writeToParcel and reads them back positionally in its CREATOR, so
 * adding, removing or reordering a property means changing both places together. errorText,
 * isVisible, isDisabled and the value properties are var, so instances are changed in place after
 * construction.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

/**
 * Sealed, so every subtype is declared in this file and a `when` over FieldTypeModel can be
 * exhaustive without an else branch.
 */
sealed class FieldTypeModel : Parcelable {
    abstract val key: String
    abstract val label: String
    abstract var errorText: String
    /**
     * Derived per variant from its value; Checkbox and RadioButton always return true, so a filled
     * check never fails for them.
     */
    abstract val isFilled: Boolean
    /**
     * Written with writeStringList and read back with createStringArrayList in every variant, so
     * an empty list round-trips as an empty list.
     */
    abstract val groupType: List<String>
    abstract var isVisible: Boolean
    abstract var isDisabled: Boolean

    data class Text(
        override val key: String,
        override val label: String,
        var content: String,
        val dataMode: String,
        val hint: String,
        override var errorText: String = "",
        override val groupType: List<String> = emptyList(),
        override var isVisible: Boolean = true,
        override var isDisabled: Boolean = false
    ) : FieldTypeModel() {
        /**
         * Only length is checked, so "" is unfilled but a lone space " " counts as filled.
         */
        override val isFilled: Boolean
            get() = content.isNotEmpty()

        /**
         * Write order is key, label, content, dataMode, hint, errorText, groupType, isVisible,
         * isDisabled, with booleans as 1/0 ints; the CREATOR below reads in exactly this order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeString(label)
            writeString(content)
            writeString(dataMode)
            writeString(hint)
            writeString(errorText)
            writeStringList(groupType)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel): Text = parcel.run {
                    // Arguments are read positionally in write order; each readString()!! throws
                    // if the parcel holds null at that slot, which writeToParcel never produces
                    // because every written property is non-null.
                    Text(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        createStringArrayList()!!,
                        readInt() != 0,
                        readInt() != 0
                    )
                }

                // Returns nulls only; the framework fills the array itself.
                override fun newArray(size: Int): Array<Text?> = kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Same shape as Text minus dataMode; content is kept as a plain string and no date format is
     * checked here.
     */
    data class Date(
        override val key: String,
        override val label: String,
        var content: String,
        val hint: String,
        override var errorText: String = "",
        override val groupType: List<String> = emptyList(),
        override var isVisible: Boolean = true,
        override var isDisabled: Boolean = false
    ) : FieldTypeModel() {
        override val isFilled: Boolean
            get() = content.isNotEmpty()

        /**
         * Has one string fewer than Text before errorText, so a Date parcel cannot be read by
         * Text's CREATOR or the reverse.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeString(label)
            writeString(content)
            writeString(hint)
            writeString(errorText)
            writeStringList(groupType)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Date> {
                override fun createFromParcel(parcel: Parcel): Date = parcel.run {
                    Date(
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        readString()!!,
                        createStringArrayList()!!,
                        readInt() != 0,
                        readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Date?> = kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Splits a phone number into three TelephoneModel parts that are parcelled inline within this
     * field.
     */
    data class Telephone(
        override val key: String,
        override val label: String,
        val areaCode: TelephoneModel,
        val number: TelephoneModel,
        val extension: TelephoneModel,
        override var errorText: String = "",
        override val groupType: List<String> = emptyList(),
        override var isVisible: Boolean = true,
        override var isDisabled: Boolean = false,
    ) : FieldTypeModel() {
        /**
         * The extension is optional: area code "02" with number "" gives false, while "02" with
         * "12345678" and an empty extension gives true.
         */
        override val isFilled: Boolean
            get() = with(areaCode) { content.isNotEmpty() } && number.content.isNotEmpty()

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeString(label)
            // Each part writes itself directly rather than through writeParcelable, so no class
            // name or null marker precedes it; the reader must therefore know the type and order
            // of each part.
            areaCode.writeToParcel(this, flags)
            number.writeToParcel(this, flags)
            extension.writeToParcel(this, flags)
            writeString(errorText)
            writeStringList(groupType)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Telephone> {
                override fun createFromParcel(parcel: Parcel): Telephone = parcel.run {
                    // parcelableCreator<TelephoneModel>() fetches that type's CREATOR, which is
                    // called three times in a row to read area code, number and extension in the
                    // order they were written.
                    Telephone(
                        readString()!!,
                        readString()!!,
                        parcelableCreator<TelephoneModel>().createFromParcel(this),
                        parcelableCreator<TelephoneModel>().createFromParcel(this),
                        parcelableCreator<TelephoneModel>().createFromParcel(this),
                        readString()!!,
                        createStringArrayList()!!,
                        readInt() != 0,
                        readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Telephone?> = kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the choices in optionList and the current pick in selectedOption, which is null until
     * something is chosen.
     */
    data class Option(
        override val key: String,
        override val label: String,
        var selectedOption: OptionModel?,
        val optionList: List<OptionModel>,
        val hint: String,
        override var errorText: String = "",
        override val groupType: List<String> = emptyList(),
        override var isVisible: Boolean = true,
        override var isDisabled: Boolean = false,
    ) : FieldTypeModel() {
        /**
         * Checks only that a selection exists, not that it is one of the entries in optionList.
         */
        override val isFilled: Boolean
            get() = selectedOption != null

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.run {
                writeString(key)
                writeString(label)
                // A leading 0/1 marks whether a selected option follows
                if (selectedOption == null) writeInt(0)
                else {
                    writeInt(1)
                    // The !! is needed because selectedOption is a mutable property, which Kotlin
                    // will not smart-cast after the null check.
                    selectedOption!!.writeToParcel(dest, flags)
                }
                // The list is written as a count followed by each element; an empty list writes
                // only 0.
                writeInt(optionList.size)
                for (optionModel in optionList) {
                    optionModel.writeToParcel(dest, flags)
                }
                writeString(hint)
                writeString(errorText)
                writeStringList(groupType)
                writeInt(if (isVisible) 1 else 0)
                writeInt(if (isDisabled) 1 else 0)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Option> {
                override fun createFromParcel(parcel: Parcel): Option = parcel.run {
                    // Reads into locals in write order, since the count-prefixed list and the
                    // optional selection cannot be expressed as plain positional arguments.
                    val key = parcel.readString()!!
                    val label = parcel.readString()!!
                    val selectedOption =
                        if (readInt() == 0) null else parcelableCreator<OptionModel>().createFromParcel(parcel)
                    val optionList = mutableListOf<OptionModel>()
                    // readInt() runs once, when the range is built, before any option is read;
                    // e.g. a count of 3 reads exactly three OptionModels.
                    for (i in 0 until readInt()) {
                        optionList += parcelableCreator<OptionModel>().createFromParcel(parcel)
                    }
                    val hint = parcel.readString()!!
                    val errorText = parcel.readString()!!
                    val groupType = createStringArrayList()!!
                    val isVisible = readInt() != 0
                    val isDisabled = readInt() != 0
                    // The mutable list built above is passed where a read-only List is expected.
                    Option(
                        key,
                        label,
                        selectedOption,
                        optionList,
                        hint,
                        errorText,
                        groupType,
                        isVisible,
                        isDisabled
                    )
                }

                override fun newArray(size: Int): Array<Option?> = kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the other variants, isDisabled has no default, so callers must pass it, either
     * positionally after all earlier arguments or by name.
     */
    data class Checkbox(
        override val key: String,
        override val label: String,
        var isChecked: Boolean,
        val remark: String,
        override var errorText: String = "",
        override val groupType: List<String> = emptyList(),
        override var isVisible: Boolean = true,
        override var isDisabled: Boolean
    ) : FieldTypeModel() {
        /**
         * A checkbox is always considered filled, whether or not isChecked is true.
         */
        override val isFilled: Boolean
            get() = true

        /**
         * Order is key, label, isChecked, remark, errorText, groupType, isVisible, isDisabled; the
         * CREATOR mirrors it.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeString(label)
            writeInt(if (isChecked) 1 else 0)
            writeString(remark)
            writeString(errorText)
            writeStringList(groupType)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Checkbox> {
                override fun createFromParcel(parcel: Parcel): Checkbox = parcel.run {
                    Checkbox(
                        readString()!!,
                        readString()!!,
                        readInt() != 0,
                        readString()!!,
                        readString()!!,
                        createStringArrayList()!!,
                        readInt() != 0,
                        readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Checkbox?> = kotlin.arrayOfNulls(size)
            }
        }
    }

    /**
     * Carries a single checked flag; nothing here keeps only one button checked within a group.
     */
    data class RadioButton(
        override val key: String,
        override val label: String,
        var isChecked: Boolean,
        override var errorText: String = "",
        override val groupType: List<String> = emptyList(),
        override var isVisible: Boolean = true,
        override var isDisabled: Boolean = false,
    ) : FieldTypeModel() {
        /**
         * Always filled, whatever isChecked holds.
         */
        override val isFilled: Boolean
            get() = true

        /**
         * Same layout as Checkbox but without remark, so the two parcels are not interchangeable.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(key)
            writeString(label)
            writeInt(if (isChecked) 1 else 0)
            writeString(errorText)
            writeStringList(groupType)
            writeInt(if (isVisible) 1 else 0)
            writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RadioButton> {
                override fun createFromParcel(parcel: Parcel): RadioButton = parcel.run {
                    RadioButton(
                        readString()!!,
                        readString()!!,
                        readInt() != 0,
                        readString()!!,
                        createStringArrayList()!!,
                        readInt() != 0,
                        readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<RadioButton?> = kotlin.arrayOfNulls(size)
            }
        }
    }
}
