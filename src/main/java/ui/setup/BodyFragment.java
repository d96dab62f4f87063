/*
 * Second setup page, showing the user's height and weight in metric or imperial units.
 * createBinding inflates the layout and checks that every required view exists. initData fills
 * userInfo with default measures and wires the two rows, and updateUi redraws both values from
 * userInfo. The picker callbacks replace userInfo and call updateUi again; the host hears of
 * changes through listener2 when it implements ReviewItemListener.
 */
package ui.setup;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.base.BaseFragment;

import app.binding.TextPairBinding2;

import alarm.model.Position;

import events.ReviewItemListener;

import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class BodyFragment extends BaseFragment<TextPairBinding2> {
    public static final int INITIAL_STATE = 0;
    public Position userInfo;
    public ReviewItemListener listener2;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent because onCreateView returns this root and the fragment
        // manager attaches it.
        View view = inflater.inflate(R.layout.fragment_body, null, false);
        // id always holds the view being checked, so when a lookup fails the exception names the
        // first missing view. Some views are only checked for presence and are not stored in the
        // binding.
        int id = R.id.mImgHeight;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgHeight) != null) {
            id = R.id.mImgStepGoal;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgStepGoal) != null) {
                id = R.id.mTvHeight;
                if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvHeight) != null) {
                    id = R.id.mTvHeightValue;
                    AppCompatTextView heightValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvHeightValue);
                    if (heightValueView != null) {
                        id = R.id.mTvWeight;
                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvWeight) != null) {
                            id = R.id.mTvWeightValue;
                            AppCompatTextView weightValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvWeightValue);
                            if (weightValueView != null) {
                                id = R.id.mViewContent;
                                if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.mViewContent) != null) {
                                    id = R.id.mViewHeight;
                                    RelativeLayout heightRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewHeight);
                                    if (heightRow != null) {
                                        id = R.id.mViewWeight;
                                        RelativeLayout weightRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewWeight);
                                        if (weightRow != null) {
                                            return new TextPairBinding2((ConstraintLayout) view, heightValueView,
                                                    weightValueView, heightRow, weightRow);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the failing id into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
    }

    @Override
    public final void initData(Bundle arguments) {
        // Defaults: tileY 170 is shown in cm and longitude 70 in kg. latitude 5.7 is read as
        // feet.inches and altitude 154.4 is shown in lbs. active true selects the metric display.
        userInfo = new Position();
        userInfo.tileY = 170;
        userInfo.latitude = 5.7;
        userInfo.longitude = 70;
        userInfo.altitude = 154.4;
        userInfo.active = true;
        // Runs before the row click handlers are attached, so the defaults are on screen right
        // away.
        updateUi();
        binding.mViewWeight.setOnClickListener(new com.applovin.impl.a.a.b_2(this, 26));
        binding.mViewHeight.setOnClickListener(new com.applovin.impl.mediation.debugger.ui.a.i_2(this, 23));
    }

    public final void updateUi() {
        // active picks the unit system. True shows tileY in cm and longitude in kg; false shows
        // latitude as feet and inches and altitude in lbs.
        if (userInfo.active) {
            binding.mTvHeightValue.setText(
                    String.format(Locale.getDefault(), "%s %s", userInfo.tileY, "cm"));
            binding.mTvWeightValue.setText(
                    String.format(Locale.getDefault(), "%s %s", userInfo.longitude, "kg"));
        } else {
            // The height in feet is read as "feet.inches"
            double heightFt = userInfo.latitude;
            // split takes a regex, so the dot is escaped because an unescaped dot matches any
            // character. For latitude 5.7 the text is "5.7", giving 5 feet here and 7 inches
            // below, shown as "5 ft 7 in". A value of 6.0 gives "6 ft 0 in".
            int feet = Integer.parseInt(String.valueOf(heightFt).split("\\.")[0]);
            int inch = Integer.parseInt(String.valueOf(heightFt).split("\\.")[1]);
            binding.mTvHeightValue.setText(
                    String.format(Locale.getDefault(), "%s ft %s in", feet, inch));
            binding.mTvWeightValue.setText(
                    String.format(Locale.getDefault(), "%s %s", userInfo.altitude, "lbs"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements ReviewItemListener receives changes. Otherwise listener2
        // stays null and the picker callbacks skip notification.
        if (context instanceof ReviewItemListener) {
            listener2 = (ReviewItemListener) context;
        }
    }
}
