/*
 * Maps axis values linearly to pixels and back; transformToPixel rounds to the nearest pixel,
 * while transformToValue returns the unrounded inverse.
 */
package RVLS;

/**
 * A linear map between the values on one axis and their pixels.
 */
public class scale {
    double minValue, maxValue;
    int minPixel, maxPixel;

    public scale (double minValue, double maxValue, int minPixel, int maxPixel)
    {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.minPixel = minPixel;
        this.maxPixel = maxPixel;
    }

    public int transformToPixel (double value)
    {
        // For values 0 to 10 on pixels 100 to 200, value 2.5 gives 100 + round(25) = 125.
        return minPixel + (int) Math.round((value - minValue) * (maxPixel - minPixel) / (maxValue - minValue));
    }

    public double transformToValue (int pixel)
    {
        return minValue + (pixel - minPixel) * (maxValue - minValue) / (maxPixel - minPixel);
    }
}
