/*
 * Shows a full-screen rating dialog in which the chosen star count drives both the text shown and
 * what the rate button does. onCreate binds the views, starts in the no-rating state and wires the
 * rating bar to showRatingResult, so the title, tip and button colour follow each change. Pressing
 * rate with at least one star dismisses the dialog, stores REVIEW_FIRST as 1 through DataManager
 * and then opens either an e-mail composer or the store page. With zero stars the press does
 * nothing.
 */
package app.dialog;

import androidx.core.content.ContextCompat;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import com.applovin.impl.mediation.debugger.ui.a.i_2;
import data.DataManager;
import stepcounter.pedometer.stepstracker.calorieburner.R;
import stepcounter.pedometer.stepstracker.calorieburner.widget.RatingBar;

public final class RateDialog extends Dialog {
    public final String tag = RateDialog.class.getSimpleName();

    public final Context context;

    public ImageView shiningImage;
    public ImageView emojiImage;
    public RatingBar ratingBar;
    public AppCompatTextView rateButton;
    public AppCompatTextView resultTitle;
    public AppCompatTextView resultTip;
    public RelativeLayout suggestLayout;
    public RelativeLayout cancelLayout;

    public RateDialog(@NonNull Context context) {
        super(context, R.style.BottomSheetSetting);
        this.context = context;
    }

    @Override
    public final void dismiss() {
        super.dismiss();
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.view_dialog_rate);
        Window window = this.getWindow();
        if (window != null) {
            window.setLayout(-1, -1);
        }

        this.emojiImage = this.findViewById(R.id.mImgEmoji);
        this.shiningImage = this.findViewById(R.id.mImgShinning);
        this.ratingBar = this.findViewById(R.id.mRatingBar);
        this.rateButton = this.findViewById(R.id.mButtonRate);
        this.resultTitle = this.findViewById(R.id.mTvResultTitle);
        this.resultTip = this.findViewById(R.id.mTvResultTip);
        this.suggestLayout = this.findViewById(R.id.mViewRateSuggest);
        this.cancelLayout = this.findViewById(R.id.mViewCancel);
        // Starts unselected and gray, the same look showRatingResult gives zero stars, so the
        // first screen matches an unrated bar.
        this.rateButton.setSelected(false);
        this.rateButton.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_gray));
        TextView handText = (AppCompatTextView) this.findViewById(R.id.mTvHand);
        // The suggestion string is followed by a space and a smiley.
        handText.setText(String.format(Locale.getDefault(), "%s %s", this.getContext().getString(R.string.string_review_suggest), ":)"));
        handText.setTextColor(ContextCompat.getColor(this.getContext(), R.color.color_yellow_handler));
        this.resultTitle.setText(this.getContext().getString(R.string.string_review_case_0_title));
        this.ratingBar.setOnRatingChangedListener(new RatingBar.OnRatingChangedListener() {
            @Override
            public void onRatingChanged(float rating) {
                // The float rating is truncated to whole stars before a result is chosen, so 3.5
                // becomes 3 and takes the low branch.
                showRatingResult((int) rating);
            }
        });
        this.rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The rating is read again from the bar at click time rather than from a saved
                // value, so the branch always matches what the bar shows.
                int rating = (int) ratingBar.getRating();
                if (rating != 0) {
                    dismiss();
                    // Low ratings ask for feedback by e-mail, high ones open the store page.
                    if (rating < 4) {
                        DataManager dataManager = DataManager.getInstance(getContext());
                        // Both branches store REVIEW_FIRST as 1 before launching anything, so the
                        // flag is set even when the launch then fails.
                        dataManager.putInt("REVIEW_FIRST", 1);
                        // A mailto URI with SENDTO limits the chooser to apps that handle e-mail.
                        Uri mailUri = Uri.fromParts("mailto", "support@app.example", (String) null);
                        Intent intent = new Intent("android.intent.action.SENDTO", mailUri);
                        // The subject is the app name, a dash, the version string and a fixed
                        // suffix.
                        String subject = getContext().getString(R.string.app_name) + " - " + getContext().getString(R.string.app_version) + " 78";
                        intent.putExtra("android.intent.extra.SUBJECT", subject);
                        String text = getContext().getString(R.string.string_review_send_email_write_problem);
                        intent.putExtra("android.intent.extra.TEXT", text);

                        try {
                            String chooserTitle = getContext().getString(R.string.string_review_send_email);
                            getContext().startActivity(Intent.createChooser(intent, chooserTitle));
                        } catch (ActivityNotFoundException e) {
                            // Duration 0 is Toast.LENGTH_SHORT.
                            Toast toast = Toast.makeText(getContext(), "There are no email clients installed.", 0);
                            toast.show();
                        }
                    } else {
                        DataManager dataManager = DataManager.getInstance(getContext());
                        dataManager.putInt("REVIEW_FIRST", 1);
                        Uri marketUri = Uri.parse("market://details?id=" + getContext().getPackageName());
                        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                        // NO_HISTORY keeps the store activity out of the back stack, and
                        // NEW_DOCUMENT together with MULTIPLE_TASK opens it in a task of its own.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                        try {
                            getContext().startActivity(marketIntent);
                        } catch (ActivityNotFoundException e2) {
                            // If no activity handles the market scheme, the same package page is
                            // opened as a web address instead.
                            Uri webUri = Uri.parse("http://play.google.com/store/apps/details?id=" + getContext().getPackageName());
                            getContext().startActivity(new Intent("android.intent.action.VIEW", webUri));
                        }
                    }
                }

            }
        });
        this.cancelLayout.setOnClickListener(new i_2(this, 15));
    }

    /**
     * Shows what the chosen stars lead to: under four, the e-mail prompt; four or more, the store.
     * No star leaves the rate button gray and unselected.
     */
    public final void showRatingResult(int stars) {
        boolean rated = stars != 0;
        this.rateButton.setSelected(rated);
        // The selected state and yellow text only change how the button looks; the click handler
        // checks the bar's rating on its own.
        this.rateButton.setTextColor(ContextCompat.getColor(this.getContext(), rated ? R.color.color_yellow : R.color.color_gray));
        if (!rated) {
            this.resultTitle.setText(this.getContext().getString(R.string.string_review_case_0_title));
            this.resultTip.setText("");
        } else if (stars < 4) {
            this.resultTitle.setText(this.getContext().getString(R.string.string_review_send_email));
            this.resultTip.setText(this.getContext().getString(R.string.settings_rate_low));
        } else {
            this.resultTitle.setText(this.getContext().getString(R.string.strings_setting_rate_us));
            this.resultTip.setText(this.getContext().getString(R.string.settings_rate_high));
        }
        // The suggestion block is visible only while no star is chosen; any rating hides it.
        this.suggestLayout.setVisibility(rated ? View.GONE : View.VISIBLE);
    }

    /**
     * Static helper that closes the given dialog through its dismiss.
     */
    public static void dismissParent(RateDialog dialog) {
        dialog.dismiss();
    }
}
