/*
 * Forwards a consent form dismissal, with its FormError, to the callback's onConsentGathered; the
 * callback must be an ActivityCallbackAdapter, since each dismissal casts it to that type.
 */
package app.ads2;

import app.ui.listeners2.ActivityCallbackAdapter;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormDismissedListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ConsentManager.ConsentCallback callback;

    public ConsentFormDismissedListener(ConsentManager.ConsentCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        ((ActivityCallbackAdapter) callback).onConsentGathered(formError);
    }
}
