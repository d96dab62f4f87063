/*
 * Gives every subclass dialog a sheet that opens expanded on a transparent container. The
 * adjustment runs in the show listener because the sheet container is looked up among the dialog's
 * views at show time.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base of the water dialogs: opens fully expanded on a transparent sheet, so the
 * dialog's own rounded layout shows.
 */
public class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // A dialog has one show listener, so a subclass that sets its own replaces this one.
        dialog.setOnShowListener(d -> {
            View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                sheet.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                // Expanded from the first frame, so tall content is not cut off at the peek
                // height.
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }
}
