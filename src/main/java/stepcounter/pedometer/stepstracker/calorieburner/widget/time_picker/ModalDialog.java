/*
 * Template for bottom-anchored pickers. The constructor builds the whole view tree in code and
 * calls the abstract createBodyView while doing so, and the OK handler calls onOk before
 * dismissing. Because createBodyView runs from this constructor, subclass field initializers and
 * constructor bodies have not run yet. It should rely only on its argument, and any field it sets
 * must have no initializer, or the initializer would overwrite it. The title is posted to textView
 * instead of being set on the window.
 */
package stepcounter.pedometer.stepstracker.calorieburner.widget.time_picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.dispatch.MultiActionRunnable;
import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * A bottom dialog with a title, a body built by the subclass and cancel/OK buttons; OK calls
 * onOk() and closes the dialog.
 */
public abstract class ModalDialog extends Dialog {
    public final Activity activity;
    public final TextView textView;
    public final TextView cancelView;
    public final TextView okView;
    public final LinearLayout contentView;

    public ModalDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        // This must come before setContentView, because Dialog requires window features to be
        // requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentView = new LinearLayout(activity);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);
        // 16 dp, truncated to whole pixels. For example, it is 48 at density 3.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        contentView.setPadding(padding, padding, padding, padding);

        LinearLayout header = new LinearLayout(activity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = new TextView(activity);
        cancelView.setText(R.string.string_time_picker_cancel);
        textView = new TextView(activity);
        textView.setGravity(Gravity.CENTER);
        okView = new TextView(activity);
        okView.setText(R.string.string_time_picker_ok);
        header.addView(cancelView);
        // A width of zero with weight 1 gives the title all the space left between cancel and OK.
        header.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(okView);
        contentView.addView(header);

        FrameLayout body = new FrameLayout(activity);
        // This call runs during construction, before the subclass constructor body or its field
        // initializers.
        body.addView(createBodyView(activity));
        contentView.addView(body);

        cancelView.setOnClickListener(v -> dismiss());
        // onOk runs first so it can read the body's state while the dialog is still showing.
        okView.setOnClickListener(v -> {
            onOk();
            dismiss();
        });
        setContentView(contentView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The transparent window background lets only the white contentView show, and BOTTOM
            // gravity places the dialog at the screen's bottom edge.
            window.setGravity(Gravity.BOTTOM);
        }
    }

    /** The view shown between the header and the bottom of the dialog. */
    protected abstract View createBodyView(Activity activity);

    /** Runs when OK is pressed, before the dialog closes. */
    protected abstract void onOk();

    public View getContentView() {
        return contentView;
    }

    /** The title is set on the title view's own thread turn, as the wheel picker library does. */
    @Override
    public void setTitle(CharSequence title) {
        // super.setTitle is not called, so the window title is left alone and only textView shows
        // the text.
        textView.post(new MultiActionRunnable(27, this, title));
    }
}
