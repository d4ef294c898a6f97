/*
 * Holds the screen's immutable state, the user actions it accepts and the one-shot results it can
 * emit, all nested in one interface.
 */
package tw.com.valrovio.ui.member.member_service_policy

interface MemberServicePolicyContract {
    /**
     * Every field has a default, so State() gives empty URLs and no version check in progress.
     */
    data class State(
        val noticeUrl: String = "",
        val serviceTermsUrl: String = "",
        val policyUrl: String = "",
        val accountTitleText: String = "",
        val isCheckingRegisterVersion: Boolean = false,
    )

    sealed interface Intent {
        data class Initialize(val accountTitleText: String) : Intent
        object BackClick : Intent
        object PrivacyPolicyClick : Intent
        object ServiceTermsClick : Intent
        object AgreeClick : Intent
        object DisagreeClick : Intent
    }

    sealed interface Effect {
        data class OpenWebView(val url: String, val titleResId: Int) : Effect
        /**
         * Carries the same accountTitleText that Initialize receives.
         */
        data class NavigateToOldRegister(val accountTitleText: String) : Effect
        object NavigateToMemberPhoneVerify : Effect
        object NavigateBack : Effect
        object ShowUnableToOpenPage : Effect
        object NavigateToLogin : Effect
    }
}
