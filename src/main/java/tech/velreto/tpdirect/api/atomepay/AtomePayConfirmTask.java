/*
 * Receives the parsed reply to the Atome confirm POST and reduces it to a single event. A reply
 * counts as success when the DTO names no success codes or lists the reply's result_code, and the
 * content object must then hold all four result fields. The DTO reference is dropped afterwards
 * whatever the outcome.
 */
package tech.velreto.tpdirect.api.atomepay;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.TPDAtomePayResult;
import tech.velreto.tpdirect.api.atomepay.AtomePayEventObserver.ConfirmAtomePayFailureEvent;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

/**
 * Parses the confirm response and posts either a TPDAtomePayResult or an
 * ConfirmAtomePayFailureEvent on the default event bus. AtomePayEventObserver turns these into
 * listener calls.
 */
public class AtomePayConfirmTask extends HttpPostTask {
    private final static String logTag = AtomePayConfirmTask.class.getSimpleName();

    public AtomePayConfirmTask(HttpPostTaskDto dto) {
        super(dto);
    }

    /**
     * The message is the server's text when a result_code is rejected, or the JSON exception's
     * text when the reply is malformed.
     */
    private void postConfirmFailure(String errorMsg, ConfirmAtomePayFailureEvent.FAILURE_REASON reason) {
        ConfirmAtomePayFailureEvent ev = new ConfirmAtomePayFailureEvent(reason);
        ev.setMessage(errorMsg);
        EventBus.getDefault().post(ev);
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        try {
            // Both keys are read before the success check, so a reply missing either one becomes
            // an Unknown failure even if it would otherwise have passed.
            int result_code = json.getInt("result_code");
            String message = json.getString("message");

            SDKLog.d(logTag, "json result: " + json);

            List<Integer> successStatus = dto.getSuccessStatus();

            // A null list accepts any result_code. With the list [0], result_code 0 is read as a
            // result, and 1 posts ConfirmAtomeFailure with the server's message.
            if (successStatus == null || successStatus.contains(result_code)) {
                JSONObject content = json.getJSONObject("content");

                int status = content.getInt("status");
                // getString, not optString: if any of the three ids is missing, the reply becomes
                // an Unknown failure rather than a partial result.
                String recTradeId = content.getString("rec_trade_id");
                String bankTransactionId = content.getString("bank_transaction_id");
                String orderNumber = content.getString("order_number");

                TPDAtomePayResult result = new TPDAtomePayResult(status, recTradeId, bankTransactionId, orderNumber);

                EventBus.getDefault().post(result);
            } else {
                postConfirmFailure(message, ConfirmAtomePayFailureEvent.FAILURE_REASON.ConfirmAtomeFailure);
            }
        } catch (JSONException e) {
            postConfirmFailure(e.getMessage(), ConfirmAtomePayFailureEvent.FAILURE_REASON.Unknown);
        } finally {
            // Runs on every path, after the event has been posted.
            this.dto = null;
        }
    }
}
