// Stand-in for the B4A Regex keywords (anywheresoftware.b4a.keywords.Regex), written from this project's callers:
// a java.util.regex matcher over a text, stepped with Find.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Pattern;

public class Regex {
    public static MatcherWrapper Matcher(String pattern, String text) {
        MatcherWrapper m = new MatcherWrapper();
        m.setObject(Pattern.compile(pattern).matcher(text));
        return m;
    }

    public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
        /** Moves to the next match; false when there is none. */
        public boolean Find() {
            return getObject().find();
        }
    }
}
