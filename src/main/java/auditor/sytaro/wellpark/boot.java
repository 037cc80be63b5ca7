package auditor.sytaro.wellpark;

/**
 * Code module whose process globals main initializes with the other modules; it holds no globals.
 */
public class boot {
    /**
     * Nothing to set up; returns "" as the module's other subs do.
     */
    public static String _process_globals() throws Exception{
        return "";
    }
}
