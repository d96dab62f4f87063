/*
 * Checks Position's step length, with tileY holding the height in centimetres, and that
 * DistanceCalculator uses it; the test reads distance as kilometres per step, so multiplying by
 * 10000 steps gives km.
 */
package alarm.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.utils.DistanceCalculator;

/** The step length rule: automatic is 40 % of the height; a length set by hand wins and feeds distance. */
public class StepLengthRuleTest {

    @Test
    public void automaticLengthFollowsTheHeight() {
        Position profile = new Position();
        profile.tileY = 165;
        // 165 × 0.4 = 66 and 180 × 0.4 = 72, so changing tileY changes the next result.
        assertEquals(66f, profile.getStepLength(), 0.001f);
        profile.tileY = 180;
        assertEquals(72f, profile.getStepLength(), 0.001f);
    }

    @Test
    public void lengthSetByHandIsKeptAndUsedForDistance() {
        Position profile = new Position();
        profile.tileY = 165;
        profile.stepLength = 70;
        assertEquals(70f, profile.getStepLength(), 0.001f);
        // 10000 steps of 70 cm are 7 km.
        assertEquals(7f, 10000 * new DistanceCalculator(profile).distance, 0.001f);
        // A stepLength of 0 falls back to the automatic 66 cm: 10000 × 0.00066 km = 6.6 km.
        profile.stepLength = 0;
        assertEquals(6.6f, 10000 * new DistanceCalculator(profile).distance, 0.001f);
    }
}
