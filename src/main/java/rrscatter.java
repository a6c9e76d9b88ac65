/*
 * Draws a scatterplot with two draggable vertical bars that mark an x-range, and colours each
 * point blue or dark gray depending on whether it is selected by that range. The Ptsin checkbox of
 * the attached rangeFrame decides which points are selected: those strictly between the bars when
 * it is checked, and the rest when it is not. Mouse presses pick a bar, drags move it with XOR
 * painting, and a release calls upDateGraphs. That method copies the selected points into the
 * scatter given to setScatter and writes its statistics to the rangeFrame labels. setApplet must
 * be called before points are drawn, because drawPoints reads range without a null check.
 */
import RVLS.graphUtilities;
import RVLS.scatter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

public class rrscatter extends scatter {
    boolean inRect1, inRect2;
    boolean first = true;
    /**
     * lastxcoor1 and lastxcoor2 are the left pixel edges of the left and right bars; xadj1 and
     * xadj2 keep where inside a bar it was grabbed, so the bar does not jump to the cursor.
     */
    int currxcoor, lastxcoor1, xadj1, lastxcoor2, xadj2;
    /**
     * Vertical extent of both bars, set on the first paint.
     */
    int top, height;
    /**
     * Number of points selected by the last upDateGraphs.
     */
    int j;
    final int BARWIDTH = 6;
    double[] xa = {1, 2, 3, 4, 3}, ya = {2, 3, 4, 3, 1};
    double LowerLim, UpperLim;
    scatter scatter1;
    rangeFrame range;

    public rrscatter ()
    {
        addMouseListener(new SymMouse(this));
        addMouseMotionListener(new SymMouseMotion(this));
    }

    public void setScatter(scatter s)
    {
        scatter1 = s;
        return;
    }

    public void setApplet(rangeFrame r)
    {
        range = r;
        return;
    }

    public void setData (double[] x, double[] y, int n)
    {
        // Resetting first makes the next paint put both bars back at the plot edges.
        first = true;
        super.setData(x, y, n);
        return;
    }

    public void drawPoints (Graphics g)
    {
        // Limits come from the inner edges, which are the right edge of the left bar and the left
        // edge of the right bar; a left bar at pixel 50 gives a lower limit from pixel 56.
        LowerLim = Lx.transformToValue(lastxcoor1 + BARWIDTH);
        UpperLim = Lx.transformToValue(lastxcoor2);
        // When unchecked, a point lying exactly on a limit counts as outside and is drawn blue;
        // the same tests are used in upDateGraphs.
        if (range.Ptsin.getState ()) {
            for(int i=0; i<N; i++) {
                if (XX[i] > LowerLim && XX[i] < UpperLim) {
                    g.setColor(Color.blue);
                }
                else {
                    g.setColor(Color.darkGray);
                }
                g.fillOval(X[i]-2,Y[i]-2,4,4);
            }
        }
        else {
            for(int i=0; i<N; i++) {
                if (XX[i] <= LowerLim || XX[i] >= UpperLim) {
                    g.setColor(Color.blue);
                }
                else {
                    g.setColor(Color.darkGray);
                }
                g.fillOval(X[i]-2,Y[i]-2,4,4);
            }
        }
        return;
    }

    public void paint(Graphics g)
    {
      // On the first paint with upperLeft (40,20) and lowerRight (340,200), the bars start at x 41
      // and 335, top is 30 and height is 171, so the right bar ends on x 340.
      if (first) {
        Point upperLeft = super.getUpperLeft();
        Point lowerRight = super.getLowerRight();
        lastxcoor1 = upperLeft.x+1;
        lastxcoor2 = lowerRight.x - BARWIDTH + 1;
        top = upperLeft.y + 10;
        height = lowerRight.y - top + 1;
        first = false;
      }
      super.paint(g);
      g.fillRect (lastxcoor1,top,BARWIDTH,height);
      g.fillRect (lastxcoor2,top,BARWIDTH,height);
      return;
    }


    public void upDateGraphs ()
    {
        // Arrays of size N hold any possible selection; only the first j entries are used.
        double x[] = new double[N], y[] = new double[N];

        LowerLim = Lx.transformToValue(lastxcoor1 + BARWIDTH);
        UpperLim = Lx.transformToValue(lastxcoor2);
        j = 0;
        if (range.Ptsin.getState ()) {
            for(int i=0; i<N; i++)
            {
                if (XX[i] > LowerLim && XX[i] < UpperLim) {
                    x[j] = XX[i] ;
                    y[j] = YY[i] ;
                    j++;
                }
            }
        }
        else
        {
            for(int i=0; i<N; i++)
            {
                if (XX[i] <= LowerLim || XX[i] >= UpperLim) {
                    x[j] = XX[i] ;
                    y[j] = YY[i] ;
                    j++;
                }
            }
        }
        if (scatter1 != null)
       	{
            // Plot selected points in other scatterplot
        	scatter1.setData (x,y,j);

            // Update labels
            if (range != null)
            {
	            range.Nscat.setText (String.valueOf(j));
	            range.Slopescat.setText (graphUtilities.format(scatter1.getSlope(),2));
	            range.rscat.setText (graphUtilities.format(scatter1.getr(),2));
	            range.Sescat.setText (graphUtilities.format( scatter1.getSampleSeEst(),2));
	            // z rescales r by the ratio sd1/sdx; with r 0.5 and a ratio of 2, z is 1 and rc is
	            // 1/sqrt(1.75), about 0.756.
	            double sdx = scatter1.getSdx();
	            double r = scatter1.getr();
	            double z = r*(range.sd1/sdx);
	            double rc = z/Math.sqrt(1 - r*r + z*z);
	            range.rcscat.setText (graphUtilities.format(rc,2));
		    }
        }
        // Repainting recolours the points against the new limits.
        repaint();
    }

    void rrscatter_MousePressed(MouseEvent event)
    {
        // A press must fall strictly inside a bar's width, with y between the fixed pixels 20 and
        // 120 rather than between top and height.
        if (event.getX() > lastxcoor1 && event.getX() < lastxcoor1 + BARWIDTH
                            && event.getY() > 20 && event.getY() < 120)
        {
            inRect1 = true;
            xadj1 = event.getX() - lastxcoor1;
        }
        else
        {
            inRect1 = false;
        }
        if (event.getX() > lastxcoor2 && event.getX() < lastxcoor2 + BARWIDTH
                            && event.getY() > 20 && event.getY() < 120)
        {
            inRect2 = true;
            xadj2 = event.getX() - lastxcoor2;
        }
        else
        {
            inRect2 = false;
        }
    }

    void rrscatter_MouseDragged (MouseEvent event)
    {
        if (inRect1)
        {
            Graphics theGraphic = getGraphics();
            // In XOR mode, drawing the same rectangle twice erases it, so the first fillRect
            // removes the old bar and the second draws the moved one without a full repaint.
            theGraphic.setXORMode (getBackground());

            theGraphic.fillRect (lastxcoor1,top,BARWIDTH,height);

            Point upperLeft = super.getUpperLeft();

            currxcoor = event.getX() - xadj1;
            // The left bar stays between the plot's left edge and BARWIDTH before the right bar,
            // so with lastxcoor2 at 200 a drag to 250 stops at 194.
            if (currxcoor < upperLeft.x+1)
            {
                currxcoor = upperLeft.x+1;
            }
            else if (currxcoor > lastxcoor2 - BARWIDTH)
            {
                currxcoor = lastxcoor2 - BARWIDTH;
            }
            theGraphic.fillRect (currxcoor,top,BARWIDTH,height);
            theGraphic.dispose();
            lastxcoor1 = currxcoor;
        }
        if (inRect2)
        {
            Graphics theGraphic = getGraphics();
            theGraphic.setXORMode (getBackground());
            theGraphic.fillRect (lastxcoor2,top,BARWIDTH,height);
            currxcoor = event.getX() - xadj2;
            Point lowerRight = super.getLowerRight();
            // The right bar stays between the left bar's right edge and the place it was given on
            // the first paint.
            if (currxcoor < lastxcoor1 + BARWIDTH)
            {
                currxcoor = lastxcoor1 + BARWIDTH;
            }
            else if (currxcoor > lowerRight.x - BARWIDTH + 1)
            {
                currxcoor = lowerRight.x - BARWIDTH + 1;
            }
            theGraphic.fillRect (currxcoor,top,BARWIDTH,height);
            theGraphic.dispose();
            lastxcoor2 = currxcoor;
        }
    }

    void rrscatter_MouseReleased(MouseEvent event)
    {
        // Selection and labels are recomputed only on release, not while dragging.
        upDateGraphs();
    }

    static class SymMouse extends MouseAdapter
    {
        private rrscatter adaptee;
        public void mousePressed(MouseEvent event)
        {
            // Events are forwarded only when they come from the component this adapter was built
            // for.
            if (event.getSource() == adaptee)
                adaptee.rrscatter_MousePressed(event);
        }

        public void mouseReleased(MouseEvent event)
        {
            if (event.getSource() == adaptee)
                adaptee.rrscatter_MouseReleased(event);
        }

        SymMouse(rrscatter adaptee)
        {
            this.adaptee = adaptee;
        }
    }

    static class SymMouseMotion extends MouseMotionAdapter
    {
        private rrscatter adaptee;
        public void mouseDragged(MouseEvent event)
        {
            if (event.getSource() == adaptee)
                adaptee.rrscatter_MouseDragged(event);
        }

        SymMouseMotion(rrscatter adaptee)
        {
            this.adaptee = adaptee;
        }
    }
}
