/*
 * Drives a voucher screen for one order: it loads the screen data, lets the user add, replace or
 * delete voucher codes per product, and then checks and redeems them. The view sends UiIntents
 * into handleUiIntent, which passes them to the product, dialog, policy and confirm handlers.
 * These handlers build requests from the stored init request's orderNo plus the current product
 * list, and send them through the repository inside lifecycleScope. Product changes come back
 * through productDataManager, whose productList flow is collected in init and bound to the view.
 * Editing state is held from the intent that opens the input dialog until Use or Cancel closes it.
 */
package tw.com.valrovio.ui.payment.cathay_voucher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tw.com.valrovio.api.exception.ValroVioException
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherInitRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherRedeemRequest
import tw.com.valrovio.api.request.payment.PaymentCathayVoucherUsingRequest
import tw.com.valrovio.api.request.payment.common.CathayVoucherData
import tw.com.valrovio.base.BackgroundColor
import tw.com.valrovio.base.BasePresenter
import tw.com.valrovio.extension.unescapeNewLine
import tw.com.valrovio.repository.interfac1.payment.IPaymentCathayVoucherRepository
import tw.com.valrovio.ui.payment.cathay_voucher.dialog.PaymentCathayVoucherInputDialog
import tw.com.valrovio.ui.payment.cathay_voucher.product.PaymentCathayVoucherProductDataManager
import tw.com.valrovio.ui.payment.cathay_voucher.product.PaymentCathayVoucherProductView

class PaymentCathayVoucherPresenter(
    private val lifecycleScope: CoroutineScope,
    private val view: PaymentCathayVoucherContract.View,
    private val repository: IPaymentCathayVoucherRepository
) : BasePresenter(), PaymentCathayVoucherContract.Presenter {

    /**
     * Set by init and read by reload and every request builder for its orderNo, so init must run
     * first; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var request: PaymentCathayVoucherInitRequest
    private val productDataManager = PaymentCathayVoucherProductDataManager()
    /**
     * Only PolicyAccepted sets this true; clicking the area while it is accepted clears it, and
     * onConfirmCheck does no repository call until it is true.
     */
    private var isPolicyAccepted = false

    // UI States
    private var inputDialogUiState: PaymentCathayVoucherInputDialog.UiState? = null
        set(value) {
            // Binding only on change skips identical data-class copies; a null value is bound too,
            // which is what clearAndDismissInputDialog sets.
            if (field != value) {
                field = value
                view.onBindInputDialog(value)
            }
        }

    // Editing states
    private var editingProductId: Int? = null
    /**
     * Non-null means the open dialog replaces this code, and null means it adds a new one;
     * DeleteVoucher also sets it for ConfirmDelete to read.
     */
    private var editingVoucherCode: String? = null
    private var collectJob: Job? = null

    override fun init(request: PaymentCathayVoucherInitRequest) {
        this.request = request
        // Cancelling the previous collector keeps a repeated init from binding the product list
        // twice per emission.
        collectJob?.cancel()
        collectJob = lifecycleScope.launch {
            // Each emission, including those caused by mergeVouchersToProducts after a voucher
            // call, is mapped to UI states and rebound.
            productDataManager.productList.collect { productList ->
                view.onBindProductList(productList.toUiStateList())
            }
        }
    }

    override fun handleUiIntent(uiIntent: PaymentCathayVoucherContract.UiIntent) {
        when (uiIntent) {
            is PaymentCathayVoucherContract.UiIntent.Product -> handleProductUiIntent(uiIntent.productUiIntent)
            is PaymentCathayVoucherContract.UiIntent.InputDialog -> handleInputDialogUiIntent(uiIntent.dialogUiIntent)
            is PaymentCathayVoucherContract.UiIntent.ConfirmDelete -> onDeleteVoucher(editingVoucherCode.orEmpty())
            is PaymentCathayVoucherContract.UiIntent.PolicyAcceptedAreaClick -> {
                // Unchecking happens at once, but checking goes through the policy dialog, which
                // answers with PolicyAccepted.
                if (isPolicyAccepted) {
                    isPolicyAccepted = false
                    view.onBindPolicyAccepted(isPolicyAccepted)
                } else {
                    view.showPolicyAcceptedDialog()
                }
            }

            is PaymentCathayVoucherContract.UiIntent.PolicyAccepted -> {
                isPolicyAccepted = true
                view.onBindPolicyAccepted(isPolicyAccepted)
            }

            is PaymentCathayVoucherContract.UiIntent.ConfirmCheck -> onConfirmCheck()
            is PaymentCathayVoucherContract.UiIntent.ConfirmDiscount -> onConfirmDiscount()
        }
    }

    override fun reload() {
        // init itself loads no data; the first fetch and any retry both go through here.
        getCathayVoucherInit(request)
    }

    private fun getCathayVoucherInit(request: PaymentCathayVoucherInitRequest) {
        view.startLoading()
        lifecycleScope.launch {
            try {
                val response = repository.getCathayVoucherInit(request)
                view.onBindIllustrateList(response.illustrateList.map { it.text })
                view.onBindRemarkList(response.remarkList.map { it.text })
                view.onBindTotalRedeemAmount(response.totalRedeemAmount)

                // Feeding the detail list to the manager makes productList emit, and the collector
                // started in init turns that into onBindProductList.
                productDataManager.init(response.detailList)

                // Set only after every bind succeeds; a failure skips it and goes to
                // handleException, while finally always stops the loader.
                view.isInitialized = true
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }

    private fun handleProductUiIntent(uiIntent: PaymentCathayVoucherProductView.UiIntent) {
        when (uiIntent) {
            is PaymentCathayVoucherProductView.UiIntent.EditVoucher -> {
                editingProductId = uiIntent.id
                editingVoucherCode = uiIntent.voucherCode
                // Opens the dialog prefilled with the current code, and the stored code marks this
                // as a replace for the Use intent.
                inputDialogUiState = PaymentCathayVoucherInputDialog.UiState(uiIntent.voucherCode, null, false)
            }

            is PaymentCathayVoucherProductView.UiIntent.DeleteVoucher -> {
                editingVoucherCode = uiIntent.voucherCode
                view.showConfirmDeleteDialog()
            }

            is PaymentCathayVoucherProductView.UiIntent.AddVoucher -> {
                editingProductId = uiIntent.id
                editingVoucherCode = null
                // Example: AddVoucher with id 5 stores 5, clears the old code and opens an empty
                // dialog; typing ABC gives state ABC with no error, and Use then calls
                // onAddVoucher(5, ABC).
                inputDialogUiState = PaymentCathayVoucherInputDialog.UiState("", null, false)
            }
        }
    }

    private fun handleInputDialogUiIntent(uiIntent: PaymentCathayVoucherInputDialog.UiIntent) {
        when (uiIntent) {
            is PaymentCathayVoucherInputDialog.UiIntent.InputText -> {
                // Typing clears any earlier server error; with no dialog open the copy stays null
                // and nothing is bound.
                inputDialogUiState = inputDialogUiState?.copy(inputText = uiIntent.text, errorText = null)
            }

            is PaymentCathayVoucherInputDialog.UiIntent.Cancel -> {
                clearAndDismissInputDialog()
            }

            is PaymentCathayVoucherInputDialog.UiIntent.Use -> {
                try {
                    // requireNotNull throws IllegalArgumentException when Use arrives without a
                    // product or dialog state, and the catch below hands it to handleException.
                    val productId = requireNotNull(editingProductId)
                    // The local copy lets the compiler smart-cast the mutable field to non-null.
                    val editingVoucherCode = editingVoucherCode
                    if (editingVoucherCode != null) {
                        onEditVoucher(productId, editingVoucherCode, requireNotNull(inputDialogUiState?.inputText))
                    } else {
                        onAddVoucher(productId, requireNotNull(inputDialogUiState?.inputText))
                    }
                } catch (e: IllegalArgumentException) {
                    handleException(view, e)
                }
            }
        }
    }

    private fun onAddVoucher(productId: Int, voucherCode: String) {
        // The request carries the current product list as voucher data, plus a separate one-item
        // list with the new code for the chosen product.
        val request = PaymentCathayVoucherUsingRequest(
            this.request.orderNo,
            productDataManager.productList.value.toVoucherDataRequestList(),
            listOf(
                CathayVoucherData(
                    productId,
                    listOf(CathayVoucherData.VoucherCode(voucherCode))
                )
            ),
            false
        )
        useVoucher(request, false)
    }

    private fun onEditVoucher(
        productId: Int,
        oldVoucherCode: String,
        newVoucherCode: String
    ) {
        val request = PaymentCathayVoucherUsingRequest(
            this.request.orderNo,
            productDataManager.productList.value.toVoucherDataRequestList(oldVoucherCode),
            listOf(
                CathayVoucherData(
                    productId,
                    listOf(CathayVoucherData.VoucherCode(newVoucherCode))
                )
            ),
            false
        )
        useVoucher(request, false)
    }

    private fun onDeleteVoucher(voucherCode: String) {
        // Deletion sends no new voucher data, sets the last flag true and uses the screen-wide
        // loader instead of the dialog's.
        val request = PaymentCathayVoucherUsingRequest(
            this.request.orderNo,
            productDataManager.productList.value.toVoucherDataRequestList(voucherCode),
            emptyList(),
            true
        )
        useVoucher(request, isDelete = true)
    }

    private fun useVoucher(request: PaymentCathayVoucherUsingRequest, isDelete: Boolean) {
        startLoading(isDelete)
        lifecycleScope.launch {
            try {
                val response = repository.usingCathayVoucher(request)
                // A using error is shown inside the dialog only for add or edit; return@launch
                // still runs the finally block, so the dialog's loading flag is cleared.
                if (response.usingErrorMsg.isNotEmpty() && !isDelete) {
                    inputDialogUiState = inputDialogUiState?.copy(
                        errorText = response.usingErrorMsg.unescapeNewLine()
                    )
                    return@launch
                }

                // When totalRedeem is null nothing is merged and the dialog stays open.
                response.totalRedeem?.let { totalRedeem ->
                    productDataManager.mergeVouchersToProducts(response.paxList.PaxItemToModelList())
                    view.onBindTotalRedeemAmount(totalRedeem)
                    // Clearing the dialog before finally runs means stopLoading copies a null
                    // state, which stays null, so the dialog is not rebound.
                    clearAndDismissInputDialog()
                }
            } catch (e: ValroVioException) {
                // A ValroVioException is matched before the general catch, so its alertMsg goes to
                // onColaException instead of handleException.
                view.onColaException(e.alertMsg.unescapeNewLine())
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                stopLoading(isDelete)
            }
        }
    }

    private fun startLoading(isDelete: Boolean) {
        // Deletes run with no dialog open, so they use a transparent screen loader; add and edit
        // mark the dialog as loading instead.
        if (isDelete) {
            view.startLoading(BackgroundColor.TRANSPARENT)
        } else {
            inputDialogUiState = inputDialogUiState?.copy(isLoading = true)
        }
    }

    private fun stopLoading(isDelete: Boolean) {
        if (isDelete) {
            view.stopLoading()
        } else {
            inputDialogUiState = inputDialogUiState?.copy(isLoading = false)
        }
    }

    private fun clearAndDismissInputDialog() {
        editingProductId = null
        editingVoucherCode = null
        inputDialogUiState = null
    }

    private fun onConfirmCheck() {
        // The checks run in order: with no new voucher it stops at onNoNewVoucher; with the policy
        // unaccepted it reopens the policy dialog; only then is the alert fetched.
        if (!productDataManager.hasNewVoucher()) {
            view.onNoNewVoucher()
        } else {
            if (!isPolicyAccepted) {
                view.showPolicyAcceptedDialog()
            } else {
                view.startLoading(BackgroundColor.TRANSPARENT)
                lifecycleScope.launch {
                    try {
                        val response = repository.getCathayVoucherAlert(getRedeemCathayVoucherRequest())
                        // The confirm dialog's answer comes back as ConfirmDiscount, which does
                        // the redeem.
                        view.showConfirmDiscountDialog(response.toUiState())
                    } catch (e: Exception) {
                        handleException(view, e)
                    } finally {
                        view.stopLoading()
                    }
                }
            }
        }
    }

    private fun onConfirmDiscount() {
        view.startLoading(BackgroundColor.TRANSPARENT)
        lifecycleScope.launch {
            try {
                // The redeem request is rebuilt from the product list at this moment, not reused
                // from the alert call.
                repository.redeemCathayVoucher(getRedeemCathayVoucherRequest())
                view.onVoucherDiscountSuccess()
            } catch (e: Exception) {
                handleException(view, e)
            } finally {
                view.stopLoading()
            }
        }
    }

    /**
     * Built fresh on each call from orderNo and the product list's current value.
     */
    private fun getRedeemCathayVoucherRequest() = PaymentCathayVoucherRedeemRequest(
        request.orderNo,
        productDataManager.productList.value.toVoucherDataRequestList()
    )
}
