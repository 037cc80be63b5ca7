// Stand-in for the B4A Bit keywords (anywheresoftware.b4a.keywords.Bit), written from this project's callers: bitwise or.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }
}
