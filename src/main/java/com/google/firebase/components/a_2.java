/*
 * Runs one of three actions when an ad closes: b chooses the action, and a is cast to the type
 * that action needs. A mismatched pair, such as b 23 with an Activity in a, throws
 * ClassCastException when the ad closes.
 */
package com.google.firebase.components;

import android.app.Activity;

import app.ads2.AdManager;
import app.home.HomeFragment;

/**
 * Ad-closed callback shared by several screens; `b` picks the action and `a` is the object it acts
 * on. 20: passes the close on to the wrapped callback (BaseActivity's delayed interstitial),
 * 23: Home's reset confirmation, 25 (and any other kind): closes the screen.
 */
public final class a_2 implements AdManager.AdClosedCallback {

    /**
     * Its required type depends on b: an AdClosedCallback for 20, a HomeFragment for 23, and an
     * Activity otherwise.
     */
    public final Object a;
    public final int b;

    public a_2(Object target, int type) {
        this.a = target;
        this.b = type;
    }

    @Override
    public final void onAdClosed() {
        switch (this.b) {
            case 20:
                ((AdManager.AdClosedCallback) this.a).onAdClosed();
                return;
            case 23:
                HomeFragment.showResetDialog((HomeFragment) this.a);
                return;
            // Any b other than 20 or 23 falls through to here, so finish is the fallback.
            case 25:
            default:
                ((Activity) this.a).finish();
                return;
        }
    }
}
