/*
 * Builds one i_2 from the constructor's target and clickType, then hands every View click to it
 * with the clicked view unchanged.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.view.View;

/**
 * The name ProfileActivity gives the shared click listener i_2; every click goes to i_2 with the
 * same target and kind.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public final i_2 listener;

    public ClickDispatcher(Object target, int clickType) {
        // Created once per dispatcher, so repeated clicks all go to the same i_2 instance.
        this.listener = new i_2(target, clickType);
    }

    @Override
    public final void onClick(View view) {
        listener.onClick(view);
    }
}
