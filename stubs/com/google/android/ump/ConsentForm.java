/* Stand-in for UMP's com.google.android.ump.ConsentForm: its dismissal listener. */
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
