/*
 * Plots the first N pairs of two arrays as dots. setData fits one scale per axis to their range
 * within the canvas's current size, caches each pair's pixel position in X and Y, and repaints.
 * paint then draws the axes, the end labels and those cached dots, so no points appear until
 * setData has run. The statistics read XX, YY and N directly and build the slope, r, the standard
 * error of estimate and the x standard deviation from the deviation sums in sum.
 */
package RVLS;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * A scatterplot of the first N pairs of XX and YY, scaled to fit inside the plot area, with the
 * statistics of those pairs.
 */
public class scatter extends Canvas {
    // Room inside the plot area, so that bars on its edges leave every point between them.
    final int MARGIN = 15;
    /**
     * Fitted by setData to the first N values; paint reads their end values and pixels to place
     * the axis labels.
     */
    public scale Lx, Ly;
    public int N;
    public double[] XX, YY;
    public int[] X, Y;

    public scatter ()
    {
        setBackground(Color.white);
        setForeground(Color.black);
    }

    public void setData (double[] x, double[] y, int n)
    {
        XX = x;
        YY = y;
        // N is stored before fitting because fit scans only the first N entries of each array.
        N = n;
        Lx = fit(x, getUpperLeft().x + MARGIN, getLowerRight().x - MARGIN);
        // The y pixels are passed bottom first, so larger values get smaller rows and are drawn
        // higher.
        Ly = fit(y, getLowerRight().y - MARGIN, getUpperLeft().y + MARGIN);
        X = new int[n];
        Y = new int[n];
        for (int i = 0; i < n; i++)
        {
            X[i] = Lx.transformToPixel(x[i]);
            Y[i] = Ly.transformToPixel(y[i]);
        }
        repaint();
        return;
    }

    scale fit (double[] v, int fromPixel, int toPixel)
    {
        double min = 0, max = 1;
        for (int i = 0; i < N; i++)
        {
            if (i == 0 || v[i] < min)
                min = v[i];
            if (i == 0 || v[i] > max)
                max = v[i];
        }
        // Equal values, e.g. all 3, give the value range 3 to 4, so the scale never divides by
        // zero; with N of 0 the starting 0 and 1 stand.
        return new scale(min, max > min ? max : min + 1, fromPixel, toPixel);
    }

    public Point getUpperLeft ()
    {
        return new Point(40, 10);
    }

    public Point getLowerRight ()
    {
        return new Point(getSize().width - 20, getSize().height - 30);
    }

    public void paint (Graphics g)
    {
        Point upperLeft = getUpperLeft(), lowerRight = getLowerRight();
        g.setColor(getForeground());
        g.drawLine(upperLeft.x, upperLeft.y, upperLeft.x, lowerRight.y);
        g.drawLine(upperLeft.x, lowerRight.y, lowerRight.x, lowerRight.y);
        if (N > 0)
        {
            g.drawString(graphUtilities.format(Lx.minValue, 1), Lx.minPixel - 10, lowerRight.y + 15);
            g.drawString(graphUtilities.format(Lx.maxValue, 1), Lx.maxPixel - 10, lowerRight.y + 15);
            g.drawString(graphUtilities.format(Ly.minValue, 1), 5, Ly.minPixel + 5);
            g.drawString(graphUtilities.format(Ly.maxValue, 1), 5, Ly.maxPixel + 5);
        }
        drawPoints(g);
        // rrscatter fills its bars in the colour left here.
        g.setColor(getForeground());
        return;
    }

    public void drawPoints (Graphics g)
    {
        for (int i = 0; i < N; i++)
            g.fillOval(X[i] - 2, Y[i] - 2, 4, 4);
        return;
    }

    double mean (double[] v)
    {
        double sum = 0;
        for (int i = 0; i < N; i++)
            sum += v[i];
        // With N of 0 this is 0/0, which is NaN, and every statistic built on it is NaN too.
        return sum / N;
    }

    // The sum of the products of the deviations of u and v from their means.
    double sum (double[] u, double[] v)
    {
        double mu = mean(u), mv = mean(v), sum = 0;
        for (int i = 0; i < N; i++)
            sum += (u[i] - mu) * (v[i] - mv);
        return sum;
    }

    public double getSlope ()
    {
        return sum(XX, YY) / sum(XX, XX);
    }

    public double getr ()
    {
        return sum(XX, YY) / Math.sqrt(sum(XX, XX) * sum(YY, YY));
    }

    public double getSampleSeEst ()
    {
        double r = getr();
        // sum(YY, YY) times 1 − r² is the residual sum of squares, spread over N − 2 degrees of
        // freedom, so fewer than three points give NaN.
        return N < 3 ? Double.NaN : Math.sqrt(sum(YY, YY) * (1 - r * r) / (N - 2));
    }

    public double getSdx ()
    {
        return Math.sqrt(sum(XX, XX) / (N - 1));
    }
}
