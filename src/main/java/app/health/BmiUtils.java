/*
 * Computes body mass index from the profile's stored centimetres and kilograms. With no profile or
 * no height it returns 0.
 */
package app.health;

import alarm.model.Position;

/**
 * Body mass index of a profile: weight in kg over the square of height in metres. The profile keeps
 * height in whole centimetres (tileY) and weight in kg (longitude) whichever unit the user picks,
 * since the pickers convert ft-in and lbs back into them, so one rule serves both units.
 */
public final class BmiUtils {
    private BmiUtils() {
    }

    /**
     * 170 cm and 65 kg give 65 / 1.7² ≈ 22.49. Without a height there is no BMI, so 0 is
     * returned.
     */
    public static float calculateBmi(Position profile) {
        if (profile == null || profile.tileY <= 0) {
            return 0.0F;
        }
        // Dividing by 100.0 keeps the fraction, so 170 becomes 1.7, where integer division would
        // give 1.
        double meters = profile.tileY / 100.0;
        // Weight is not checked, so a zero longitude gives a BMI of 0.
        return (float) (profile.longitude / (meters * meters));
    }
}
