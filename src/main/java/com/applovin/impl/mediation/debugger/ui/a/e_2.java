/*
 * Shows a caller-supplied ad view in a full-screen translucent dialog. onCreate sizes the view
 * from dp, centers it in a dimmed root layout and pins a 60 dp close button to the bottom center.
 * dismiss detaches the view from that root before the dialog closes. The static a and b helpers
 * both end in dismiss, so those close paths also go through the detach.
 */
package com.applovin.impl.mediation.debugger.ui.a;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.applovin.sdk.AppLovinSdkUtils;
import com.applovin.sdk.R;

public class e_2 extends Dialog {
  private RelativeLayout ahS;
  private ViewGroup are;
  /**
   * Width and height in dp, which onCreate converts to pixels with dpToPx against ahP.
   */
  private AppLovinSdkUtils.Size arf;
  private Activity ahP;

  public e_2(ViewGroup view, AppLovinSdkUtils.Size size, Activity act) {
    super(act, android.R.style.Theme_Translucent_NoTitleBar);
    are = view;
    arf = size;
    this.ahP = act;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
  }

  public static void a(e_2 dialog, View view) {
    dialog.p(view);
  }

  public static void b(e_2 dialog, View view) {
    dialog.o(view);
  }

  private void o(View view) {
    dismiss();
  }

  private void p(View view) {
    dismiss();
  }

  @Override
  public void dismiss() {
    // Removing are first leaves it without a parent, so another layout can add it again. This
    // relies on onCreate having run, because ahS is only assigned there.
    ahS.removeView(are);
    super.dismiss();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Ad view sized in pixels and centered in the parent
    RelativeLayout.LayoutParams layout =
        androidx.activity.b_2.c(
            AppLovinSdkUtils.dpToPx(ahP, arf.getWidth()),
            AppLovinSdkUtils.dpToPx(ahP, arf.getHeight()),
            RelativeLayout.CENTER_IN_PARENT);
    are.setLayoutParams(layout);

    // The close button is square: 60 dp is converted to pixels once and used for both width and
    // height.
    int size = AppLovinSdkUtils.dpToPx(ahP, 60);
    final RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(size, size);
    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

    final ImageButton close = new ImageButton(ahP);
    close.setLayoutParams(layoutParams);
    final Drawable drawable = ahP.getResources().getDrawable(R.drawable.applovin_ic_x_mark);
    close.setImageDrawable(drawable);
    close.setScaleType(ImageView.ScaleType.FIT_CENTER);
    close.setColorFilter(Color.WHITE);
    close.setBackground(null);
    // The close button's click handler is built from this dialog and code 0.
    close.setOnClickListener(new i_2(this, 0));

    // Root layout with a semi-transparent black background
    ahS = new RelativeLayout(ahP);
    ahS.setLayoutParams(new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    ahS.setBackgroundColor(0x80000000);
    ahS.addView(close);
    // are is added after the close button, so where the two overlap, are is drawn on top.
    ahS.addView(are);

    ahS.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 2));

    setContentView(ahS);
  }


}
