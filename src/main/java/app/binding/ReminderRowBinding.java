/*
 * Holds one row with a ConstraintLayout root, a platform Switch, title and subtitle texts, two
 * FrameLayout slots and a RelativeLayout. The constructor stores the given references and getRoot
 * returns the root.
 */
package app.binding;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReminderRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout leadingFrame;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final FrameLayout trailingFrame;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * This is android.widget.Switch, not the CustomSwitch held by SwitchRowBinding and
   * SwitchSettingsBinding, so code typed for CustomSwitch cannot take it.
   */
  @NonNull
  public final Switch toggleSwitch;

  /**
   * The two FrameLayouts are separated by other arguments, with leadingFrame first and
   * trailingFrame fifth after the root. Passing them swapped still compiles.
   */
  public ReminderRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout leadingFrame, @NonNull Switch toggleSwitch,
      @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull FrameLayout trailingFrame, @NonNull RelativeLayout rowLayout) {
    this.rootView = rootView;
    this.leadingFrame = leadingFrame;
    this.toggleSwitch = toggleSwitch;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.trailingFrame = trailingFrame;
    this.rowLayout = rowLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
