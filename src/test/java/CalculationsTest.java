/*
 * Checks the section lookup, voltage-loss, power, current and number-formatting methods of
 * Calculations against fixed expected values. Calculations.shift is static, so a section found by
 * any instance moves the lookup for all instances. Each test therefore starts from zero, and the
 * lookup tests reset it again before every call they want unshifted.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

public class CalculationsTest {

    private final Calculations calc = new Calculations();

    @Before
    public void noShift() {
        Calculations.shift = 0;
    }

    /** Section for 15, 33 and 221 A from the table that each laying 0..10 and material selects. */
    @Test
    public void sechenieReadsTheTableOfEachLayingAndMaterial() {
        // Rows are the laying index gde 0..10 and columns the three currents; 0 marks a current
        // the table has no section for, such as aluminium at 221 A with gde 3 or 5.
        float[][] copper = {{0.75f, 4, 70}, {1, 4, 70}, {1, 4, 95}, {1.5f, 6, 95}, {1, 6, 95}, {1.5f, 6, 120},
                {1.5f, 4, 70}, {1.5f, 4, 95}, {1.5f, 4, 120}, {1.5f, 1.5f, 50}, {1.5f, 2.5f, 50}};
        float[][] aluminium = {{2, 5, 95}, {2, 6, 120}, {2, 8, 150}, {2, 8, 0}, {2, 8, 120}, {2.5f, 10, 0},
                {2.5f, 6, 95}, {2.5f, 6, 120}, {2.5f, 10, 150}, {2.5f, 2.5f, 70}, {2.5f, 4, 95}};
        float[] currents = {15, 33, 221};
        for (int gde = 0; gde <= 10; gde++) {
            for (int k = 0; k < currents.length; k++) {
                // Both resets are needed because the section found by the previous call would
                // otherwise move this lookup up.
                Calculations.shift = 0;
                assertEquals("copper " + gde, copper[gde][k], calc.Sechenie(currents[k], gde, true), 0);
                Calculations.shift = 0;
                assertEquals("aluminium " + gde, aluminium[gde][k], calc.Sechenie(currents[k], gde, false), 0);
            }
        }
    }

    @Test
    public void eachFoundSectionShiftsTheNextUntilReset() {
        // 40 A with laying 6 gives 4 mm², and the repeated call gives the next section, 6; a fresh
        // instance gives 10 because the shift is shared, not kept per instance.
        assertEquals(4, calc.Sechenie(40, 6, true), 0);
        assertEquals(2.5f, calc.GetZapas(), 0.001f);
        assertEquals(6, calc.Sechenie(40, 6, true), 0);
        assertEquals(10, new Calculations().Sechenie(40, 6, true), 0);
        Calculations.shift = 0;
        assertEquals(4, calc.Sechenie(40, 6, true), 0);
    }

    @Test
    public void noSectionForACurrentBeyondTheTableLeavesTheShift() {
        // 700 A fits no section, so the result is 0 and the shift stays where it was.
        assertEquals(0, calc.Sechenie(700, 6, true), 0);
        assertEquals(0, Calculations.shift);
    }

    @Test
    public void voltageLossDependsOnPhasesAndMaterial() {
        // Percent2 gives twice Percent3 for the same inputs (1.212 = 2 × 0.606), and aluminium
        // gives 1.6 times copper (0.970 ≈ 1.6 × 0.606); the repeated first call shows that no
        // state carries over.
        assertEquals(0.606f, calc.Percent3(5, 100, true, 380, 10), 0.001f);
        assertEquals(1.212f, calc.Percent2(5, 100, true, 380, 10), 0.001f);
        assertEquals(0.970f, calc.Percent3(5, 100, false, 380, 10), 0.001f);
        assertEquals(0.606f, calc.Percent3(5, 100, true, 380, 10), 0.001f);
    }

    @Test
    public void powerAndCurrentForOneAndThreePhases() {
        // 1.98 = 10 × 0.9 × 220 / 1000 and Tok2 turns it back into 10.0; 5.923 = √3 × 380 × 10 ×
        // 0.9 / 1000, and 5.773 = 1000 / (√3 × 100).
        assertEquals("1.98", calc.Power2(10, 0.9f, 1, 220));
        assertEquals("10.0", calc.Tok2(1.98f, 0.9f, 1, 220));
        assertEquals("5.923", calc.Power3(10, 0.9f, 1, 380));
        assertEquals("5.773", calc.Tok3(1, 1, 1, 100));
    }

    @Test
    public void formatFloatKeepsThreeDecimals() {
        // The expected strings keep at most three decimals, and a whole number keeps one zero, as
        // in 4.0.
        assertEquals("1.784", calc.FormatFloat(1.78412f));
        assertEquals("2.5", calc.FormatFloat(2.5f));
        assertEquals("4.0", calc.FormatFloat(4));
    }
}
