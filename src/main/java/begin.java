/*
 * Puts a Begin button in the applet and routes its action events through SymAction to
 * button_Begin, which does nothing here, so a subclass can override it to act on the click.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The applet base: its Begin button calls button_Begin().
 */
public class begin extends Applet {
    Button Begin = new Button("Begin");

    public void init ()
    {
        add(Begin);
        Begin.addActionListener(new SymAction());
        return;
    }

    void button_Begin ()
    {
        return;
    }

    class SymAction implements ActionListener
    {
        public void actionPerformed (ActionEvent event)
        {
            if (event.getSource() == Begin)
                button_Begin();
        }
    }
}
