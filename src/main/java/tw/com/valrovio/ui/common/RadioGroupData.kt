package tw.com.valrovio.ui.common

/**
 * 用來設定常用RadioButton資料結構
 */
data class RadioGroupData(
    val text: String,
    val value: String,
    var isSelected: Boolean
)
