/*
 * Opens a new rangeFrame window when button_Begin is invoked.
 */
import java.awt.Window;

public class Range extends begin {
    void button_Begin()
    {
        Window aFrame = new rangeFrame ();
        aFrame.show ();
        return;
    }
}
