/*
 * Runs an action chosen by kind when an ad is closed. Every kind currently ends the Activity held
 * in target.
 */
package com.google.firebase.components;

import android.app.Activity;

import app.ads2.AdManager;

/**
 * Ad-closed callback; `kind` picks the action. 29 (and any other kind): the screen held in
 * `target` (PersonalActivity's back button) closes once the ad is gone.
 */
public final class CallbackDispatcher implements AdManager.AdClosedCallback {

    /**
     * Must be an Activity, since every branch of onAdClosed casts it to one.
     */
    public final Object target;
    public final int kind;

    public CallbackDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAdClosed() {
        // case 29 and default share one body, so an unknown kind also calls finish.
        switch (kind) {
            case 29:
            default:
                ((Activity) target).finish();
                return;
        }
    }
}
