package tech.velreto.tpdirect;

/**
 * The SDK's resource ids. The SDK's resources are built into the app's resource table (one
 * package, as a library's are), so each id here is the app's id of the same resource.
 */
public final class R {
    private R() {
    }

    public static final class id {
        public static final int tpdCardHolderNameEnEditText = tw.com.valrovio.R.id.tpdCardHolderNameEnEditText;
        public static final int tpdCardHolderEmailEditText = tw.com.valrovio.R.id.tpdCardHolderEmailEditText;
        public static final int tpdCardHolderCountryCodeEditText = tw.com.valrovio.R.id.tpdCardHolderCountryCodeEditText;
        public static final int tpdCardHolderPhoneNumberEditText = tw.com.valrovio.R.id.tpdCardHolderPhoneNumberEditText;
        public static final int tpdCardHolderDashTextView = tw.com.valrovio.R.id.tpdCardHolderDashTextView;

        private id() {
        }
    }

    public static final class layout {
        public static final int tpd_cardholder_form = tw.com.valrovio.R.layout.tpd_cardholder_form;

        private layout() {
        }
    }
}
