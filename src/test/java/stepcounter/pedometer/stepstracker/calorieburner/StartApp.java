/*
 * Runs the app's launch path end to end inside Robolectric and reports what ends up on screen.
 * start optionally seeds second-launch data, then repeatedly builds the activity named by the
 * current intent, advances the main looper in 100 ms steps and takes the next in-package intent
 * that activity started. The last activity built is the one whose visible texts are printed and
 * whose window is drawn to a PNG by the static helpers below.
 */
package stepcounter.pedometer.stepstracker.calorieburner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.utils.LanguageHelper;
import alarm.model.Position;
import data.DataManager;

/**
 * Starts the app as Android would, with Robolectric as its host: `mvn -o -q -B test -Pstart`.
 * Robolectric has already created the manifest's Application (BaseApplication); this asks the
 * PackageManager for the package's launch intent, builds that activity, runs the main looper (the
 * clock moves on, so the splash proceeds), follows every activity started from the one in front
 * until none starts any more, then prints the texts on screen and writes target/start.png.
 * -Dstart.launch=second starts with the data a finished first launch leaves (language chosen, first
 * start done); the default is a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Any value other than second, including an absent property, means a fresh install.
        if ("second".equals(System.getProperty("start.launch", "fresh"))) {
            LanguageHelper.markLanguageSelected(app);
            Position profile = new Position();
            profile.tileX = 25;
            profile.tileY = 170;
            profile.longitude = 70;
            profile.accuracy = 10000;
            profile.active = true;
            DataManager.getInstance(app).saveProfile(profile);
            DataManager.getInstance(app).putInt("START_FIRST_TIME", 1);
            // Both runtime permissions are granted in advance, as a finished first launch would
            // leave them.
            shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS);
        }

        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity top = null;
        List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        // At most 10 screens, each given up to 8 s (real and looper time) to start the next one.
        for (int screen = 0; intent != null && screen < 10; screen++) {
            // The class is loaded by name from the intent's component, and asSubclass fails at
            // once if it is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("Screen: " + type.getName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            top = controller.get();
            // intent is cleared so the inner loop waits for the new top to start something; if it
            // never does, the outer loop ends on this screen.
            intent = null;
            for (int i = 0; i < 80 && intent == null; i++) {
                // Both real and looper time move on: the sleep lets work on other threads finish,
                // and idleFor fires delayed main-looper tasks such as the splash's. 80 rounds of
                // 100 ms make the 8 s per screen.
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = nextActivity(top);
            }
        }
        // The decor view holds the whole window, action bar and content alike.
        View window = top.getWindow().getDecorView();
        for (String text : texts(window, new ArrayList<>())) {
            System.out.println("  " + text);
        }
        // Animations are cleared before drawing so the picture shows the final state, not a frame
        // mid-fade.
        endAnimations(window);
        writePng(window, new File("target/start.png"));
        System.out.println("Wrote target/start.png");
    }

    /** The next activity this one started, skipping intents for the system (settings, store). */
    static Intent nextActivity(Activity activity) {
        Intent next;
        // getNextStartedActivity consumes one intent per call; implicit intents have no component
        // and go to the system like other-package ones, so they are printed and skipped until an
        // in-package intent or the end is reached.
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null
                    && next.getComponent().getPackageName().equals(activity.getPackageName())) {
                return next;
            }
            System.out.println("  (asks the system: " + next.getAction() + ")");
        }
        return null;
    }

    /** The texts of the visible TextViews under view, in layout order. */
    static List<String> texts(View view, List<String> out) {
        // A view that is not visible hides its whole subtree, so nothing below it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are skipped; buttons are TextViews, so their labels are collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Depth-first in child order, which is the order of the layout.
                texts(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** Shows the screen as it is once its animations (lists fading in) are over. */
    static void endAnimations(View view) {
        // clearAnimation stops a running view animation, and removing the layout animation keeps
        // children from animating in on the next layout.
        view.clearAnimation();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            group.setLayoutAnimation(null);
            for (int i = 0; i < group.getChildCount(); i++) {
                endAnimations(group.getChildAt(i));
            }
        }
    }

    static void writePng(View view, File file) throws Exception {
        // A window never laid out reports width 0, so it is measured and laid out at 1080 × 1920
        // before drawing.
        int width = view.getWidth() > 0 ? view.getWidth() : 1080;
        int height = view.getHeight() > 0 ? view.getHeight() : 1920;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled white first so transparent parts of the window come out white in
        // the PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        // mkdirs creates target/ if it is missing; try-with-resources closes the stream even if
        // compress throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
