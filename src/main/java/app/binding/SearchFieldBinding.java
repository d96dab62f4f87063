package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class SearchFieldBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  /**
   * root and contentLayout are both ConstraintLayouts, and textOne and textTwo are both TextViews.
   * Each pair is matched by position only, so a swap compiles unnoticed.
   */
  public SearchFieldBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull EditText inputEdit,
      @NonNull TextView textOne, @NonNull TextView textTwo) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.inputEdit = inputEdit;
    this.textOne = textOne;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

}
