/*
 * Holds the UI state of form fields as a closed set of Parcelable data classes, one per field
 * kind: checkbox, radio button, text, option, date and telephone. Every kind carries the shared
 * label, visibility and disabled flags, plus content, hint, remark or error text of its own. Each
 * subclass writes its own parcel: writeToParcel emits strings as strings and booleans as 1 or 0
 * ints, and a private Parcel constructor, reached through that subclass's CREATOR companion, reads
 * them back. A parcel stores no field names, so write order and read order are the whole contract,
 * and any added or moved property must change both methods together.
 */
package tw.com.valrovio.model.trip.domestic

import android.os.Parcel
import android.os.Parcelable

/**
 * Sealed, so a when over these states can cover every field kind without an else branch. The
 * parent declares no CREATOR, so restoring relies on the CREATOR of each concrete subclass.
 */
sealed class FieldTypeUiState : Parcelable {

    abstract val label: String
    abstract val isVisible: Boolean
    /**
     * The only mutable property. It can be flipped on an existing instance, and because it is a
     * constructor property of every data class here, it takes part in equals, hashCode and copy,
     * so changing it changes equality and hash.
     */
    abstract var isDisabled: Boolean

    data class Checkbox(
        override val label: String,
        val isChecked: Boolean,
        val remark: String,
        override val isVisible: Boolean,
        override var isDisabled: Boolean
    ) : FieldTypeUiState() {

        /**
         * Reads in exactly the order writeToParcel writes: label, isChecked, remark, isVisible,
         * isDisabled. Any nonzero int becomes true. The !! throws if a null string is read, which
         * the non-null properties never write.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Example: Checkbox("Seat", true, "", true, false) writes "Seat", 1, "", 1, 0, and an
         * empty remark comes back as an empty string, not null.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeInt(if (isChecked) 1 else 0)
            dest.writeString(remark)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isDisabled) 1 else 0)
        }

        /**
         * Zero flags that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int = 0

        /**
         * Naming the companion CREATOR makes Kotlin emit a static CREATOR field, which is where
         * the Android framework looks for the creator when unparceling this class.
         */
        companion object CREATOR : Parcelable.Creator<Checkbox> {
            override fun createFromParcel(parcel: Parcel): Checkbox = Checkbox(parcel)
            /**
             * arrayOfNulls gives the sized array the Creator contract asks for, with every slot
             * starting as null.
             */
            override fun newArray(size: Int): Array<Checkbox?> = arrayOfNulls(size)
        }
    }

    data class RadioButton(
        override val label: String,
        val isChecked: Boolean,
        override val isVisible: Boolean,
        override var isDisabled: Boolean
    ) : FieldTypeUiState() {

        /**
         * Same layout as Checkbox without the remark string: one string, then three 0/1 ints, read
         * in write order.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeInt(if (isChecked) 1 else 0)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RadioButton> {
            override fun createFromParcel(parcel: Parcel): RadioButton = RadioButton(parcel)
            override fun newArray(size: Int): Array<RadioButton?> = arrayOfNulls(size)
        }
    }

    data class Text(
        override val label: String,
        val mode: InputMode,
        val content: String,
        val hint: String,
        val errorText: String,
        override val isVisible: Boolean,
        override var isDisabled: Boolean
    ) : FieldTypeUiState() {

        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            InputMode.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(mode.name)
            dest.writeString(content)
            dest.writeString(hint)
            dest.writeString(errorText)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Text> {
            override fun createFromParcel(parcel: Parcel): Text = Text(parcel)
            override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
        }
    }

    data class Option(
        override val label: String,
        val content: String,
        val hint: String,
        val remark: String,
        val errorText: String,
        val isSelectable: Boolean,
        override val isVisible: Boolean,
        override var isDisabled: Boolean
    ) : FieldTypeUiState() {

        /**
         * Five strings, then three ints, with isSelectable ahead of isVisible and isDisabled.
         * Swapping two reads of the same kind raises no error and silently puts values into the
         * wrong properties.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(content)
            dest.writeString(hint)
            dest.writeString(remark)
            dest.writeString(errorText)
            dest.writeInt(if (isSelectable) 1 else 0)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Option> {
            override fun createFromParcel(parcel: Parcel): Option = Option(parcel)
            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }

    data class Date(
        override val label: String,
        val content: String,
        val hint: String,
        val errorText: String,
        override val isVisible: Boolean,
        override var isDisabled: Boolean
    ) : FieldTypeUiState() {

        /**
         * Four strings, then two ints, mirroring writeToParcel below.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(content)
            dest.writeString(hint)
            dest.writeString(errorText)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Date> {
            override fun createFromParcel(parcel: Parcel): Date = Date(parcel)
            override fun newArray(size: Int): Array<Date?> = arrayOfNulls(size)
        }
    }

    data class Telephone(
        override val label: String,
        val areaCodeContent: String,
        val areaCodeHint: String,
        val numberContent: String,
        val numberHint: String,
        val extensionContent: String,
        val extensionHint: String,
        val errorText: String,
        override val isVisible: Boolean,
        override var isDisabled: Boolean
    ) : FieldTypeUiState() {

        /**
         * Eight strings: label, then the content and hint pairs for area code, number and
         * extension, then errorText, and finally the two flags.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        /**
         * Every string is written even when empty, so the three telephone parts always take the
         * same slots, whichever of them the user filled in.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(label)
            dest.writeString(areaCodeContent)
            dest.writeString(areaCodeHint)
            dest.writeString(numberContent)
            dest.writeString(numberHint)
            dest.writeString(extensionContent)
            dest.writeString(extensionHint)
            dest.writeString(errorText)
            dest.writeInt(if (isVisible) 1 else 0)
            dest.writeInt(if (isDisabled) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Telephone> {
            override fun createFromParcel(parcel: Parcel): Telephone = Telephone(parcel)
            override fun newArray(size: Int): Array<Telephone?> = arrayOfNulls(size)
        }
    }
}
