/*
 * Builds a settings screen whose inflated layout is checked view by view and wrapped in a
 * LevelProgressBinding. createBinding inflates the layout and throws with the name of the first
 * missing required view. initData then starts an AchievementPresenter and runs a
 * StepsAchievementTask through it. It also shows or hides two tiles, one based on a stored time
 * preference and one on support for pinning home-screen widgets. initViews attaches click
 * listeners to the tiles and caches one text view, which onResume fills with the profile's
 * accuracy value, or 10000 when no profile exists, and onDestroyView marks the presenter inactive
 * before the base teardown.
 */
package app.home2;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.paypremium.utils.AppPreferencesImpl;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import stepcounter.pedometer.stepstracker.calorieburner.R;

import presenter.AchievementPresenter;
import alarm.model.Position;
import app.base.BaseActivity;
import app.base.BaseFragment;
import app.binding.LevelProgressBinding;
import data.DataManager;
import db.AlarmDao;
/**
 * Fragment typed to LevelProgressBinding. The binding field read in initData, initViews and
 * onResume comes from BaseFragment, as does listener, a BaseActivity used here for contexts,
 * system services and DataManager.
 */
public class SettingFragment extends BaseFragment<LevelProgressBinding> {
   public static final int DEFAULT_VALUE = 0;
   /**
    * Taken from the binding's textTwo in initViews and rewritten on every onResume with the goal
    * number. It stays null until initViews has run.
    */
   public AppCompatTextView stepsText;


   /**
    * Created and started in initData and switched off in onDestroyView.
    */
   public AchievementPresenter loader;
   /**
    * Profile last shown by onResume: either the one from DataManager or a fresh Position with
    * accuracy 10000.
    */
   public Position dataModel;

   /**
    * AlarmDao built in initData with the application context rather than the activity context.
    */
   public AlarmDao widgetHelper;

   /**
    * Inflates fragment_setting and confirms that every required child exists, in a fixed order.
    * Each nested step first records the id it is about to look up, so when a lookup returns null
    * the nesting unwinds to the end with id still naming that view. For example, if mImgArrow is
    * absent, id was set to R.id.mImgArrow just before the lookup, and the thrown message names
    * that resource. A binding is returned only when all checks pass.
    */
   @Override
   public final ViewBinding createBinding(LayoutInflater inflater) {
      // A null root with attachToRoot false yields a detached view tree, so no parent layout
      // params are applied at this point.
      View view = inflater.inflate(R.layout.fragment_setting, null, false);
      // id of the first missing view, reported in the exception below
      int id = R.id.mImgAchievement;
      // Views that are only tested for presence, like this one, are not passed to the binding. The
      // check still makes a layout that lacks them fail at once.
      if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgAchievement) != null) {
         id = R.id.mImgAddWidget;
         if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgAddWidget) != null) {
            id = R.id.mImgArrow;
            // Held in a local because the binding constructor takes it, unlike the image views
            // checked around it.
            AppCompatImageView arrowImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgArrow);
            if (arrowImage != null) {
               id = R.id.mImgFeedback;
               if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgFeedback) != null) {
                  id = R.id.mImgInfo;
                  if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgInfo) != null) {
                     id = R.id.mImgIntro;
                     if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgIntro) != null) {
                        id = R.id.mImgLanguage;
                        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgLanguage) != null) {
                           id = R.id.mImgNotify;
                           if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgNotify) != null) {
                              id = R.id.mImgPremium;
                              if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgPremium) != null) {
                                 id = R.id.mImgPrivate;
                                 if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgPrivate) != null) {
                                    id = R.id.mImgRate;
                                    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgRate) != null) {
                                       id = R.id.mImgReminder;
                                       if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgReminder) != null) {
                                          id = R.id.mImgShare;
                                          if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgShare) != null) {
                                             id = R.id.mImgStep;
                                             if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgStep) != null) {
                                                id = R.id.mImgStepGoal;
                                                if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.mImgStepGoal) != null) {
                                                   id = R.id.mProgressBar;
                                                   // Kept for the binding constructor. initData later
                                                   // sets the binding's progressBar visible before
                                                   // queuing the achievement task.
                                                   ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.mProgressBar);
                                                   if (progressBar != null) {
                                                      id = R.id.mTvAchievement;
                                                      if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvAchievement) != null) {
                                                         id = R.id.mTvAddWidget;
                                                         if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvAddWidget) != null) {
                                                            id = R.id.mTvFeedback;
                                                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvFeedback) != null) {
                                                               id = R.id.mTvGoalStep;
                                                               if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvGoalStep) != null) {
                                                                  id = R.id.mTvInfo;
                                                                  if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvInfo) != null) {
                                                                     id = R.id.mTvIntro;
                                                                     if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvIntro) != null) {
                                                                        id = R.id.mTvLanguage;
                                                                        if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvLanguage) != null) {
                                                                           id = R.id.mTvNotify;
                                                                           if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvNotify) != null) {
                                                                              id = R.id.mTvNumber;
                                                                              // Kept for the binding, as is mTvStepGoalValue
                                                                              // below. The text views between them are only
                                                                              // checked for presence.
                                                                              AppCompatTextView numberText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvNumber);
                                                                              if (numberText != null) {
                                                                                 id = R.id.mTvPremium;
                                                                                 if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvPremium) != null) {
                                                                                    id = R.id.mTvPrivate;
                                                                                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvPrivate) != null) {
                                                                                       id = R.id.mTvRate;
                                                                                       if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvRate) != null) {
                                                                                          id = R.id.mTvReminder;
                                                                                          if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvReminder) != null) {
                                                                                             id = R.id.mTvShare;
                                                                                             if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvShare) != null) {
                                                                                                id = R.id.mTvStepGoalValue;
                                                                                                AppCompatTextView stepGoalValueText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.mTvStepGoalValue);
                                                                                                if (stepGoalValueText != null) {
                                                                                                   id = R.id.mViewAchievement;
                                                                                                   // From here on, each RelativeLayout is both checked
                                                                                                   // and kept. All thirteen are passed to the binding
                                                                                                   // constructor in this same order.
                                                                                                   RelativeLayout achievementLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewAchievement);
                                                                                                   if (achievementLayout != null) {
                                                                                                      id = R.id.mViewAddWidget;
                                                                                                      RelativeLayout addWidgetLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewAddWidget);
                                                                                                      if (addWidgetLayout != null) {
                                                                                                         id = R.id.mViewFeedback;
                                                                                                         RelativeLayout feedbackLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewFeedback);
                                                                                                         if (feedbackLayout != null) {
                                                                                                            id = R.id.mViewGetPremium;
                                                                                                            RelativeLayout getPremiumLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewGetPremium);
                                                                                                            if (getPremiumLayout != null) {
                                                                                                               id = R.id.mViewInfo;
                                                                                                               RelativeLayout infoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewInfo);
                                                                                                               if (infoLayout != null) {
                                                                                                                  id = R.id.mViewIntro;
                                                                                                                  RelativeLayout introLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewIntro);
                                                                                                                  if (introLayout != null) {
                                                                                                                     id = R.id.mViewLanguage;
                                                                                                                     RelativeLayout languageLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewLanguage);
                                                                                                                     if (languageLayout != null) {
                                                                                                                        id = R.id.mViewNotify;
                                                                                                                        RelativeLayout notifyLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewNotify);
                                                                                                                        if (notifyLayout != null) {
                                                                                                                           id = R.id.mViewPrivate;
                                                                                                                           RelativeLayout privateLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewPrivate);
                                                                                                                           if (privateLayout != null) {
                                                                                                                              id = R.id.mViewRate;
                                                                                                                              RelativeLayout rateLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewRate);
                                                                                                                              if (rateLayout != null) {
                                                                                                                                 id = R.id.mViewReminder;
                                                                                                                                 RelativeLayout reminderLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewReminder);
                                                                                                                                 if (reminderLayout != null) {
                                                                                                                                    id = R.id.mViewShare;
                                                                                                                                    RelativeLayout shareLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewShare);
                                                                                                                                    if (shareLayout != null) {
                                                                                                                                       id = R.id.mViewStepGoal;
                                                                                                                                       RelativeLayout stepGoalLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.mViewStepGoal);
                                                                                                                                       if (stepGoalLayout != null) {
                                                                                                                                          // The root is cast to ConstraintLayout, so the
                                                                                                                                          // layout's top element must be one, or this line
                                                                                                                                          // throws ClassCastException.
                                                                                                                                          return new LevelProgressBinding((ConstraintLayout) view, arrowImage,
                                                                                                                                                progressBar, numberText, stepGoalValueText, achievementLayout, addWidgetLayout,
                                                                                                                                                feedbackLayout, getPremiumLayout, infoLayout, introLayout,
                                                                                                                                                languageLayout, notifyLayout, privateLayout, rateLayout,
                                                                                                                                                reminderLayout, shareLayout, stepGoalLayout);
                                                                                                                                       }
                                                                                                                                    }
                                                                                                                                 }
                                                                                                                              }
                                                                                                                           }
                                                                                                                        }
                                                                                                                     }
                                                                                                                  }
                                                                                                               }
                                                                                                            }
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null. getResourceName turns the recorded id into
      // its package:type/name form for the message.
      String resourceName = view.getResources().getResourceName(id);
      // A missing view ends binding creation with a NullPointerException instead of returning a
      // partially filled binding.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   /**
    * Sets up loading and tile visibility. The presenter is started before the task is handed to
    * it, and the progress bar is made visible before the task is queued.
    */
   @Override
   public final void initData(Bundle bundle) {
      // Built on listener and kept in loader so that onDestroyView can reach the same instance
      // later.
      AchievementPresenter presenter = new AchievementPresenter(this.listener);
      this.loader = presenter;
      presenter.start();
      Context applicationContext = this.listener.getApplicationContext();
      // Created once per initData call; later calls replace the previous instance.
      this.widgetHelper = new AlarmDao(applicationContext);
      ((LevelProgressBinding)this.binding).progressBar.setVisibility(View.VISIBLE);

      // Starts empty. The task receives this list together with this fragment.
      ArrayList list = new ArrayList();
      // The task is built from this fragment and the empty list and is run by the presenter
      // started above.
      presenter.execute(new StepsAchievementTask(this, list));
      // Stays false unless the stored time is read and found to be later than now. A missing value
      // or any exception keeps it false, which leaves the tile visible.
      boolean premiumActive = false;
      BaseActivity activity = this.listener;

      // hide the premium entry while the stored time lies in the future
      try {
         AppPreferencesImpl preferences = new AppPreferencesImpl(activity);
         Calendar now = Calendar.getInstance(Locale.getDefault());

         Calendar savedTime = Calendar.getInstance();
         // The preference is fetched by type alone as a nullable Long. A null result becomes 0
         // below.
         Long savedMillis = (Long) preferences.getValueOrNull(Long.TYPE);
         long timeInMillis;
         if(savedMillis != null) {
            timeInMillis = savedMillis.longValue();
         } else {
            timeInMillis = 0L;
         }

         // With 0 the saved time is the epoch, and now is never before that, so the tile stays
         // visible. With a value one hour after now, before() is true and the tile is hidden; it
         // shows again once that moment has passed and this code runs again.
         savedTime.setTimeInMillis(timeInMillis);
         if(now.before(savedTime)) {
            premiumActive = true;
         }
      } catch (Exception e) {
         // A failure while reading or comparing is only logged, so the screen still opens with the
         // tile shown.
         e.printStackTrace();
      }

      // Both branches set visibility explicitly, so the result does not depend on the layout's
      // default for this tile.
      if(premiumActive) {
         ((LevelProgressBinding)this.binding).tileLayout4.setVisibility(View.GONE);
      } else {
         ((LevelProgressBinding)this.binding).tileLayout4.setVisibility(View.VISIBLE);
      }

      // isRequestPinAppWidgetSupported exists only from API 26. On older devices tileLayout2 keeps
      // whatever visibility the layout gives it.
      if(Build.VERSION.SDK_INT >= 26) {
         AppWidgetManager appWidgetManager = this.listener.getSystemService(AppWidgetManager.class);
         // This is true when the default launcher accepts widget pin requests, so tileLayout2 is
         // shown only where such a request can be made.
         if(appWidgetManager.isRequestPinAppWidgetSupported()) {
            ((LevelProgressBinding)this.binding).tileLayout2.setVisibility(View.VISIBLE);
         } else {
            ((LevelProgressBinding)this.binding).tileLayout2.setVisibility(View.GONE);
         }
      }

   }

   /**
    * Caches textTwo for onResume and gives each tile a click listener. Each listener is either a
    * MenuClickListener or a SettingsClickListener built from this fragment and an integer, and the
    * integer distinguishes instances of the same class.
    */
   @Override
   public final void initViews() {
      // This must be assigned before onResume runs, or the setText call there would hit a null
      // reference.
      this.stepsText = ((LevelProgressBinding)this.binding).textTwo;
      ((LevelProgressBinding)this.binding).tileLayout5.setOnClickListener(new MenuClickListener(this,0));

      ((LevelProgressBinding)this.binding).tileLayout6.setOnClickListener(new SettingsClickListener(this, 2));
      ((LevelProgressBinding)this.binding).tileLayout1.setOnClickListener(new MenuClickListener(this,3));

      ((LevelProgressBinding)this.binding).tileLayout13.setOnClickListener(new SettingsClickListener(this, 3));
      ((LevelProgressBinding)this.binding).tileLayout7.setOnClickListener(new MenuClickListener(this,4));

      ((LevelProgressBinding)this.binding).tileLayout3.setOnClickListener(new SettingsClickListener(this, 4));
      ((LevelProgressBinding)this.binding).tileLayout10.setOnClickListener(new MenuClickListener(this,5));

      ((LevelProgressBinding)this.binding).tileLayout9.setOnClickListener(new SettingsClickListener(this, 5));
      ((LevelProgressBinding)this.binding).tileLayout12.setOnClickListener(new MenuClickListener(this, 6));

      ((LevelProgressBinding)this.binding).tileLayout6.setOnClickListener(new SettingsClickListener(this, 6));
      ((LevelProgressBinding)this.binding).tileLayout8.setOnClickListener(new SettingsClickListener(this, 0));

      ((LevelProgressBinding)this.binding).tileLayout4.setOnClickListener(new MenuClickListener(this,1));

      ((LevelProgressBinding)this.binding).tileLayout2.setOnClickListener(new SettingsClickListener(this, 1));
      ((LevelProgressBinding)this.binding).tileLayout11.setOnClickListener(new MenuClickListener(this,2));

   }

   /**
    * Clears the presenter's active flag before the base class tears down the view. loader is null
    * when initData never ran, which is why it is checked first.
    */
   @Override
   public final void onDestroyView() {
      AchievementPresenter presenter = this.loader;
      if(presenter != null) {
         presenter.active = false;
      }

      // The base teardown runs only after the flag is cleared, so the presenter is already marked
      // inactive while the view goes away.
      super.onDestroyView();
   }

   /**
    * Refreshes the goal text on every resume, so a profile changed elsewhere shows up when the
    * user returns to this screen.
    */
   @Override
   public final void onResume() {
      // Asked through the activity on each resume. The result may be null before any profile has
      // been saved.
      Position position = DataManager.getInstance(this.listener).getProfile();
      if (position == null) {
         // No profile saved yet: show the default goal.
         position = new Position();
         position.accuracy = 10000;
      }
      // Stored so that the field always matches the value being displayed.
      this.dataModel = position;
      AppCompatTextView textView = this.stepsText;
      StringBuilder builder = new StringBuilder();
      // The int cast makes the value print as a whole number, for example 10000 in the default
      // case.
      builder.append((int)this.dataModel.accuracy);
      textView.setText(builder.toString());
      // The base onResume is called only after the text has been updated.
      super.onResume();
   }
}
