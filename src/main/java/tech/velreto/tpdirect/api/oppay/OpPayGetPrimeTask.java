/*
 * Turns the get-prime HTTP response into a success or failure event on the default event bus,
 * which OpPayEventObserver then hands to the caller's callbacks.
 */
package tech.velreto.tpdirect.api.oppay;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class OpPayGetPrimeTask extends HttpPostTask {
    public OpPayGetPrimeTask(HttpPostTaskDto dto) {
        super(dto);
    }

    @Override
    protected void onPostExecute(JSONObject response) {
        try {
            // Both result_code and message are read before the success check, so a response
            // missing either key is reported as an Unknown failure even if it would otherwise have
            // succeeded.
            int resultCode = response.getInt("result_code");
            String message = response.getString("message");
            // A null success list accepts any code; otherwise the code must be listed. For
            // example, result_code 0 against the list [0] built by OpPayUtils posts a success
            // event, while 1 posts GetPrimeFailed with the server's message.
            if (dto.getSuccessStatus() == null
                    || dto.getSuccessStatus().contains(resultCode)) {
                JSONObject content = response.getJSONObject("content");
                String prime = content.getString("prime");
                OpPayEventObserver.OpPayGetPrimeSuccessEvent successEvent = new OpPayEventObserver.OpPayGetPrimeSuccessEvent(
                        prime, content);
                EventBus.getDefault().post(successEvent);
            } else {
                OpPayEventObserver.OpPayGetPrimeFailureEvent failureEvent = new OpPayEventObserver.OpPayGetPrimeFailureEvent(
                        OpPayEventObserver.OpPayGetPrimeFailureEvent.FAILURE_REASON.GetPrimeFailed);
                failureEvent.setMessage(message);
                EventBus.getDefault().post(failureEvent);
            }
        } catch (JSONException e) {
            OpPayEventObserver.OpPayGetPrimeFailureEvent failureEvent = new OpPayEventObserver.OpPayGetPrimeFailureEvent(
                    OpPayEventObserver.OpPayGetPrimeFailureEvent.FAILURE_REASON.Unknown);
            failureEvent.setMessage(e.getMessage());
            EventBus.getDefault().post(failureEvent);
        } finally {
            // The dto is cleared whatever the outcome, dropping this task's reference to the
            // request data once the response has been handled.
            dto = null;
        }
    }
}
