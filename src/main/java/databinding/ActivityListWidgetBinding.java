/*
 * Holds the views of the widget list screen. Unlike the other bindings, it has no inflate or bind
 * here, so it can only be built by calling the public constructor with views the caller already
 * found. Every argument is marked NonNull and stored as given.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.ToolbarBinding;

/**
 * activity_list_widget: the unlock/apply button (layout1 with its video icon and label), the three
 * widget rows (layout2 step medium, layout3 step small, layout4 water), the native ad frame and the
 * toolbar.
 */
public final class ActivityListWidgetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final FrameLayout frameOne;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final FrameLayout adView;
    /**
     * The frame that hosts the native ad.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    /**
     * The unlock/apply button. imageView and titleText are its icon and label.
     */
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final RelativeLayout layout2;
    @NonNull
    public final RelativeLayout layout3;
    @NonNull
    public final RelativeLayout layout4;

    /**
     * No lookup or type check happens here. The caller decides which view goes in which slot, so
     * swapped arguments of the same type compile and bind silently.
     */
    public ActivityListWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView,
            @NonNull FrameLayout frameOne, @NonNull AppCompatTextView titleText, @NonNull FrameLayout adView,
            @NonNull ToolbarBinding toolbar, @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
            @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameOne = frameOne;
        this.titleText = titleText;
        this.adView = adView;
        // A nested binding for the included toolbar layout rather than a single view.
        this.toolbar = toolbar;
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
