/*
 * Forwards payment, e-invoice, coupon and national travel ticket calls to PaymentApi. Each call
 * runs inside withIO and returns what isApiSuccess yields for the API response.
 * checkPaymentResult, getPaymentHome and sendPaymentPrime use the direct endpoint when paxToken is
 * empty and the tour-partner endpoint otherwise. The ticket and coupon methods first build a
 * request object from their plain arguments.
 */
package tw.com.valrovio.repository

import tw.com.valrovio.api.request.CountryTravelTicketCheckRequest
import tw.com.valrovio.api.request.CountryTravelTicketInitialPayItem
import tw.com.valrovio.api.request.CountryTravelTicketInitialRequest
import tw.com.valrovio.api.request.CountryTravelTicketUseRequest
import tw.com.valrovio.api.request.CheckIsCanUseCouponRequest
import tw.com.valrovio.api.request.PaymentAuth
import tw.com.valrovio.api.request.PaymentCheckPayerRequest
import tw.com.valrovio.api.request.PaymentCheckStatusRequest
import tw.com.valrovio.api.request.PaymentPax
import tw.com.valrovio.api.response.BaseResponse
import tw.com.valrovio.api.response.CountryTravelTicketCheckResponse
import tw.com.valrovio.api.response.CountryTravelTicketDetail
import tw.com.valrovio.api.response.CountryTravelTicketInitialResponse
import tw.com.valrovio.api.response.CountryTravelTicketUseResponse
import tw.com.valrovio.api.response.CouponCheckIsCanUseResponse
import tw.com.valrovio.api.response.PaymentAuthResponse
import tw.com.valrovio.api.response.PaymentAuthResult
import tw.com.valrovio.api.response.PaymentCheckPayerResponse
import tw.com.valrovio.api.response.PaymentHome
import tw.com.valrovio.api.response.PaymentHomeResponse
import tw.com.valrovio.api.response.PaymentResult
import tw.com.valrovio.api.response.PaymentResultResponse
import tw.com.valrovio.api.service.PaymentApi
import tw.com.valrovio.base.BaseRepository
import tw.com.valrovio.repository.interfac1.IPaymentRepository
import tw.com.valrovio.ui.payment.invoice.EInvoiceInitResponse
import tw.com.valrovio.ui.payment.invoice.EInvoiceSaveRequest
import tw.com.valrovio.ui.payment.invoice.EInvoiceSaveResponse

/**
 * Holds only the injected paymentApi, so calls share no state and need no set order.
 */
class PaymentRepository(private val paymentApi: PaymentApi) : BaseRepository(), IPaymentRepository {


  /**
   * 查看哪些旅客可被使用
   */
  override suspend fun checkPayer(checkPayment: PaymentCheckPayerRequest): PaymentCheckPayerResponse {
    return withIO {
      paymentApi.checkPayer(checkPayment).isApiSuccess()
    }
  }

  override suspend fun getEInvoiceInit(): EInvoiceInitResponse {
    return withIO {
      paymentApi.getEInvoiceInit().isApiSuccess()
    }
  }

  override suspend fun saveEInvoice(request: EInvoiceSaveRequest): EInvoiceSaveResponse {
    return withIO {
      paymentApi.saveEInvoice(request).isApiSuccess()
    }
  }

  override suspend fun sendPaymentSuccessMail(sendUrl: String): BaseResponse {
    return withIO {
      paymentApi.sendPaymentSuccessMail(sendUrl).isApiSuccess()
    }
  }

  override suspend fun checkPaymentResult(checkPayment: PaymentCheckStatusRequest, paxToken: String): PaymentResult {
    return withIO {
      // Empty paxToken goes to the direct endpoint; any other value goes to the tour-partner
      // endpoint, which also receives orderNo read from the request.
      val response = if (paxToken.isEmpty()) {
        paymentApi.checkPaymentResult(checkPayment)
      } else {
        paymentApi.checkPaymentResultByTourPartner(paxToken, checkPayment.orderNo, checkPayment)
      }
      // The explicit type argument fixes what isApiSuccess returns so paymentResult can be read
      // from it; only that field is returned, not the whole response.
      response.isApiSuccess<PaymentResultResponse>().paymentResult
    }
  }

  /**
   * 取得付款首頁
   */
  override suspend fun getPaymentHome(orderNo: Int, paymentMethod: String, paxToken: String): PaymentHome = withIO {
    // Same paxToken split as checkPaymentResult; the caller gets only the paymentHome field.
    val response = if (paxToken.isEmpty()) {
      paymentApi.getPaymentHome(orderNo, paymentMethod)
    } else {
      // orderNo fills both order-number arguments of getPaymentHomeByTourPartner.
      paymentApi.getPaymentHomeByTourPartner(paxToken, orderNo, orderNo, paymentMethod)
    }
    response.isApiSuccess<PaymentHomeResponse>().paymentHome
  }

  /**
   * 送出 Prime
   */
  override suspend fun sendPaymentPrime(payment: PaymentAuth, paxToken: String): PaymentAuthResult = withIO {
    val response = if (paxToken.isEmpty()) {
      paymentApi.sendPaymentPrime(payment)
    } else {
      // On the tour-partner path a null payment.orderNo throws NullPointerException before any
      // request is sent; the direct path does not read orderNo.
      paymentApi.sendPaymentPrimeByTourPartner(paxToken, payment.orderNo!!, payment)
    }
    response.isApiSuccess<PaymentAuthResponse>().paymentAuthResult
  }

  override suspend fun getCountryTravelTicketInitial(orderNo: String, couponType: String, payItemList: List<String>): CountryTravelTicketInitialResponse {
    return withIO {
      // Wraps each pay item string in one CountryTravelTicketInitialPayItem, keeping list order;
      // an empty list gives an empty item list.
      val itemList = payItemList.map { CountryTravelTicketInitialPayItem(it) }
      val request = CountryTravelTicketInitialRequest(orderNo, couponType, itemList)
      paymentApi.getCountryTravelTicketInitial(request).isApiSuccess()
    }
  }

  override suspend fun checkCountryTravelTicket(orderNo: String, couponType: String, code: String, id: String, countryTravelTicketList: List<CountryTravelTicketDetail>): CountryTravelTicketCheckResponse {
    return withIO {
      // The request constructor takes code and id before couponType, unlike this method's
      // parameter order.
      val request = CountryTravelTicketCheckRequest(orderNo, code, id, couponType, countryTravelTicketList)
      paymentApi.checkCountryTravelTicket(request).isApiSuccess()
    }
  }

  override suspend fun useCountryTravelTicket(orderNo: String, couponType: String, countryTravelTicketList: List<CountryTravelTicketDetail>, payItemList: List<String>): CountryTravelTicketUseResponse {
    return withIO {
      val itemList = payItemList.map { CountryTravelTicketInitialPayItem(it) }
      // Pay items are wrapped the same way as in getCountryTravelTicketInitial; here the item list
      // comes second and couponType third in the request.
      val request = CountryTravelTicketUseRequest(orderNo, itemList, couponType, countryTravelTicketList)
      paymentApi.useCountryTravelTicket(request).isApiSuccess()
    }
  }

  /** 選則旅客優惠券使用 */
  override suspend fun checkIsCanUseCoupon(orderNo: String, selectedPaymentNoList: List<PaymentPax>, type: String): CouponCheckIsCanUseResponse {
    return withIO {
      // The selected passenger list goes into the request as given, with no filtering or
      // reordering.
      val request = CheckIsCanUseCouponRequest(orderNo, selectedPaymentNoList, type)
      paymentApi.checkIsCanUseCoupon(request).isApiSuccess()
    }
  }
}
