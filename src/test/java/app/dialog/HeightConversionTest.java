package app.dialog;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HeightConversionTest {
    @Test
    public void feetAndInchesBecomeWholeCentimetres() {
        assertEquals(170, HeightConversion.feetInchesToCm(5, 7));
        assertEquals(183, HeightConversion.feetInchesToCm(6, 0));
        assertEquals(30, HeightConversion.feetInchesToCm(1, 0));
        assertEquals(157, HeightConversion.feetInchesToCm(5, 2));
    }

    @Test
    public void centimetresBecomeFeetDotInches() {
        assertEquals(5.7, HeightConversion.cmToFeetInches(170), 0.0);
        assertEquals(6.0, HeightConversion.cmToFeetInches(183), 0.0);
        assertEquals(5.2, HeightConversion.cmToFeetInches(157), 0.0);
        assertEquals(1.0, HeightConversion.cmToFeetInches(30), 0.0);
    }

    @Test
    public void inchesTheWheelCannotShowGoToTheNearestItDoes() {
        // 178 cm = 70.1 in = 5 ft 10 in, kept as 5 ft 9 in; 180 cm = 70.9 in = 5 ft 11 in → 6 ft.
        assertEquals(5.9, HeightConversion.cmToFeetInches(178), 0.0);
        assertEquals(6.0, HeightConversion.cmToFeetInches(180), 0.0);
    }

    @Test
    public void roundTripStaysWithinAnInch() {
        for (int cm = 30; cm < 272; cm++) {
            String[] parts = String.valueOf(HeightConversion.cmToFeetInches(cm)).split("\\.");
            int back = HeightConversion.feetInchesToCm(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]));
            // At most one inch off (10 and 11 in move), plus rounding to whole cm and inches.
            assertEquals("cm " + cm, cm, back, 2.54 + 1.5);
        }
    }
}
