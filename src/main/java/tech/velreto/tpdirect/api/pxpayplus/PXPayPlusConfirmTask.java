/*
 * Parses the confirm response into one event on the default EventBus. Success posts a
 * TPDPXPayPlusResult. A result code that is not accepted, or JSON that lacks a field, posts a
 * PXPayPlusConfirmFailureEvent.
 */
package tech.velreto.tpdirect.api.pxpayplus;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.pxpayplus.PXPayPlusEventObserver.PXPayPlusConfirmFailureEvent;
import tech.velreto.tpdirect.api.pxpayplus.PXPayPlusEventObserver.PXPayPlusConfirmFailureEvent.FAILURE_REASON;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class PXPayPlusConfirmTask extends HttpPostTask {
    private static final String TAG = PXPayPlusConfirmTask.class.getSimpleName();

    public PXPayPlusConfirmTask(HttpPostTaskDto dto) {
        super(dto);
    }

    private void postConfirmFailure(String message, FAILURE_REASON reason) {
        PXPayPlusConfirmFailureEvent event = new PXPayPlusConfirmFailureEvent(reason);
        event.setMessage(message);
        EventBus.getDefault().post(event);
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        try {
            int result_code = response.getInt("result_code");
            String message = response.getString("message");
            SDKLog.d(TAG, "json result: " + response);

            if (dto.getSuccessStatus() == null || dto.getSuccessStatus().contains(result_code)) {
                // success, parse data
                JSONObject contentJson = response.getJSONObject("content");
                int status = contentJson.getInt("status");
                String recTradeId = contentJson.getString("rec_trade_id");
                String bankTransactionId = contentJson.getString("bank_transaction_id");
                String orderNumber = contentJson.getString("order_number");

                TPDPXPayPlusResult result = new TPDPXPayPlusResult(status, recTradeId, bankTransactionId, orderNumber);
                EventBus.getDefault().post(result);
            } else {
                postConfirmFailure(message, FAILURE_REASON.ConfirmPXPayPlusFailure);
            }
        } catch (JSONException e) {
            postConfirmFailure(e.getMessage(), FAILURE_REASON.Unknown);
        } finally {
            // Runs whether parsing succeeded or threw, so the request data is released in every
            // case.
            dto = null;
        }
    }
}
