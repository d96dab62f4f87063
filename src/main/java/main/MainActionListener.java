/*
 * Click listener that starts PaymentActivity from the given MainActivity.
 */
package main;

import android.content.Intent;
import android.view.View;

import com.app.paypremium.ui.PaymentActivity;

import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;

/**
 * The premium icon in MainActivity's toolbar opens the purchase screen.
 */
public final class MainActionListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int type;

    public MainActionListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        // Each click starts a new PaymentActivity from the activity, whatever type was passed.
        activity.startActivity(new Intent(activity, PaymentActivity.class));
    }
}
