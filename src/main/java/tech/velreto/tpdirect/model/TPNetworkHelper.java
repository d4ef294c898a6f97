/*
 * Checks that an HTTPS connection's server matches a set of pinned public-key hashes, and builds a
 * JSON object describing the SDK and device. validatePinning loads the pin set from
 * SharedPreferences, fetching it through GetTapPayCertificateTask on first use. It then connects,
 * gets the validated chain from getTrustedCertificates, hashes each certificate's public key with
 * SHA-256, and succeeds as soon as any Base64 hash is in the set. If a cached set does not match,
 * it is fetched again once and checked again. If there is still no match, an
 * SSLPeerUnverifiedException listing the chain's hashes is thrown.
 */
package tech.velreto.tpdirect.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.util.Base64;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.constant.TPDConstants;
import tech.velreto.tpdirect.constant.TPDResponseStatus;
import tech.velreto.tpdirect.dto.TPDResultDto;

public class TPNetworkHelper {
    /**
     * Returns true at the first element of needSet found in inputList, and false when needSet is
     * empty or nothing matches; each lookup scans the list, so for example {A, B} against [C, B]
     * returns true on B.
     */
    private static Boolean containsAny(Set<String> needSet, List<String> inputList) {
        for (String item : needSet) {
            if (inputList.contains(item)) {
                return true;
            }
        }

        return false;
    }

    protected static void updateSecurityProvider(Context context, HttpsURLConnection connection) throws NoSuchAlgorithmException, KeyManagementException {
    }

    /**
     * Returns a failure result, not an exception, when fetching pins fails, and SUCCESS on a
     * match; anything thrown while connecting, validating, hashing or refetching is rethrown as
     * SSLException, and a final mismatch throws SSLPeerUnverifiedException.
     */
    protected static TPDResultDto validatePinning(Context context, HttpsURLConnection connection) throws Exception {
        // a pin set read from the cache is refreshed once if it doesn't match the peer
        boolean needUpdate = true;
        // The preference file and the key are shared by the read and both writes below, so they
        // must stay identical or the cache is never found.
        SharedPreferences sharedPreferences = context.getSharedPreferences("tech.velreto.tpdirect", Context.MODE_PRIVATE);
        Set<String> pinSet = sharedPreferences.getStringSet("TPD_TAPPAY_CERTIFICATES", null);
        // With nothing cached the set just fetched is already current, so needUpdate is cleared
        // and a mismatch will not trigger a second fetch.
        if (pinSet == null) {
            GetTapPayCertificateTask.GetTapPayCertificateResult result = GetTapPayCertificateTask.getTapPayCertificate(context);
            if (!result.isSuccess()) {
                return new TPDResultDto(result.getStatus(), result.getMsg());
            }
            pinSet = result.getPkcs8Certificates();
            // apply() writes in the background; the in-memory pinSet is what this call goes on to
            // compare.
            sharedPreferences.edit().putStringSet("TPD_TAPPAY_CERTIFICATES", pinSet).apply();

            needUpdate = false;
        }

        // Builds one "    sha256/<hash>" line per certificate, used only in the pinning-failure
        // message.
        String peerCertificateChainInfo = "";
        try {
            connection.connect();
            List<String> hashList = new ArrayList<>();
            // digest() resets the digester, so one instance reused across the loop still gives an
            // independent hash for each key.
            MessageDigest digester = MessageDigest.getInstance("SHA-256");
            // Hashes the chain as validated by the platform, not the raw server list, so a pin can
            // match any certificate in the trusted chain, including a root taken from the system
            // store.
            List<X509Certificate> peerCertificatesList = getTrustedCertificates(connection);
            for (Certificate certificate : peerCertificatesList) {
                PublicKey publicKey = certificate.getPublicKey();
                byte[] publicKeyEncoded = publicKey.getEncoded();
                digester.update(publicKeyEncoded, 0, publicKeyEncoded.length);
                byte[] digested = digester.digest();
                // NO_WRAP keeps the hash on one line so it can equal the stored pin strings
                // exactly.
                String base64SHA256 = android.util.Base64.encodeToString(digested, Base64.NO_WRAP);
                peerCertificateChainInfo += ("    sha256/" + base64SHA256 + "\n");
                hashList.add(base64SHA256);
            }
            if ( containsAny(pinSet, hashList) )
                return TPDResultDto.valueOf(TPDResponseStatus.SUCCESS);

            // Only a set that came from the cache is refreshed; the refreshed set is stored and
            // used for the second comparison.
            if (needUpdate) {
                GetTapPayCertificateTask.GetTapPayCertificateResult updateResult = GetTapPayCertificateTask.getTapPayCertificate(context);
                if (!updateResult.isSuccess()) {
                    return new TPDResultDto(updateResult.getStatus(), updateResult.getMsg());
                }
                pinSet = updateResult.getPkcs8Certificates();
                sharedPreferences.edit().putStringSet("TPD_TAPPAY_CERTIFICATES", pinSet).apply();
            }

            if ( containsAny(pinSet, hashList) )
                return TPDResultDto.valueOf(TPDResponseStatus.SUCCESS);
        } catch (Exception e) {
            // Validation failures from getTrustedCertificates are also caught here and reach the
            // caller as SSLException with the original as cause.
            e.printStackTrace();
            throw new SSLException(e);
        }
        // Reached only when no hash matched, after at most one refresh; it sits outside the try,
        // so it is not wrapped in SSLException.
        throw new SSLPeerUnverifiedException("Certificate pinning failure\n" + "  Peer certificate chain:\n" + peerCertificateChainInfo);
    }

    /**
     * Uses the default trust manager of the system key store (the null KeyStore) and the first
     * X509TrustManager it offers. Returns the chain that X509TrustManagerExtensions builds for
     * this host. It must run after connect(), because getServerCertificates needs an established
     * connection. A failed check becomes SSLException.
     */
    private static List<X509Certificate> getTrustedCertificates(HttpsURLConnection connection) throws Exception{
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init((KeyStore) null);
        X509TrustManager x509TrustManager = null;
        for (TrustManager trustManager : trustManagerFactory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                x509TrustManager = (X509TrustManager) trustManager;
                break;
            }
        }

        X509TrustManagerExtensions checker = new X509TrustManagerExtensions(x509TrustManager);
        Certificate[] serverCertificates = connection.getServerCertificates();
        // Copies into an X509Certificate array as the checker requires; a certificate of another
        // type would raise ArrayStoreException.
        X509Certificate[] x509Certificates = Arrays.copyOf(serverCertificates,
                serverCertificates.length,
                X509Certificate[].class);

        String hostname = connection.getURL().getHost();

        try {
            // "RSA" is passed as the authentication type, and hostname ties the check to the host
            // in the connection's URL.
            return checker.checkServerTrusted(x509Certificates, "RSA", hostname);
        } catch (CertificateException e) {
            throw new SSLException(e);
        }
    }

    /**
     * Five fixed keys: the device type constant, a fixed SDK version as a long, "Android " plus
     * the OS release, the device model, and geoloc always "UNKNOWN".
     */
    public static JSONObject getSDKInfoJO() throws JSONException{
        JSONObject reqInfo = new JSONObject();
        reqInfo.put("devicetype", TPDConstants.DEVICE_TYPE_ANDROID);
        reqInfo.put("sdkversion", 34L);
        reqInfo.put("osversion", "Android " + Build.VERSION.RELEASE);
        reqInfo.put("devicemodel", Build.MODEL);
        reqInfo.put("geoloc", "UNKNOWN");
        return reqInfo;
    }

}
