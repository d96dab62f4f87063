/*
 * Inflates water_dialog_cup and binds an EditText and two TextViews found in it. Both inflate
 * overloads end in bind, which looks up all three views first, then reports one missing ID in a
 * fixed priority or returns the binding. The root is stored twice, as root and as contentLayout,
 * so both fields refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import stepcounter.pedometer.stepstracker.calorieburner.R;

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

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view itself only when asked; with
    // attachToParent true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.water_dialog_cup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the cup dialog's views in water_dialog_cup; a missing one throws. */
  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // id starts as text_one so the fall-through case, EditText and text_two present but text_one
    // missing, needs no assignment of its own; if input_edit and text_two are both missing,
    // input_edit is reported because it is tested first.
    int id = R.id.text_one;
    EditText inputEdit = (EditText) ViewBindings.findChildViewById(rootView, R.id.input_edit);
    TextView textOne = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_one);
    TextView textTwo = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_two);
    if (inputEdit == null) {
      id = R.id.input_edit;
    } else if (textTwo == null) {
      id = R.id.text_two;
    } else if (textOne != null) {
      // Both casts require the dialog layout's top element to be a ConstraintLayout.
      return new SearchFieldBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, inputEdit,
          textOne, textTwo);
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
