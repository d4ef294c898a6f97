package tw.com.valrovio.ui

/**
 * These three keys are removed together by clearMainLaunchPayloadExtras.
 */
object MainLaunchIntentExtras {
    // Tab 頁籤
    const val FRAGMENT_POSITION = "fragmentPosition_MainActivity"

    // 是否需要改變 Tab 頁籤
    const val IS_NEED_TO_CHANGE_FRAGMENT_POSITION = "isNeedToChangeFragmentPosition_MainActivity"

    // 連結解析後的類型
    const val LINK_TYPE = "linkType_MainActivity"
}
