/*
 * Second step of the review flow, shown in one of three states: need help, suggestion or thank
 * you. Each state sets its own pair of comment texts, one visible action button and one
 * highlighted rating image and caption. The starting state comes from the key passed to
 * newInstance: onCreate turns the key into selectedOption, and initData branches on it through
 * EnumOrdinals; tapping a rating image afterwards switches state directly. The ask and send
 * buttons open an email chooser and the give button opens the store listing, and all three record
 * REVIEW_FIRST as 1 in DataManager before launching. initData uses the view fields that initViews
 * copies from the binding, so initViews must run first.
 */
package review;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.base.BaseFragment;
import app.binding.ReviewSecondBinding;
import data.DataManager;
import util.EnumOrdinals;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class ReviewSecondFragment extends BaseFragment<ReviewSecondBinding> implements View.OnClickListener {
    /**
     * These view fields are copies of the binding's views and stay null until initViews runs.
     */
    public AppCompatTextView btnAsk;
    public AppCompatTextView btnGive;
    public AppCompatTextView btnSend;
    public AppCompatTextView tvComment1;
    public AppCompatTextView tvComment2;
    public AppCompatImageView imgBad;
    public AppCompatImageView imgGood;
    public AppCompatImageView imgExcellent;
    public AppCompatTextView tvBad;
    public AppCompatTextView tvGood;
    public AppCompatTextView tvExcellent;

    /**
     * Set in onAttach only when the host context implements ReviewActionListener; otherwise it
     * stays null, and every call site checks for that.
     */
    public ReviewActionListener actionListener;

    /**
     * Starting option. onCreate maps key 0 to 1, key 1 to 2 and key 2 to 3; the default 3 remains
     * when there are no arguments or the key is any other number.
     */
    public int selectedOption = 3;

    /**
     * Implemented by the context this fragment attaches to, to learn that the user took one of the
     * three button actions.
     */
    public interface ReviewActionListener {
        void onReviewAction();
    }

    /**
     * The key is stored in the arguments bundle rather than a field so that it survives fragment
     * recreation; onCreate reads it back.
     */
    public static ReviewSecondFragment newInstance(int selectedKey) {
        Bundle args = new Bundle();
        args.putInt("selected_key", selectedKey);
        ReviewSecondFragment fragment = new ReviewSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View rootView = getLayoutInflater().inflate(R.layout.fragment_review_second, null, false);
        // As in ReviewFirstFragment, i tracks the ID being checked so the thrown message names the
        // first missing view in this order.
        int i = R.id.barrier;
        Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
        if (barrier != null) {
            i = R.id.btnAsk;
            AppCompatTextView btnAsk = ViewBindings.findChildViewById(rootView, R.id.btnAsk);
            if (btnAsk != null) {
                i = R.id.btnGive;
                AppCompatTextView btnGive = ViewBindings.findChildViewById(rootView, R.id.btnGive);
                if (btnGive != null) {
                    i = R.id.btnSend;
                    AppCompatTextView btnSend = ViewBindings.findChildViewById(rootView, R.id.btnSend);
                    if (btnSend != null) {
                        i = R.id.imgBad;
                        AppCompatImageView imgBad = ViewBindings.findChildViewById(rootView, R.id.imgBad);
                        if (imgBad != null) {
                            i = R.id.imgExcellent;
                            AppCompatImageView imgExcellent = ViewBindings.findChildViewById(rootView, R.id.imgExcellent);
                            if (imgExcellent != null) {
                                i = R.id.imgGood;
                                AppCompatImageView imgGood = ViewBindings.findChildViewById(rootView, R.id.imgGood);
                                if (imgGood != null) {
                                    i = R.id.tvBad;
                                    AppCompatTextView tvBad = ViewBindings.findChildViewById(rootView, R.id.tvBad);
                                    if (tvBad != null) {
                                        i = R.id.tvComment1;
                                        AppCompatTextView tvComment1 = ViewBindings.findChildViewById(rootView, R.id.tvComment1);
                                        if (tvComment1 != null) {
                                            i = R.id.tvComment2;
                                            AppCompatTextView tvComment2 = ViewBindings.findChildViewById(rootView, R.id.tvComment2);
                                            if (tvComment2 != null) {
                                                i = R.id.tvExcellent;
                                                AppCompatTextView tvExcellent = ViewBindings.findChildViewById(rootView, R.id.tvExcellent);
                                                if (tvExcellent != null) {
                                                    i = R.id.tvGood;
                                                    AppCompatTextView tvGood = ViewBindings.findChildViewById(rootView, R.id.tvGood);
                                                    if (tvGood != null) {
                                                        // The barrier is only checked for presence; every
                                                        // other looked-up view is passed to the binding.
                                                        return new ReviewSecondBinding((ConstraintLayout) rootView, btnAsk, btnGive, btnSend, imgBad, imgExcellent, imgGood, tvBad, tvComment1, tvComment2, tvExcellent, tvGood);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null and the code fell out of the
        // nested checks.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        btnAsk = binding.btnAsk;
        btnGive = binding.btnGive;
        btnSend = binding.btnSend;
        tvComment1 = binding.tvComment1;
        tvComment2 = binding.tvComment2;
        imgBad = binding.imgBad;
        imgGood = binding.imgGood;
        imgExcellent = binding.imgExcellent;
        tvBad = binding.tvBad;
        tvGood = binding.tvGood;
        tvExcellent = binding.tvExcellent;
    }

    @Override
    public final void initData(Bundle savedInstanceState) {
        // All six clickable views share this fragment's onClick, which branches on the view ID.
        imgBad.setOnClickListener(this);
        imgGood.setOnClickListener(this);
        imgExcellent.setOnClickListener(this);
        btnAsk.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        btnGive.setOnClickListener(this);

        // Only ordinals 0, 1 and 2 select a state; any other result runs no state method, and the
        // views keep their inflated texts and visibility.
        int ordinal = EnumOrdinals.ordinal(selectedOption);
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    showThankYouState();
                }
            } else {
                showSuggestionState();
            }

        } else {
            showNeedHelpState();
        }
    }

    public final void sendFeedbackEmail() {
        // REVIEW_FIRST is written before the chooser opens, so it is recorded even when no email
        // app is found and the toast shows instead.
        DataManager.getInstance(getContext()).putInt("REVIEW_FIRST", 1);
        String scheme = "mailto";
        String myEmail = "support@mail.example";
        String name = getString(R.string.app_name);
        String version = getString(R.string.app_version);
        int nVersion = 78;
        StringBuilder sb = new StringBuilder();
        // The subject is the app name, " - ", the version string, a space and 78; for example,
        // app_name "X" with app_version "1.0" gives "X - 1.0 78".
        sb.append(name + " - " + version + " " + nVersion);
        String subject = sb.toString();
        // SENDTO with a mailto URI from fromParts addresses the single recipient and limits
        // handlers to apps that accept that scheme.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.fromParts(scheme, myEmail, null));
        intent.putExtra("android.intent.extra.SUBJECT", subject);
        intent.putExtra("android.intent.extra.TEXT", getString(R.string.review_write_problems_suggestions));

        try {
            // The intent is wrapped in a chooser that uses the review_send_email title. An
            // ActivityNotFoundException from startActivity is caught and turned into a short
            // toast, so the method never throws it.
            requireContext().startActivity(Intent.createChooser(intent, getString(R.string.review_send_email)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Each state method sets all eleven view fields' state-dependent properties: both comment
     * texts, all three button visibilities, all three image selections and all three caption
     * colours. Calling one state method after another therefore fully replaces the previous state.
     */
    public final void showNeedHelpState() {
        tvComment1.setText(getContext().getString(R.string.review_need_help));
        tvComment2.setText(getContext().getString(R.string.review_dont_worry));
        btnAsk.setVisibility(View.VISIBLE);
        btnSend.setVisibility(View.GONE);
        btnGive.setVisibility(View.GONE);
        imgBad.setSelected(true);
        imgGood.setSelected(false);
        imgExcellent.setSelected(false);
        tvBad.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow));
        tvGood.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        tvExcellent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
    }

    /**
     * Excellent rating: only btnGive is shown, and imgExcellent and tvExcellent are highlighted.
     */
    public final void showThankYouState() {
        tvComment1.setText(getContext().getString(R.string.review_thank_you));
        tvComment2.setText(getContext().getString(R.string.review_please_give));
        btnAsk.setVisibility(View.GONE);
        btnSend.setVisibility(View.GONE);
        btnGive.setVisibility(View.VISIBLE);
        imgBad.setSelected(false);
        imgGood.setSelected(false);
        imgExcellent.setSelected(true);
        tvBad.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        tvGood.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        tvExcellent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow));
    }

    /**
     * Good rating: only btnSend is shown, and imgGood and tvGood are highlighted.
     */
    public final void showSuggestionState() {
        tvComment1.setText(getContext().getString(R.string.review_give_suggestion));
        tvComment2.setText(getContext().getString(R.string.review_or_may_be));
        btnAsk.setVisibility(View.GONE);
        btnSend.setVisibility(View.VISIBLE);
        btnGive.setVisibility(View.GONE);
        imgBad.setSelected(false);
        imgGood.setSelected(true);
        imgExcellent.setSelected(false);
        tvBad.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        tvGood.setTextColor(ContextCompat.getColor(getContext(), R.color.color_yellow));
        tvExcellent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, the button actions still run, but no one
        // is notified.
        if (context instanceof ReviewActionListener) {
            actionListener = (ReviewActionListener) context;
        }
    }

    @Override
    public final void onClick(View view) {
        // The rating images only switch the displayed state; selectedOption is not updated, so it
        // keeps its starting value.
        if (view.getId() == R.id.imgBad) {
            showNeedHelpState();
        } else if (view.getId() == R.id.imgGood) {
            showSuggestionState();
        } else if (view.getId() == R.id.imgExcellent) {
            showThankYouState();
        } else if (view.getId() == R.id.btnAsk) {
            sendFeedbackEmail();
            // The listener is notified after sendFeedbackEmail returns, which happens whether or
            // not an email app was found, because that method catches the failure itself.
            if (actionListener != null) {
                actionListener.onReviewAction();
            }
        } else if (view.getId() == R.id.btnSend) {
            // Send runs the same email flow and callback as ask; the two buttons differ only in
            // which state shows them.
            sendFeedbackEmail();
            if (actionListener != null) {
                actionListener.onReviewAction();
            }
        } else if (view.getId() == R.id.btnGive) {

            // As with the email path, the flag is written before any store launch is attempted.
            DataManager.getInstance(getContext()).putInt("REVIEW_FIRST", 1);
            // The market scheme targets an installed store app, and the package name points the
            // link at this app's own listing.
            Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // NO_HISTORY | MULTIPLE_TASK | NEW_DOCUMENT
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app handles the market scheme, the same listing is opened as a web URL
                // instead, without the flags set above.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
            }
            // The host is notified after whichever launch path ran.
            if (actionListener != null) {
                actionListener.onReviewAction();
            }
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, selectedOption keeps its default 3. A bundle without selected_key
        // makes getInt return 0, which becomes 1.
        if (getArguments() != null) {
            int selectedKey = getArguments().getInt("selected_key");
            // Worked example: GoodRatingClickListener passes 1, which fails the first test and
            // sets selectedOption to 2.
            if (selectedKey != 0) {
                if (selectedKey != 1) {
                    if (selectedKey == 2) {
                        selectedOption = 3;
                    }
                } else {
                    selectedOption = 2;
                }
            } else {
                selectedOption = 1;
            }
        }

    }
}
