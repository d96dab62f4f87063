/*
 * All view lookup and text binding happen in onCreate, so contentView stays null until then. OK
 * dismisses before calling onConfirm, and a null listener only skips the callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

import alarm.model.ConfirmDialogData;

/**
 * Full-screen confirm dialog built from data's title, message and positive text. Only the OK button
 * notifies the listener.
 */
public final class ConfirmDialog extends Dialog {
    public static final int STABLE = 0;
    public final Context context;
    public final ConfirmListener listener;
    /**
     * Must be non-null when onCreate runs, since its message, title and buttonText are read
     * without a check.
     */
    public final ConfirmDialogData data;
    public AppCompatTextView contentView;

    public ConfirmDialog(@NonNull Context context, ConfirmDialogData data, ConfirmListener listener) {
        super(context, R.style.DialogTransparentFAB);
        this.context = context;
        this.listener = listener;
        this.data = data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_dialog_confirm);
        // getWindow can return null, so the full-screen size is applied only when a window exists.
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Kept as a field, unlike the other views, so the message view is reachable after
        // onCreate.
        contentView = findViewById(R.id.mEdtContent);
        AppCompatTextView titleView = findViewById(R.id.mTvTitle);
        AppCompatTextView cancelView = findViewById(R.id.mTvCancel);
        AppCompatTextView okView = findViewById(R.id.mTvOK);
        contentView.setText(data.message);
        titleView.setText(data.title);
        okView.setText(data.buttonText);
        // dismiss runs first, so the dialog is already closing when the listener's onConfirm
        // executes.
        okView.setOnClickListener((view) -> {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        cancelView.setOnClickListener((view) -> dismiss());
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
