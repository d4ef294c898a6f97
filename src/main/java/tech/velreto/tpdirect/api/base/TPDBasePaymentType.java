package tech.velreto.tpdirect.api.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tech.velreto.tpdirect.api.TPDSetup;
import tech.velreto.tpdirect.constant.TPDErrorConstants;
import tech.velreto.tpdirect.exception.TPDCustomException;
import tech.velreto.tpdirect.model.IEventObserverable;
import tech.velreto.tpdirect.utils.SDKLog;
import tech.velreto.tpdirect.utils.eventbus.ITappayEventBus;

/**
 * What the wallet payment types share: the context, the return url check and its storage, the
 * event bus their tasks post to, and the hand-off to the wallet app.
 */
public abstract class TPDBasePaymentType {
    private static final String TAG = TPDBasePaymentType.class.getSimpleName();

    protected final Context context;
    protected ITappayEventBus eventBus;

    protected TPDBasePaymentType(Context context) {
        this.context = context;
    }

    /**
     * The return url brings the user back from the wallet app: an https universal link or an app
     * launch uri of the app's own scheme. It must have a scheme and a host.
     *
     * @throws TPDCustomException when it has not
     */
    protected void preCheckReturnUrl(String returnUrl) throws TPDCustomException {
        if (returnUrl == null || returnUrl.trim().isEmpty()) {
            throw new TPDCustomException(TPDErrorConstants.MSG_INVALID_RETURN_URL);
        }
        Uri uri = Uri.parse(returnUrl);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || scheme.isEmpty() || host == null || host.isEmpty()) {
            throw new TPDCustomException(TPDErrorConstants.MSG_INVALID_RETURN_URL);
        }
    }

    protected void saveUriToTPDSetup(Context context, String returnUrl) {
        TPDSetup.getInstance(context).saveMerchantAppLaunchUri(returnUrl);
    }

    protected void setEventBus(ITappayEventBus eventBus) {
        this.eventBus = eventBus;
    }

    /**
     * The observers are process-wide, so one registration serves every instance.
     */
    protected void ensureEventObserverIsRegistered(IEventObserverable observer) {
        if (!eventBus.isRegistered(observer)) {
            eventBus.register(observer);
        }
    }

    /**
     * Opens the payment url the merchant's server got for this prime (from the gateway's pay by
     * prime answer): the wallet app takes it, or the browser when the app is missing. The wallet
     * sends the user back through the return url.
     */
    public void redirectWithUrl(String paymentUrl) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(paymentUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            SDKLog.e(TAG, "no app opens " + paymentUrl);
        }
    }
}
