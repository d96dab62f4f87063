package stepcounter.pedometer.stepstracker.calorieburner.ui.splash;

import androidx.appcompat.app.AppCompatActivity;

/**
 * TEMPORARY (steps branch): the notifications' target, until the screens branch's SplashActivity
 * lands; take that one on merge.
 */
public class SplashActivity extends AppCompatActivity {
}
