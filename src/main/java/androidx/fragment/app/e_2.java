/*
 * Runs after an interstitial closes: every kind takes the one branch, which reads the
 * ProfileActivity from the ProfileLoadTask in b and launches the Intent in c from that activity.
 */
package androidx.fragment.app;

import android.content.Intent;

import app.ads2.AdManager;

import stepcounter.pedometer.stepstracker.calorieburner.ui.profile.ProfileActivity;

import ui.setup.ProfileLoadTask;

/**
 * Ad-closed callback with two captured values; `a` picks the action. 11 (and any other kind):
 * the profile screen opens the next screen held in `c` and closes.
 */
public final class e_2 implements AdManager.AdClosedCallback {

    public final int a;
    public final Object b;
    public final Object c;

    public e_2(int type, Object first, Object second) {
        this.a = type;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void onAdClosed() {
        switch (this.a) {
            case 11:
            default:
                // b must be a ProfileLoadTask and c an Intent; any other types throw
                // ClassCastException at these casts.
                ProfileActivity profileActivity = ((ProfileLoadTask) this.b).owner;
                // The next screen starts first and the profile screen then leaves the back stack.
                profileActivity.startActivity((Intent) this.c);
                profileActivity.finish();
                return;
        }
    }
}
