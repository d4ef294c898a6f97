/*
 * Drives a member service-policy consent screen in a single-state, intent-driven style. The screen
 * sends intents to handleIntent, which dispatches to private handlers. The handlers update one
 * StateFlow of contract State and send one-shot navigation or web-view effects through a
 * SharedFlow. Initialize must come first: it stores the account title and starts loading the
 * notice and policy links that the link-click handlers depend on. Agreeing asks the repository
 * whether phone verification is needed and navigates accordingly.
 */
package tw.com.valrovio.ui.member.member_service_policy

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import tw.com.valrovio.R
import tw.com.valrovio.core.analytics.AnalyticsEvent
import tw.com.valrovio.core.analytics.AnalyticsHelper
import tw.com.valrovio.repository.MemberRepository

class MemberServicePolicyViewModel @Inject constructor(
    private val memberRepository: MemberRepository,
    private val analyticsHelper: AnalyticsHelper
) : ViewModel() {
    private companion object {
        /**
         * Stored as serviceTermsUrl on every Initialize. The link-click handlers below read
         * noticeUrl and policyUrl instead.
         */
        const val MEMBER_SERVICE_POLICY_URL =
            "https://www.valrovio.com.tw/webDM/Portal/intro/edit/servicepolicy-text.html"
    }

    private val _state = MutableStateFlow(MemberServicePolicyContract.State())
    val state: StateFlow<MemberServicePolicyContract.State> = _state.asStateFlow()

    /**
     * This flow has no replay, so an effect emitted while nothing is collecting is not kept for a
     * later collector.
     */
    private val _effect = MutableSharedFlow<MemberServicePolicyContract.Effect>()
    val effect: SharedFlow<MemberServicePolicyContract.Effect> = _effect.asSharedFlow()

    fun handleIntent(intent: MemberServicePolicyContract.Intent) {
        when (intent) {
            is MemberServicePolicyContract.Intent.Initialize -> initialize(intent)
            is MemberServicePolicyContract.Intent.BackClick -> backClick()
            is MemberServicePolicyContract.Intent.DisagreeClick -> disagreeClick()
            is MemberServicePolicyContract.Intent.AgreeClick -> agreeClick()
            is MemberServicePolicyContract.Intent.ServiceTermsClick -> serviceTermsClick()
            is MemberServicePolicyContract.Intent.PrivacyPolicyClick -> privacyPolicyClick()
        }
    }

    private fun initialize(intent: MemberServicePolicyContract.Intent.Initialize) {
        _state.update {
            it.copy(
                serviceTermsUrl = MEMBER_SERVICE_POLICY_URL,
                accountTitleText = intent.accountTitleText
            )
        }
        // A repeated Initialize keeps links that were already loaded and makes no second request.
        // If either link is blank, both are fetched again.
        if (state.value.noticeUrl.isNotBlank() && state.value.policyUrl.isNotBlank()) return
        viewModelScope.launch {
            try {
                val response = memberRepository.getRegisterRuleUrl()
                _state.update {
                    it.copy(
                        noticeUrl = response.noticeURL,
                        policyUrl = response.policyURL
                    )
                }
            } catch (e: Exception) {
                // The rule links stay empty when they can't be loaded
            }
        }
    }

    private fun backClick() {
        emitEffect(MemberServicePolicyContract.Effect.NavigateBack)
    }

    private fun disagreeClick() {
        logEvent("register_s4_privacy_rule_error")
        emitEffect(MemberServicePolicyContract.Effect.NavigateToLogin)
    }

    private fun agreeClick() {
        logEvent("register_s4_privacy_rule")
        checkRegisterVersion()
    }

    private fun checkRegisterVersion() {
        // Ignores Agree taps while a check is already running, so one tap leads to at most one
        // navigation.
        if (state.value.isCheckingRegisterVersion) return
        viewModelScope.launch {
            _state.update { currentState ->
                currentState.copy(isCheckingRegisterVersion = true)
            }
            try {
                val response = memberRepository.checkMemberPhoneVerify()
                // A true flag routes to phone verification. Otherwise the old registration flow
                // receives the account title saved by Initialize.
                if (response.isNeedToVerifyMemberPhone) {
                    emitEffect(MemberServicePolicyContract.Effect.NavigateToMemberPhoneVerify)
                } else {
                    emitEffect(
                        MemberServicePolicyContract.Effect.NavigateToOldRegister(
                            accountTitleText = state.value.accountTitleText
                        )
                    )
                }
            } catch (e: Exception) {
                // Any failure, whether network or parsing, ends in the same unable-to-open-page
                // effect.
                emitEffect(MemberServicePolicyContract.Effect.ShowUnableToOpenPage)
            } finally {
                // Runs on success and on failure, so an error cannot leave the flag stuck and
                // block later Agree taps.
                _state.update { currentState ->
                    currentState.copy(isCheckingRegisterVersion = false)
                }
            }
        }
    }

    private fun serviceTermsClick() {
        // Blank until the fetch in initialize succeeds. Until then a tap does nothing.
        val url = state.value.noticeUrl
        if (url.isBlank()) return
        emitEffect(
            MemberServicePolicyContract.Effect.OpenWebView(
                url = url,
                titleResId = R.string.member_service_policy
            )
        )
    }

    /**
     * Same rule as serviceTermsClick, but uses the policy link and the privacy title.
     */
    private fun privacyPolicyClick() {
        val url = state.value.policyUrl
        if (url.isBlank()) return
        emitEffect(
            MemberServicePolicyContract.Effect.OpenWebView(
                url = url,
                titleResId = R.string.member_privacy_policy
            )
        )
    }

    private fun emitEffect(effect: MemberServicePolicyContract.Effect) {
        // Each emit runs in its own coroutine, so callers return at once even while emit waits for
        // collectors.
        viewModelScope.launch {
            _effect.emit(effect)
        }
    }

    private fun logEvent(type: String) {
        // Only the event type is sent, with no other parameters.
        analyticsHelper.logEvent(event = AnalyticsEvent(type = type))
    }
}
