/*
 * Turns the get-prime HTTP response into an event on the default EventBus, and
 * GogoPayEventObserver later turns that event into the app's callbacks. An accepted result code
 * becomes a success event carrying the prime and the content object. A rejected code becomes a
 * GetPrimeFailed event with the server's message, and a malformed response becomes an Unknown
 * event.
 */
package tech.velreto.tpdirect.api.gogopay;

import static tech.velreto.tpdirect.api.gogopay.GogoPayEventObserver.GogoPayGetPrimeFailureEvent.FAILURE_REASON.GetPrimeFailed;
import static tech.velreto.tpdirect.api.gogopay.GogoPayEventObserver.GogoPayGetPrimeFailureEvent.FAILURE_REASON.Unknown;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.gogopay.GogoPayEventObserver.GogoPayGetPrimeFailureEvent;
import tech.velreto.tpdirect.api.gogopay.GogoPayEventObserver.GogoPayGetPrimeSuccessEvent;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class GogoPayGetPrimeTask extends HttpPostTask {

    public GogoPayGetPrimeTask(HttpPostTaskDto dto) {
        super(dto);
    }

    @Override
    protected void onPostExecute(JSONObject result) {
        try {
            int resultCode = result.getInt("result_code");
            String resultMsg = result.getString("message");
            // A null success list accepts any result_code. With the default list [0], a code of 0
            // gives success and a code of 1 gives GetPrimeFailed with the response's message.
            if (this.dto.getSuccessStatus() == null || this.dto.getSuccessStatus().contains(resultCode)) {
                JSONObject contentJo = result.getJSONObject("content");
                String prime = contentJo.getString("prime");

                GogoPayGetPrimeSuccessEvent event =
                        new GogoPayGetPrimeSuccessEvent(prime, contentJo);
                EventBus.getDefault().post(event);
            } else {
                GogoPayGetPrimeFailureEvent event =
                        new GogoPayGetPrimeFailureEvent(GetPrimeFailed);
                event.setMessage(resultMsg);
                EventBus.getDefault().post(event);
            }
        } catch (JSONException e) {
            GogoPayGetPrimeFailureEvent event =
                    new GogoPayGetPrimeFailureEvent(Unknown);
            event.setMessage(e.getMessage());
            EventBus.getDefault().post(event);
        } finally {
            // Runs on every path, so the task drops its reference to the request data once the
            // response has been handled.
            dto = null;
        }
    }
}
