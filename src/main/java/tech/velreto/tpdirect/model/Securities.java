package tech.velreto.tpdirect.model;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import tech.velreto.tpdirect.constant.TPDConstants;

/**
 * The installation identifier the prime requests carry: made once per installation and kept in
 * the SDK's preferences, so the gateway can tell one device's requests together without a
 * hardware id.
 */
public final class Securities {

    private static final String KEY_IDENTIFIER = "TPD_IDENTIFIER";

    private Securities() {
    }

    public static synchronized String getIdentifier(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(TPDConstants.SHARED_PREFERENCE, Context.MODE_PRIVATE);
        String identifier = prefs.getString(KEY_IDENTIFIER, null);
        if (identifier == null) {
            identifier = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_IDENTIFIER, identifier).apply();
        }
        return identifier;
    }
}
