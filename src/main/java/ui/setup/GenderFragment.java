/*
 * First setup page, collecting gender, age and daily step goal into a Position held in userInfo.
 * createBinding verifies the layout and initViews caches the age wheel. initData then sets
 * defaults, fills the wheel with ages, draws the gender ticks and attaches the row handlers. Every
 * change, whether from the wheel, the age or step goal dialog, or a gender row, writes into
 * userInfo and passes it to listener3 when the host implements ReviewItemListener.
 */
package ui.setup;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.res.ResourcesCompat;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.ArrayList;

import app.base.BaseFragment;

import alarm.model.Position;

import app.binding.WheelPickerBinding;

import events.ReviewItemListener;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class GenderFragment extends BaseFragment<WheelPickerBinding> {
    public static final int INITIAL_STATE = 0;
    /**
     * Raw list of the ages the wheel offers, rebuilt in initData. The wheel reports adapter
     * indexes into this list, so its order must match the wheel's data.
     */
    public final ArrayList ages = new ArrayList<Integer>();
    /**
     * Age currently chosen on the wheel; after each wheel change it matches userInfo.tileX.
     */
    public int selectedAge = 0;
    public WheelView agePicker;
    public Position userInfo;
    public ReviewItemListener listener3;

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent because the root is returned from onCreateView and attached by
        // the fragment manager.
        View view = inflater.inflate(R.layout.fragment_gender, null, false);
        // id follows the view being checked, so the exception below names the first missing view.
        // Several image, label and scroll views are only checked for presence and are not kept in
        // the binding.
        int id = R.id.mImMale;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImMale) != null) {
            id = R.id.mImgFemale;
            if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgFemale) != null) {
                id = R.id.mImgHeight;
                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgHeight) != null) {
                    id = R.id.mImgStepGoal;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgStepGoal) != null) {
                        id = R.id.mImgTickFemale;
                        AppCompatImageView femaleTick = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgTickFemale);
                        if (femaleTick != null) {
                            id = R.id.mImgTickMale;
                            AppCompatImageView maleTick = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgTickMale);
                            if (maleTick != null) {
                                id = R.id.mPickerAge;
                                WheelView agePickerView = (WheelView) ViewBindings.findChildViewById(view, R.id.mPickerAge);
                                if (agePickerView != null) {
                                    id = R.id.mTvAge;
                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvAge) != null) {
                                        id = R.id.mTvAgeValue;
                                        AppCompatTextView ageValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvAgeValue);
                                        if (ageValueView != null) {
                                            id = R.id.mTvGoalStep;
                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvGoalStep) != null) {
                                                id = R.id.mTvStepGoalValue;
                                                AppCompatTextView stepGoalValueView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvStepGoalValue);
                                                if (stepGoalValueView != null) {
                                                    id = R.id.mViewAge;
                                                    RelativeLayout ageRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewAge);
                                                    if (ageRow != null) {
                                                        id = R.id.mViewContent;
                                                        if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.mViewContent) != null) {
                                                            id = R.id.mViewFemale;
                                                            RelativeLayout femaleRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewFemale);
                                                            if (femaleRow != null) {
                                                                id = R.id.mViewMale;
                                                                RelativeLayout maleRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewMale);
                                                                if (maleRow != null) {
                                                                    id = R.id.mViewStepGoal;
                                                                    RelativeLayout stepGoalRow = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewStepGoal);
                                                                    if (stepGoalRow != null) {
                                                                        return new WheelPickerBinding((ConstraintLayout) view, femaleTick,
                                                                                maleTick, agePickerView, ageValueView, stepGoalValueView, ageRow,
                                                                                femaleRow, maleRow, stepGoalRow);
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
                    }
                }
            }
        }
        // Reached when any lookup returned null; the id left over from the failed check becomes
        // the resource name in the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // Cached here because initData, which runs right after initViews, configures the wheel
        // through this field.
        agePicker = binding.mPickerAge;
    }

    @Override
    public final void initData(Bundle arguments) {
        // Defaults: zoom 0 selects male, tileX 25 is the age and accuracy 10000 is the step goal.
        userInfo = new Position();
        userInfo.zoom = 0;
        userInfo.tileX = 25;
        userInfo.accuracy = 10000;

        // Cleared first so that a repeated initData, for example after the view is recreated, does
        // not append a second range.
        ages.clear();
        // Ages 16 to 100 inclusive, 85 entries, so entry i holds age 16 + i.
        for (int i = 16; i <= 100; i++) {
            ages.add(i);
        }

        selectedAge = userInfo != null ? userInfo.tileX : 25;
        // indexOf boxes the int and finds its position, so age 25 is at index 9. An age outside 16
        // to 100 is not in the list, and indexOf returns -1.
        agePicker.setData(ages, ages.indexOf(selectedAge));
        // The wheel uses the bundled extra-bold font; getContext is available because the fragment
        // is attached during onViewCreated.
        Typeface t = ResourcesCompat.getFont(getContext(), R.font.assistant_extra_bold);
        agePicker.setTypeface(t);
        agePicker.setDefaultValue(selectedAge);
        agePicker.setOnWheelChangedListener(new AgeWheelListener(this));

        // Draws the default gender ticks and gives the host the initial profile before any user
        // input.
        updateUi();
        // The male and female rows both change gender, through different handler classes with sort
        // 0. Sort 1 on those same classes opens the step goal and age dialogs.
        binding.mViewMale.setOnClickListener(new GenderClickListener(this, 0));
        binding.mViewFemale.setOnClickListener(new GenderActionClickListener(this, 0));
        binding.mViewStepGoal.setOnClickListener(new GenderClickListener(this, 1));
        binding.mViewAge.setOnClickListener(new GenderActionClickListener(this, 1));
    }

    public final void updateUi() {
        // zoom 0 shows only the male tick; any other value shows only the female tick.
        binding.mImgTickMale.setVisibility(userInfo.zoom == 0 ? View.VISIBLE : View.INVISIBLE);
        binding.mImgTickFemale.setVisibility(userInfo.zoom == 0 ? View.INVISIBLE : View.VISIBLE);
        // Each redraw also reports userInfo, so the host learns of gender changes along with the
        // first draw.
        if (listener3 != null) {
            listener3.onItemAdded(userInfo);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // listener3 stays null unless the host implements ReviewItemListener, and every
        // notification checks for that.
        if (context instanceof ReviewItemListener) {
            listener3 = (ReviewItemListener) context;
        }
    }
}
