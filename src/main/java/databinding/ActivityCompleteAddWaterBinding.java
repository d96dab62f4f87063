/*
 * Binds the back button, result image, two text lines and ad container of the water-result layout.
 * inflate builds the view tree without attaching it, attaches it only when asked, then hands the
 * root to bind. bind looks up five required ids in table order and throws with the resource name
 * of the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * Binding of activity_complete_add_water: the not enough / enough / over result and its ad slot.
 */
public final class ActivityCompleteAddWaterBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivCompleteWater;
    @NonNull
    public final TextView tvContent1;
    @NonNull
    public final TextView tvContent2;
    /**
     * The container the native ad is placed in. It is required, so a layout without it cannot be
     * bound.
     */
    @NonNull
    public final FrameLayout mNativeAdContainer;

    public ActivityCompleteAddWaterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivCompleteWater, @NonNull TextView tvContent1, @NonNull TextView tvContent2, @NonNull FrameLayout mNativeAdContainer) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivCompleteWater = ivCompleteWater;
        this.tvContent1 = tvContent1;
        this.tvContent2 = tvContent2;
        this.mNativeAdContainer = mNativeAdContainer;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCompleteAddWaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCompleteAddWaterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done by addView so the
        // returned root is the inflated layout itself.
        View root = inflater.inflate(R.layout.activity_complete_add_water, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true with a null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCompleteAddWaterBinding bind(@NonNull View rootView) {
        // Index order here fixes the cast order below: 0 back, 1 image, 2 and 3 texts, 4 ad
        // container.
        int[] ids = {R.id.iv_back, R.id.iv_complete_water, R.id.tv_content1, R.id.tv_content2, R.id.mNativeAdContainer};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // The message uses the resource name of the missing id, so the failing view can be
            // found in the layout.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        // Every cast relies on the view type declared in the layout, and the root must be a
        // LinearLayout.
        return new ActivityCompleteAddWaterBinding((LinearLayout) rootView, (ImageView) views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3], (FrameLayout) views[4]);
    }
}
