/*
 * Holds direct references to the views of a reminder screen layout, including nested bindings for
 * included sub-layouts, so callers reach each view by field instead of looking it up by ID. Every
 * field is final, non-null and set once by the single constructor, which takes 40 views in an
 * order that differs from the order the fields are declared in. getRoot hands the root
 * ConstraintLayout to whoever attaches the layout, as the ViewBinding contract requires.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.github.lzyzsd.circleprogress.ArcProgress;

public final class ReminderLayoutBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollContent;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final LottieAnimationView animation;

    /**
     * A binding of its own rather than a View: its views are reached through its fields, and its
     * root is a child somewhere under this binding's root.
     */
    @NonNull
    public final WaterTrackerBinding header;

    @NonNull
    public final ArcProgress progressArc;

    @NonNull
    public final AppCompatImageView imageOne;

    @NonNull
    public final AppCompatImageView imageTwo;

    @NonNull
    public final AppCompatImageButton imageButton;

    @NonNull
    public final AppCompatImageView imageThree;

    @NonNull
    public final AppCompatImageView imageFour;

    @NonNull
    public final AppCompatImageView imageFive;

    @NonNull
    public final ProgressBar progressOne;

    @NonNull
    public final ProgressBar progressTwo;

    @NonNull
    public final SeekBarSettingsBinding layoutOne;

    /**
     * blockOne and blockTwo share the same binding type, as do the fifteen text views and most
     * image views, so swapping two of them in a constructor call still compiles and only shows up
     * as wrong views at run time.
     */
    @NonNull
    public final StepGoalBinding blockOne;

    @NonNull
    public final StepGoalBinding blockTwo;

    @NonNull
    public final TwoColumnRowBinding blockThree;

    @NonNull
    public final AppCompatTextView textOne;

    @NonNull
    public final AppCompatTextView textTwo;

    @NonNull
    public final AppCompatTextView textThree;

    @NonNull
    public final AppCompatTextView textFour;

    @NonNull
    public final AppCompatTextView textFive;

    @NonNull
    public final AppCompatTextView textSix;

    @NonNull
    public final AppCompatTextView textSeven;

    @NonNull
    public final AppCompatTextView textEight;

    @NonNull
    public final AppCompatTextView textNine;

    @NonNull
    public final AppCompatTextView textTen;

    @NonNull
    public final AppCompatTextView textEleven;

    @NonNull
    public final AppCompatTextView textTwelve;

    @NonNull
    public final AppCompatTextView textThirteen;

    @NonNull
    public final AppCompatTextView textFourteen;

    @NonNull
    public final AppCompatTextView textFifteen;

    /**
     * Another nested binding, passed as the constructor's last argument.
     */
    @NonNull
    public final WeeklyProgressBinding dataHolder;

    @NonNull
    public final RelativeLayout relayoutOne;

    @NonNull
    public final RelativeLayout relayoutTwo;

    @NonNull
    public final RelativeLayout relayoutThree;

    @NonNull
    public final ConstraintLayout constraintContent;

    @NonNull
    public final RelativeLayout relayoutFour;

    @NonNull
    public final LinearLayout linearOne;

    @NonNull
    public final LinearLayout linearTwo;

    /**
     * Arguments are matched by position, not by field order: for example scrollContent is the 32nd
     * argument, after relayoutOne, and animation is the 36th, after linearOne. Whoever builds this
     * binding must follow this parameter list.
     */
    public ReminderLayoutBinding(
            @NonNull ConstraintLayout root, @NonNull WaterTrackerBinding header,
            @NonNull ArcProgress progressArc, @NonNull AppCompatImageView imageOne,
            @NonNull AppCompatImageView imageTwo, @NonNull AppCompatImageButton imageButton,
            @NonNull AppCompatImageView imageThree, @NonNull AppCompatImageView imageFour,
            @NonNull AppCompatImageView imageFive, @NonNull ProgressBar progressOne,
            @NonNull ProgressBar progressTwo, @NonNull SeekBarSettingsBinding layoutOne,
            @NonNull StepGoalBinding blockOne, @NonNull StepGoalBinding blockTwo,
            @NonNull TwoColumnRowBinding blockThree,
            @NonNull AppCompatTextView textOne, @NonNull AppCompatTextView textTwo,
            @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
            @NonNull AppCompatTextView textFive, @NonNull AppCompatTextView textSix,
            @NonNull AppCompatTextView textSeven, @NonNull AppCompatTextView textEight,
            @NonNull AppCompatTextView textNine, @NonNull AppCompatTextView textTen,
            @NonNull AppCompatTextView textEleven, @NonNull AppCompatTextView textTwelve,
            @NonNull AppCompatTextView textThirteen, @NonNull AppCompatTextView textFourteen,
            @NonNull AppCompatTextView textFifteen, @NonNull RelativeLayout relayoutOne,
            @NonNull NestedScrollView scrollContent, @NonNull RelativeLayout relayoutTwo,
            @NonNull RelativeLayout relayoutThree, @NonNull LinearLayout linearOne,
            @NonNull LottieAnimationView animation, @NonNull LinearLayout linearTwo,
            @NonNull ConstraintLayout constraintContent, @NonNull RelativeLayout relayoutFour,
            @NonNull WeeklyProgressBinding dataHolder) {
        // Each field is assigned exactly once from the argument of the same name, so the order of
        // these assignments has no effect.
        this.root = root;
        this.animation = animation;
        this.header = header;
        this.progressArc = progressArc;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageButton = imageButton;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.layoutOne = layoutOne;
        this.blockOne = blockOne;
        this.blockTwo = blockTwo;
        this.blockThree = blockThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
        this.relayoutOne = relayoutOne;
        this.scrollContent = scrollContent;
        this.relayoutTwo = relayoutTwo;
        this.relayoutThree = relayoutThree;
        this.linearOne = linearOne;
        this.linearTwo = linearTwo;
        this.constraintContent = constraintContent;
        this.relayoutFour = relayoutFour;
        this.dataHolder = dataHolder;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The same ConstraintLayout passed first to the constructor, so the caller that built the
        // binding decides which view is the root.
        return this.root;
    }
}
