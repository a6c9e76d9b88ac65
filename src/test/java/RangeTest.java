/*
 * Drives the Range applet and rangeFrame through shown AWT windows and synthesized events. show
 * opens a frame and waits for rrscatter1's first paint. drag moves a bar by its pixel position,
 * and countInside uses the x scale to recount the points that should be selected. The tests
 * compare that count with the second scatter's N and the frame's labels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import org.junit.After;
import org.junit.Test;

import RVLS.graphUtilities;

public class RangeTest {
    rangeFrame frame;

    @After
    public void close ()
    {
        // Disposes every frame, including ones opened by the Begin button, so that no window from
        // one test remains in the next.
        for (Frame f : Frame.getFrames())
            f.dispose();
    }

    // Shows a new window and waits until the rrscatter has placed its bars in its first paint.
    rrscatter show () throws Exception
    {
        frame = new rangeFrame();
        frame.setVisible(true);
        // Polls up to 500 times at 10 ms, about 5 seconds, for the first paint to clear the first
        // flag.
        for (int i = 0; i < 500 && frame.rrscatter1.first; i++)
            Thread.sleep(10);
        assertTrue(!frame.rrscatter1.first);
        return frame.rrscatter1;
    }

    void mouse (rrscatter r, int id, int x) throws Exception
    {
        // The event is dispatched on the event thread at height 60 with the left button held, and
        // invokeAndWait returns only after it is handled.
        EventQueue.invokeAndWait(() -> r.dispatchEvent(new MouseEvent(r, id, 0,
                InputEvent.BUTTON1_DOWN_MASK, x, 60, 1, false, MouseEvent.BUTTON1)));
    }

    void drag (rrscatter r, int from, int to) throws Exception
    {
        mouse(r, MouseEvent.MOUSE_PRESSED, from);
        mouse(r, MouseEvent.MOUSE_DRAGGED, to);
        mouse(r, MouseEvent.MOUSE_RELEASED, to);
    }

    int countInside (rrscatter r)
    {
        int count = 0;
        for (int i = 0; i < r.N; i++)
            if (r.XX[i] > r.Lx.transformToValue(r.lastxcoor1 + r.BARWIDTH) && r.XX[i] < r.Lx.transformToValue(r.lastxcoor2))
                count++;
        return count;
    }

    @Test
    public void beginOpensARangeWindow ()
    {
        Range applet = new Range();
        applet.init();
        Button begin = (Button) applet.getComponent(0);
        begin.dispatchEvent(new ActionEvent(begin, ActionEvent.ACTION_PERFORMED, "Begin"));
        boolean shown = false;
        for (Frame f : Frame.getFrames())
            shown |= f instanceof rangeFrame && f.isShowing();
        assertTrue(shown);
    }

    @Test
    public void barsSelectThePointsInsideOrOutside () throws Exception
    {
        rrscatter r = show();
        // A drag that does not move keeps the starting bars, which leave all 100 points selected.
        drag(r, r.lastxcoor1 + 3, r.lastxcoor1 + 3);
        assertEquals(100, frame.scatter1.N);

        drag(r, r.lastxcoor1 + 3, 160);
        // Grabbed 3 pixels right of its edge and dropped at 160, the bar's edge lands at 157.
        assertEquals(157, r.lastxcoor1);
        int inside = countInside(r);
        assertTrue(inside > 0 && inside < 100);
        assertEquals(inside, frame.scatter1.N);
        assertEquals(String.valueOf(inside), frame.Nscat.getText());
        double rs = frame.scatter1.getr(), z = rs * r.getSdx() / frame.scatter1.getSdx();
        assertEquals(graphUtilities.format(z / Math.sqrt(1 - rs * rs + z * z), 2), frame.rcscat.getText());

        frame.Ptsin.setState(false);
        // setState alone fires no item listener, so the ItemEvent is dispatched by hand.
        EventQueue.invokeAndWait(() -> frame.Ptsin.dispatchEvent(new ItemEvent(frame.Ptsin,
                ItemEvent.ITEM_STATE_CHANGED, frame.Ptsin, ItemEvent.DESELECTED)));
        assertEquals(100 - inside, frame.scatter1.N);
        assertEquals(String.valueOf(100 - inside), frame.Nscat.getText());
    }

    @Test
    public void aBarStopsOneBarWidthBeforeTheOther () throws Exception
    {
        rrscatter r = show();
        drag(r, r.lastxcoor2 + 3, 0);
        assertEquals(r.lastxcoor1 + r.BARWIDTH, r.lastxcoor2);
        assertEquals("0", frame.Nscat.getText());
        assertEquals("NaN", frame.rscat.getText());
    }
}
