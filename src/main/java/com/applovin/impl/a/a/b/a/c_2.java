/*
 * Shows a text report for one ad and offers two actions that pass the ad back through the SDK
 * object. The ad and SDK must be supplied through a(...) before onCreate runs. Otherwise onCreate
 * and the menu handler finish the activity. onCreate sets the title, inflates the layout, fills
 * the report view and then wires the button. The report button and the share menu item call the
 * same SDK method and differ only in the boolean they pass, true versus false.
 */
package com.applovin.impl.a.a.b.a;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.applovin.impl.a.a.a.a_2;
import com.applovin.impl.a.a.b_2;
import com.applovin.impl.sdk.n_2;
import com.applovin.impl.sdk.utils.m_2;
import com.applovin.sdk.R;

/**
 * Activity that displays the details of an ad.
 */
public class c_2 extends Activity {

    private a_2 akM;
    private n_2 sdk;
    private Button akO;
    private TextView akN;

    private boolean isInitialized() {
        return akM != null && sdk != null;
    }

    /**
     * Click handler for the report button; the view argument is never read.
     */
    private void o(final View v) {
        sdk.CJ().a(akM, this, true);
    }

    /**
     * Must run after setContentView because it looks up the text view, and the bid response
     * section is appended only when that lookup returns non-null.
     */
    private void tY() {
        m_2 report = new m_2();
        report.dH(sdk.CJ().a(akM));
        String bidResponse = sdk.CJ().X(akM.tS());
        if(bidResponse != null){
            report.dH("\nBid Response Preview:\n");
            report.dH(bidResponse);
        }
        // Report
        akN = findViewById(R.id.email_report_tv);
        akN.setText(report.toString());
        akN.setTextColor(Color.BLACK);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Guards against a(...) never having been called; returning right after finish keeps the
        // following lines from dereferencing null fields.
        if (!isInitialized()) {finish(); return;}

        setTitle(akM.tR() + " - " + akM.getNetworkName());
        setContentView(R.layout.creative_debugger_displayed_ad_detail_activity);

        // Populate the report
        tY();

        akO = findViewById(R.id.report_ad_button);
        // A click on the report button calls o(view).
        akO.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                o(v);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.creative_debugger_displayed_ad_activity_menu, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (!isInitialized()) {finish(); return false;}

        if (R.id.action_share == item.getItemId()) {
            sdk.CJ().a(akM, this, false);
        } else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    public void a(final a_2 ad, final n_2 sdk) {
        this.akM = ad;
        this.sdk = sdk;
    }
}
