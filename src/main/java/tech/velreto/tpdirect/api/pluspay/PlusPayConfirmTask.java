/*
 * Handles the gateway's answer to a confirm request and judges success by the dto's list of
 * accepted result codes, which confirmPlusPay sets to 0 and 924. On success the four content
 * fields become one result object. Otherwise a failure event is posted, with a reason the observer
 * maps to an error code. Every path, including a parse error, ends by clearing the dto.
 */
package tech.velreto.tpdirect.api.pluspay;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.pluspay.PlusPayEventObserver.PlusPayConfirmFailureEvent;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

/**
 * Parses the confirm response and posts either a TPDPlusPayResult or an
 * PlusPayConfirmFailureEvent on the default event bus. PlusPayEventObserver turns these into
 * listener calls.
 */
public class PlusPayConfirmTask extends HttpPostTask {
    private final static String logTag = PlusPayConfirmTask.class.getSimpleName();

    public PlusPayConfirmTask(HttpPostTaskDto dto) {
        super(dto);
    }

    private void postConfirmFailure(String errorMsg, PlusPayConfirmFailureEvent.FAILURE_REASON reason) {
        PlusPayConfirmFailureEvent ev = new PlusPayConfirmFailureEvent(reason);
        ev.setMessage(errorMsg);
        EventBus.getDefault().post(ev);
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        try {
            // Both top-level keys are read before the success check, so an answer without
            // "message" fails as Unknown even when result_code is 0.
            int result_code = json.getInt("result_code");
            String message = json.getString("message");

            SDKLog.d(logTag, "json result: " + json);

            List<Integer> successStatus = dto.getSuccessStatus();

            // A null list accepts any code. For example, with [0, 924] a result_code of 924
            // passes, while a result_code of 5 goes to the else branch and the observer reports
            // 88027.
            if (successStatus == null || successStatus.contains(result_code)) {
                JSONObject content = json.getJSONObject("content");

                int status = content.getInt("status");
                String recTradeId = content.getString("rec_trade_id");
                String bankTransactionId = content.getString("bank_transaction_id");
                String orderNumber = content.getString("order_number");

                TPDPlusPayResult result = new TPDPlusPayResult(status, recTradeId, bankTransactionId, orderNumber);

                EventBus.getDefault().post(result);
            } else {
                postConfirmFailure(message, PlusPayConfirmFailureEvent.FAILURE_REASON.ConfirmPlusPayFailure);
            }
        } catch (JSONException e) {
            postConfirmFailure(e.getMessage(), PlusPayConfirmFailureEvent.FAILURE_REASON.Unknown);
        } finally {
            this.dto = null;
        }
    }
}
