/*
 * Narrows the platform RatingBar's three-argument change callback to a listener that receives only
 * the new rating. Passing null to the setter removes the platform listener as well.
 */
package stepcounter.pedometer.stepstracker.calorieburner.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Star rating view; reports each change of the rating to one OnRatingChangedListener.
 */
public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangedListener(final OnRatingChangedListener listener) {
        // Null clears any earlier listener rather than wrapping a null one.
        if (listener == null) {
            setOnRatingBarChangeListener(null);
            return;
        }
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
                // ratingBar and fromUser are dropped, so the listener sees changes made from code
                // and from touch alike.
                listener.onRatingChanged(rating);
            }
        });
    }

    /**
     * Its only method has a default body, so it is not a functional interface. It needs an
     * anonymous class or an implementing type, not a lambda.
     */
    public interface OnRatingChangedListener {
        /** Called with the new rating (0 to the number of stars); does nothing unless overridden. */
        default void onRatingChanged(float rating) {
        }
    }
}
