/*
 * Builds a window with fixed component bounds: an rrscatter of 100 random correlated pairs, a
 * second scatter for the points its bars select, a checkbox, and five rows of captions and values.
 * The constructor lays these out and generates the sample. It then hands the sample to rrscatter1,
 * records sd1, and links rrscatter1 to scatter1 and to this frame. After that the listeners route
 * checkbox and close events to the two handler methods.
 */
import RVLS.scatter;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Random;

/**
 * A window with a new random sample in an rrscatter, the points that its bars select in a second
 * scatter, and their statistics.
 */
public class rangeFrame extends Frame {
    rrscatter rrscatter1 = new rrscatter();
    scatter scatter1 = new scatter();
    Checkbox Ptsin = new Checkbox("Points between the bars", true);
    Label Nscat = new Label(), Slopescat = new Label(), rscat = new Label(), Sescat = new Label(),
            rcscat = new Label();
    // The x standard deviation of the whole sample.
    double sd1;

    public rangeFrame ()
    {
        super("Restriction of Range");
        // With no layout manager, each component keeps the bounds given by setBounds.
        setLayout(null);
        setSize(690, 380);
        rrscatter1.setBounds(10, 40, 320, 200);
        scatter1.setBounds(350, 40, 320, 200);
        Ptsin.setBounds(10, 250, 250, 20);
        add(rrscatter1);
        add(scatter1);
        add(Ptsin);
        // Values and captions pair by index; row i sits at y = 250 + 22i, so the fifth row starts
        // at 338.
        Label[] values = {Nscat, Slopescat, rscat, Sescat, rcscat};
        String[] captions = {"N", "Slope", "r", "Standard error of estimate", "Corrected r"};
        for (int i = 0; i < values.length; i++)
        {
            Label caption = new Label(captions[i]);
            caption.setBounds(350, 250 + 22 * i, 180, 20);
            values[i].setBounds(540, 250 + 22 * i, 80, 20);
            add(caption);
            add(values[i]);
        }

        Random random = new Random();
        double[] x = new double[100], y = new double[100];
        for (int i = 0; i < x.length; i++)
        {
            x[i] = 50 + 10 * random.nextGaussian();
            // x is normal with mean 50 and SD 10, and y adds independent noise of SD 10, so the
            // expected correlation is 100 / sqrt(100 × 200), about 0.71.
            y[i] = x[i] + 10 * random.nextGaussian();
        }
        rrscatter1.setData(x, y, x.length);
        // Taken right after the full sample is set, before any bar has narrowed the selection.
        sd1 = rrscatter1.getSdx();
        rrscatter1.setScatter(scatter1);
        rrscatter1.setApplet(this);

        Ptsin.addItemListener(new SymItem());
        addWindowListener(new SymWindow());
    }

    void Ptsin_ItemStateChanged (ItemEvent event)
    {
        rrscatter1.upDateGraphs();
        return;
    }

    void rangeFrame_WindowClosing (WindowEvent event)
    {
        dispose();
        return;
    }

    class SymItem implements ItemListener
    {
        public void itemStateChanged (ItemEvent event)
        {
            if (event.getSource() == Ptsin)
                Ptsin_ItemStateChanged(event);
        }
    }

    class SymWindow extends WindowAdapter
    {
        public void windowClosing (WindowEvent event)
        {
            if (event.getSource() == rangeFrame.this)
                rangeFrame_WindowClosing(event);
        }
    }
}
