/*
 * Feeds AccelerometerListener synthetic 50 Hz acceleration samples and checks its step count: a
 * steady 2 Hz swing counts every step, while noise and brief shakes count none. Noon moves the
 * default time zone to midday for each test and tearDown puts it back. The sample clock in time
 * carries across feed calls, so timestamps keep rising through a test.
 */
package db;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccelerometerListenerTest {
    private AccelerometerListener listener;
    /**
     * Timestamp in ms of the next sample; each sample advances it by 20 ms, which is 50 samples a
     * second.
     */
    private long time = 1000L;

    @After
    public void tearDown() {
        Noon.restore();
    }

    @Before
    public void setUp() {
        Noon.apply();
        listener = new AccelerometerListener(RuntimeEnvironment.getApplication(), null);
        // running is set directly so onAcceleration handles the samples fed to it.
        listener.running = true;
    }

    /** seconds of 50 Hz samples of gravity plus a sine of the given amplitude and frequency, plus noise */
    private void feed(double seconds, double amplitude, double hz, double noise, Random random) {
        for (int i = 0; i < seconds * 50; i++, time += 20) {
            // The x and y components stay at 0.3 and 0.4; only z carries gravity, the sine and
            // Gaussian noise. For example, 2 s at 2 Hz is 100 samples and 4 peaks.
            double value = 9.81 + amplitude * Math.sin(2 * Math.PI * hz * (time / 1000.0))
                    + noise * random.nextGaussian();
            listener.onAcceleration(0.3f, 0.4f, (float) value, time);
        }
    }

    @Test
    public void walkingCountsEveryStep() {
        // 10 s of walking at 2 steps a second: 20 steps, the first 9 counted once the 10th comes
        feed(10, 3.0, 2.0, 0.2, new Random(1));
        assertEquals(20, listener.currentStep);
        // pendingSteps back at zero shows no step was left waiting after the last sample.
        assertEquals(0, listener.pendingSteps);
    }

    @Test
    public void noiseAndShortShakesCountNothing() {
        Random random = new Random(2);
        // A seeded Random makes the noise, and so the count, the same on every run.
        feed(20, 0, 0, 0.3, random);
        // 4 shakes, then stillness, twice
        feed(2, 3.0, 2.0, 0, random);
        feed(5, 0, 0, 0.2, random);
        feed(2, 3.0, 2.0, 0, random);
        feed(5, 0, 0, 0.2, random);
        assertEquals(0, listener.currentStep);
    }
}
