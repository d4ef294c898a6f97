/*
 * Names the single job LoadingActivity performs per launch; NULL is the fallback when no action
 * arrives, and closes the screen at once.
 */
package tw.com.valrovio.ui.common.loading

enum class LoadingAction {
  API_GET_PROMO_DATA,               //掃描QRCODE，或是使用輸入之外的方式，故不走addPromoCode，而是getPromoData
  FIDO_INIT,                        //建立FIDO
  FIDO_VERIFY,                      //驗證FIDO是否綁定成功
  NULL,                             //沒有帶值，結束此頁
  ADD_PROMO_CODE,                   //新增免費券--輸入優惠代碼
  ADD_PROMO_CODE_LIST               //新增免費券--新增促銷優惠券
}
