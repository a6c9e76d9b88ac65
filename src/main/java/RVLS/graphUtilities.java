package RVLS;

import java.util.Locale;

public class graphUtilities {
    /** The value rounded to the given decimals; an undefined value gives NaN. */
    public static String format (double value, int decimals)
    {
        return String.format(Locale.US, "%." + decimals + "f", value);
    }
}
