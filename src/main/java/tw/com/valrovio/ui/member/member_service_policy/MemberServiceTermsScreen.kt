/*
 * Shows a member service-terms screen. A route composable connects a view model's state and its
 * one-shot effects to navigation callbacks, and a stateless screen draws the parts. The screen has
 * a top bar, a WebView that shows the terms page, and a bottom bar with an agreement notice
 * holding two links plus disagree and agree buttons. Every user action leaves as a
 * MemberServicePolicyContract.Intent through onIntent, and the route hands it to
 * viewModel.handleIntent. Effects come back from the view model and are turned into callbacks.
 * After each page finishes loading, the WebView injects a styling script and clears its own
 * loading flag. A transparent overlay covers everything while isCheckingRegisterVersion is true.
 */
package tw.com.valrovio.ui.member.member_service_policy

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import tw.com.valrovio.R
import tw.com.valrovio.core.ui.component.LoadingOverlay
import tw.com.valrovio.core.ui.component.LoadingOverlayBackgroundColor
import tw.com.valrovio.theme.ColaColor
import tw.com.valrovio.ui.common.compose.ColaBar

/**
 * accountTitleText reaches the view model only through the Initialize intent. Each effect maps to
 * exactly one callback, and the two effects that carry data pass that data through to their
 * callback.
 */
@Composable
fun MemberServicePolicyRoute(
    modifier: Modifier = Modifier,
    viewModel: MemberServicePolicyViewModel,
    onNavigateBack: () -> Unit,
    onNavigateToLogin: () -> Unit,
    onNavigateToMemberPhoneVerify: () -> Unit,
    onNavigateToOldRegister: (String) -> Unit,
    onOpenWebView: (String, Int) -> Unit,
    onShowUnableToOpenPage: () -> Unit,
    accountTitleText: String
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // updates pause while the screen is in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // System back goes to the view model as BackClick instead of popping the screen directly. It
    // is the same intent the top bar's close icon sends, so both paths share one decision.
    BackHandler {
        viewModel.handleIntent(MemberServicePolicyContract.Intent.BackClick)
    }

    // Because the key is Unit, Initialize is sent once each time the route enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.handleIntent(MemberServicePolicyContract.Intent.Initialize(accountTitleText = accountTitleText))
    }

    // The effect flow is collected for as long as the route stays in composition, and collection
    // is cancelled when the route leaves.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                // Object effects are matched by equality, while NavigateToOldRegister and
                // OpenWebView need is checks because their payload is read.
                MemberServicePolicyContract.Effect.NavigateBack -> onNavigateBack()
                MemberServicePolicyContract.Effect.NavigateToLogin -> onNavigateToLogin()
                MemberServicePolicyContract.Effect.NavigateToMemberPhoneVerify -> onNavigateToMemberPhoneVerify()
                is MemberServicePolicyContract.Effect.NavigateToOldRegister -> onNavigateToOldRegister(effect.accountTitleText)
                is MemberServicePolicyContract.Effect.OpenWebView -> onOpenWebView(effect.url, effect.titleResId)
                MemberServicePolicyContract.Effect.ShowUnableToOpenPage -> onShowUnableToOpenPage()
            }
        }
    }

    // handleIntent is passed as a method reference, so the screen never sees the view model
    // itself.
    MemberServiceTermsScreen(
        modifier = modifier,
        state = state,
        onIntent = viewModel::handleIntent
    )
}

/**
 * The outer Box exists so that the register-version overlay can be layered above the whole
 * Scaffold, including both bars.
 */
@Composable
fun MemberServiceTermsScreen(
    modifier: Modifier = Modifier,
    state: MemberServicePolicyContract.State,
    onIntent: (MemberServicePolicyContract.Intent) -> Unit
) {
    Box(
        modifier = modifier
            .fillMaxSize()
    ) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                ColaBar(
                    navigationIcon = painterResource(tw.com.valrovio.core.ui.R.drawable.ic_close),
                    onNavigationClick = { onIntent(MemberServicePolicyContract.Intent.BackClick) },
                    title = stringResource(id = R.string.member_service_policy),
                    shadowElevation = 1.dp
                )
            },
            bottomBar = {
                MemberServiceTermsBottomBar(
                    onDisagreeClick = { onIntent(MemberServicePolicyContract.Intent.DisagreeClick) },
                    onAgreeClick = { onIntent(MemberServicePolicyContract.Intent.AgreeClick) },
                    onServiceTermsClick = {
                        onIntent(MemberServicePolicyContract.Intent.ServiceTermsClick)
                    },
                    onPrivacyPolicyClick = {
                        onIntent(MemberServicePolicyContract.Intent.PrivacyPolicyClick)
                    }
                )
            },
            containerColor = ColaColor.White500
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // While the URL is blank (empty or only whitespace), a plain background fills the
                // area and no WebView is created. The WebView first appears once the state holds a
                // non-blank URL.
                if (state.serviceTermsUrl.isBlank()) {
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(ColaColor.White500)
                    )
                } else {
                    MemberServiceTermsWebView(
                        targetUrl = state.serviceTermsUrl,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }

        // Drawn after the Scaffold inside the Box, so it covers the bars as well as the content.
        // Its transparent background keeps the screen visible behind it.
        if (state.isCheckingRegisterVersion) {
            LoadingOverlay(
                backgroundColor = LoadingOverlayBackgroundColor.TRANSPARENT
            )
        }
    }
}

/**
 * Hosts a platform WebView and hides it behind a white overlay until a page has finished loading
 * and the style script has been sent.
 */
@Composable
private fun MemberServiceTermsWebView(
    targetUrl: String,
    modifier: Modifier = Modifier
) {
    // Keyed on targetUrl: when the URL changes, a fresh state starting at true is created, so the
    // overlay returns before update even runs.
    var loading by remember(targetUrl) { mutableStateOf(true) }

    Box(
        modifier = modifier.background(ColaColor.White500)
    ) {
        // factory runs once to build the WebView. update runs after that and again on
        // recompositions, which is where a later URL change is picked up.
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    // LOAD_NO_CACHE makes WebView fetch the page from the network on every load
                    // instead of reusing cached copies.
                    settings.cacheMode = WebSettings.LOAD_NO_CACHE
                    // JavaScript must be on for the script passed to evaluateJavascript in
                    // onPageFinished to run.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.builtInZoomControls = true
                    settings.displayZoomControls = false
                    // With the wide viewport and overview mode off, the page lays out at the
                    // view's width rather than being zoomed out to fit. A textZoom of 100 keeps
                    // text at the page's own size regardless of system font scaling.
                    settings.useWideViewPort = false
                    settings.loadWithOverviewMode = false
                    settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
                    settings.textZoom = 100
                    webChromeClient = WebChromeClient()
                    webViewClient = object : WebViewClient() {
                        // This runs after every page finish, including any later load started by
                        // update. Each time, the script is injected again and the overlay is
                        // cleared.
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // The callback is null, so the script's result is ignored. Clearing
                            // loading does not wait for the script to complete.
                            view?.evaluateJavascript(makeMemberServicePolicyStyleJS(), null)
                            loading = false
                        }
                    }
                    // The first load happens here. From then on, update compares webView.url
                    // against targetUrl to decide whether to load again.
                    loadUrl(targetUrl)
                }
            },
            modifier = Modifier.fillMaxSize(),
            update = { webView ->
                if (webView.url != targetUrl) {
                    // Example: targetUrl changes from A to B while webView.url is still A, so the
                    // overlay is shown again and B is loaded.
                    loading = true
                    webView.loadUrl(targetUrl)
                }
            }
        )

        // The white overlay hides the unstyled page until onPageFinished sets loading to false.
        if (loading) {
            LoadingOverlay(backgroundColor = LoadingOverlayBackgroundColor.WHITE)
        }
    }
}

/**
 * Builds the script run after each page load. It first finds or creates a viewport meta tag and
 * fixes it to the device width at scale 1.0 with scaling disabled. It then removes the first
 * element matching .title.b-line; the CSS rule also hides any remaining matches. Next it appends a
 * style element that forces a white background, one font stack, 14px text with set spacing, and
 * 16px side padding on .article. Finally it removes href from every anchor and disables pointer
 * events on each one, so links in the terms page cannot navigate.
 */
private fun makeMemberServicePolicyStyleJS(): String {
    return """
        (function() {
            var viewport = document.querySelector('meta[name="viewport"]');
            if (!viewport) {
                viewport = document.createElement('meta');
                viewport.name = 'viewport';
                document.head.appendChild(viewport);
            }
            viewport.content = 'width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no';

            var title = document.querySelector('.title.b-line');
            if (title) {
                title.remove();
            }

            var style = document.createElement('style');
            style.innerHTML = `
                html, body {
                    -webkit-text-size-adjust: 100% !important;
                    text-size-adjust: 100% !important;
                    margin: 0 !important;
                    padding: 0 !important;
                    background: #FFFFFF !important;
                }

                body {
                    width: 100% !important;
                    overflow-x: hidden !important;
                    font-weight: 400 !important;
                    font-family: "Noto Sans TC", "PingFang TC", sans-serif !important;
                    color: #333333 !important;
                }

                .title.b-line,
                .title.b-line p {
                    display: none !important;
                }

                .article {
                    width: 100% !important;
                    padding: 16px 16px 40px 16px !important;
                    box-sizing: border-box !important;
                }

                .article ul {
                    list-style: none !important;
                    padding: 0 !important;
                    margin: 0 !important;
                }

                .article li {
                    list-style: none !important;
                    margin: 0 0 20px 0 !important;
                    padding: 0 !important;
                }

                .article p,
                .article li p,
                .article a {
                    margin: 0 0 20px 0 !important;
                    padding: 0 !important;
                    font-size: 14px !important;
                    line-height: 1.62 !important;
                    font-weight: 400 !important;
                    letter-spacing: 0 !important;
                    color: #333333 !important;
                    word-break: break-word !important;
                    overflow-wrap: anywhere !important;
                }

                .article .title-txt {
                    margin: 36px 0 24px 0 !important;
                    padding: 0 !important;
                    font-size: 14px !important;
                    line-height: 1.45 !important;
                    font-weight: 500 !important;
                }

                .article a {
                    pointer-events: none !important;
                    text-decoration: none !important;
                    color: inherit !important;
                }
            `;
            document.head.appendChild(style);

            document.querySelectorAll('a').forEach(function(a) {
                a.removeAttribute('href');
                a.style.pointerEvents = 'none';
                a.style.textDecoration = 'none';
                a.style.color = 'inherit';
            });
        })();
    """.trimIndent()
}

/**
 * Stacks the agreement notice above a row of two equal-width buttons.
 */
@Composable
private fun MemberServiceTermsBottomBar(
    onDisagreeClick: () -> Unit,
    onAgreeClick: () -> Unit,
    onServiceTermsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    // navigationBarsPadding keeps the buttons above the system navigation bar. The soft edge comes
    // from the shadow modifier, because the Surface's own elevations are set to 0.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .shadow(
                elevation = 1.dp,
                ambientColor = ColaColor.Black500Alpha10,
                spotColor = ColaColor.Black500Alpha10
            ),
        color = ColaColor.White500,
        tonalElevation = 0.dp,
        shadowElevation = 0.dp
    ) {
        Column {
            AgreementNotice(
                onServiceTermsClick = onServiceTermsClick,
                onPrivacyPolicyClick = onPrivacyPolicyClick
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 6.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Each button takes weight 1f, so the row splits evenly. The 4dp end padding here
                // plus the 4dp start padding on the agree button leave an 8dp gap between them.
                MemberTermsActionButton(
                    text = stringResource(id = R.string.member_service_policy_disagree),
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 4.dp),
                    backgroundColor = ColaColor.White500,
                    contentColor = ColaColor.Blue500,
                    border = BorderStroke(1.dp, ColaColor.Blue500),
                    onClick = onDisagreeClick
                )
                // The agree button is the filled style and leaves border at its null default, so
                // no outline is drawn.
                MemberTermsActionButton(
                    text = stringResource(id = R.string.member_service_policy_agree),
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 4.dp),
                    backgroundColor = ColaColor.Blue500,
                    contentColor = ColaColor.White500,
                    onClick = onAgreeClick
                )
            }
        }
    }
}

/**
 * Builds one sentence from five string resources in the order prefix, terms link, middle text,
 * privacy link and suffix. Each link is a LinkAnnotation.Clickable that calls its callback instead
 * of opening a URL, so the view model decides what a tap does.
 */
@Composable
private fun AgreementNotice(
    onServiceTermsClick: () -> Unit,
    onPrivacyPolicyClick: () -> Unit
) {
    val serviceTermsText = stringResource(id = R.string.member_service_policy_agreement_prefix)
    val serviceTermsLinkText = stringResource(id = R.string.member_service_policy)
    val betweenLinksText = stringResource(id = R.string.member_service_policy_agreement_between_links)
    val privacyPolicyLinkText = stringResource(id = R.string.member_privacy_policy)
    val suffixText = stringResource(id = R.string.member_service_policy_agreement_suffix)
    val noticeText = buildAnnotatedString {
        append(serviceTermsText)
        withLink(
            LinkAnnotation.Clickable(
                tag = "terms",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = ColaColor.Purple500,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                linkInteractionListener = { onServiceTermsClick() }
            )
        ) {
            append(serviceTermsLinkText)
        }
        append(betweenLinksText)
        withLink(
            LinkAnnotation.Clickable(
                tag = "privacy",
                styles = TextLinkStyles(
                    style = SpanStyle(
                        color = ColaColor.Purple500,
                        textDecoration = TextDecoration.Underline
                    )
                ),
                linkInteractionListener = { onPrivacyPolicyClick() }
            )
        ) {
            append(privacyPolicyLinkText)
        }
        append(suffixText)
    }

    // 將 Link 的 minimum touch target 歸零
    val defaultViewConfiguration = LocalViewConfiguration.current
    // Keyed on the ambient configuration, so a new wrapper is built only when that configuration
    // changes. The by delegation forwards every other member unchanged.
    val zeroTouchTargetViewConfiguration = remember(defaultViewConfiguration) {
        object : ViewConfiguration by defaultViewConfiguration {
            override val minimumTouchTargetSize: DpSize = DpSize.Zero
        }
    }

    // The zero touch target is provided only around this Text, so the rest of the screen keeps the
    // default minimum.
    CompositionLocalProvider(LocalViewConfiguration provides zeroTouchTargetViewConfiguration) {
        Text(
            text = noticeText,
            modifier = Modifier
                .fillMaxWidth()
                .background(ColaColor.Gray100)
                .padding(horizontal = 16.dp, vertical = 12.dp),
            style = TextStyle(
                color = ColaColor.Gray800,
                fontSize = 12.sp,
                fontWeight = FontWeight.Normal,
                lineHeight = 18.sp
            )
        )
    }
}

/**
 * A 40dp-tall rounded box with centred text. The border is optional, and a bounded ripple shows on
 * press.
 */
@Composable
private fun MemberTermsActionButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    contentColor: Color,
    border: BorderStroke? = null,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(size = 4.dp)

    // Clipping comes before background, border and clickable, so the ripple stays inside the
    // rounded corners.
    Box(
        modifier = modifier
            .height(40.dp)
            .clip(shape = shape)
            .background(color = backgroundColor, shape = shape)
            .then(
                if (border != null) {
                    // The border is added only when one is passed. Otherwise the empty Modifier
                    // leaves the chain unchanged.
                    Modifier.border(border = border, shape = shape)
                } else {
                    Modifier
                }
            )
            .clickable(
                interactionSource = null,
                indication = ripple(bounded = true),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = TextStyle(
                color = contentColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Renders the screen in both light and dark themes with fixed example URLs and a no-op intent
 * handler. Because serviceTermsUrl is non-blank, the WebView branch is the one shown.
 */
@PreviewLightDark
@Composable
private fun MemberServiceTermsScreenPreview() {
    MemberServiceTermsScreen(
        state = MemberServicePolicyContract.State(
            serviceTermsUrl = "https://www.tour.example/notice",
            noticeUrl = "https://www.tour.example/service-policy",
            policyUrl = "https://www.tour.example/privacy"
        ),
        onIntent = {}
    )
}
