/*
 * Checks scatter's statistics on a hand-worked sample, and checks graphUtilities.format's rounding
 * and its NaN output.
 */
package RVLS;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class scatterTest {
    @Test
    public void statisticsOfAWorkedExample ()
    {
        // Deviations from the means 3 and 4 give Sxx 10, Syy 6 and Sxy 6.
        scatter s = new scatter();
        // An n of 5 leaves out the final pair (9, 9), so only the first five pairs enter the sums.
        s.setData(new double[] {1, 2, 3, 4, 5, 9}, new double[] {2, 4, 5, 4, 5, 9}, 5);
        assertEquals(0.6, s.getSlope(), 1e-12);
        assertEquals(6 / Math.sqrt(60), s.getr(), 1e-12);
        // r² is 0.6, so 6 × 0.4 over N − 2 = 3 gives 0.8.
        assertEquals(Math.sqrt(0.8), s.getSampleSeEst(), 1e-12);
        assertEquals(Math.sqrt(2.5), s.getSdx(), 1e-12);
    }

    @Test
    public void fewerThanThreePointsGiveNoNumber ()
    {
        scatter s = new scatter();
        s.setData(new double[] {1, 3}, new double[] {2, 5}, 2);
        assertEquals("NaN", graphUtilities.format(s.getSampleSeEst(), 2));
        // No points make every mean 0/0, so r and the slope are NaN.
        s.setData(new double[0], new double[0], 0);
        assertEquals("NaN", graphUtilities.format(s.getr(), 2));
        assertEquals("NaN", graphUtilities.format(s.getSlope(), 2));
    }

    @Test
    public void formatRounds ()
    {
        assertEquals("0.76", graphUtilities.format(0.756, 2));
    }
}
