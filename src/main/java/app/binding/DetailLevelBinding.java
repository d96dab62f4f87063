/*
 * Inflates activity_detail_level and gathers its required child views into one binding with final
 * fields. inflate looks up nine IDs in a fixed order inside a labelled block; the first lookup
 * that returns null breaks out, and id then still holds that view's ID for the
 * NullPointerException message. When every lookup succeeds the block returns directly, so the code
 * after it runs only on failure.
 */
package app.binding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import stepcounter.pedometer.stepstracker.calorieburner.R;

/**
 * The binding for {@code activity_detail_level.xml}.
 */
public final class DetailLevelBinding implements androidx.viewbinding.ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView levelImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar levelProgressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView leftText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Wraps the Toolbar found in this same layout under mViewToolbar, not a separately inflated
   * view.
   */
  @NonNull
  public final ToolbarBinding toolbarBinding;

  public DetailLevelBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView backgroundImage, @NonNull AppCompatImageView levelImage,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar levelProgressBar,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView leftText,
      @NonNull LinearLayout contentLayout, @NonNull ToolbarBinding toolbarBinding) {
    this.root = root;
    this.backgroundImage = backgroundImage;
    this.levelImage = levelImage;
    this.progressBar = progressBar;
    this.levelProgressBar = levelProgressBar;
    this.recyclerView = recyclerView;
    this.leftText = leftText;
    this.contentLayout = contentLayout;
    this.toolbarBinding = toolbarBinding;
  }

  @NonNull
  public static DetailLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the root detached, and the layout_ attributes
    // on the XML's top element are not turned into layout params; the caller attaches it, for
    // example through getRoot.
    View root = inflater.inflate(R.layout.activity_detail_level, null, false);
    // Set before each lookup so that, after a break, it names the missing view; for example if
    // both images are found but mProgressBar is not, id equals R.id.mProgressBar and the message
    // names that resource.
    int id;
    missingId: {
      id = R.id.mImgBgLevel;
      // A view with this ID but another class throws ClassCastException here rather than the
      // NullPointerException below; the same holds for each cast in this block.
      AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.mImgLevel;
      AppCompatImageView levelImage = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
      if (levelImage == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.mProgressBarLevel;
      ProgressBar levelProgressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
      if (levelProgressBar == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.mTvLevelLeft;
      AppCompatTextView leftText = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.mViewContent;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.mViewLevel;
      // Must be present for inflate to succeed, like every other lookup here.
      RelativeLayout viewLevel = (RelativeLayout) ViewBindings.findChildViewById(root, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.mViewToolbar;
      View mViewToolbar = ViewBindings.findChildViewById(root, id);
      if (mViewToolbar == null) {
        break missingId;
      }
      Toolbar mViewToolbar1 = (Toolbar) mViewToolbar;
      // Passes the one Toolbar instance for both ToolbarBinding arguments.
      ToolbarBinding toolbarBinding = new ToolbarBinding((Toolbar) mViewToolbar, mViewToolbar1);

      // The root cast needs the layout's top element to be a ConstraintLayout.
      return new DetailLevelBinding((ConstraintLayout) root, backgroundImage, levelImage,
          progressBar, levelProgressBar, recyclerView, leftText, contentLayout, toolbarBinding);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }
}
