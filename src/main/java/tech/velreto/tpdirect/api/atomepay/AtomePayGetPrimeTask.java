/*
 * Receives the parsed reply to the Atome get-prime POST and posts one event on the default bus.
 * That event is either a success event carrying the prime and the whole content object, or a fail
 * event. The fail event's reason separates a rejected result_code (GetPrimeFailed) from a
 * malformed reply (Unknown).
 */
package tech.velreto.tpdirect.api.atomepay;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.api.atomepay.AtomePayEventObserver.AtomePayGetPrimeFailEvent;
import tech.velreto.tpdirect.api.atomepay.AtomePayEventObserver.AtomePayGetPrimeSuccessEvent;
import tech.velreto.tpdirect.model.HttpPostTask;
import tech.velreto.tpdirect.model.HttpPostTaskDto;
import tech.velreto.tpdirect.utils.eventbus.EventBus;

public class AtomePayGetPrimeTask extends HttpPostTask {
    public AtomePayGetPrimeTask(HttpPostTaskDto dto) {
        super(dto);
    }

    @Override
    protected void onPostExecute(JSONObject json) {
        try {
            // message is required even on success, so a reply without it is reported as Unknown
            // with the exception's text.
            int result_code = json.getInt("result_code");
            String message = json.getString("message");

            List<Integer> successStatus = dto.getSuccessStatus();
            // As in the confirm task, a null success list accepts every result_code.
            if(successStatus == null || successStatus.contains(result_code)) {
                JSONObject content = json.getJSONObject("content");

                String prime = content.getString("prime");

                // The full content object goes along with the prime, so the reply's other fields
                // stay available to whoever handles the event.
                AtomePayGetPrimeSuccessEvent ev = new AtomePayGetPrimeSuccessEvent(prime, content);
                EventBus.getDefault().post(ev);
            } else {
                AtomePayGetPrimeFailEvent ev = new AtomePayGetPrimeFailEvent(AtomePayGetPrimeFailEvent.FAILURE_REASON.GetPrimeFailed);
                ev.setMessage(message);
                EventBus.getDefault().post(ev);
            }
        } catch (JSONException e) {
            AtomePayGetPrimeFailEvent ev = new AtomePayGetPrimeFailEvent(AtomePayGetPrimeFailEvent.FAILURE_REASON.Unknown);
            ev.setMessage(e.getMessage());
            EventBus.getDefault().post(ev);
        } finally {
            // Cleared on every path once the event is posted.
            this.dto = null;
        }
    }
}
