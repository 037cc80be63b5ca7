// Stand-in for Agraham's Base64 library (anywheresoftware.b4a.agraham.encryption.Base64), written from this project's callers:
// standard Base64 of a string's bytes in a given encoding, with android.util.Base64.
package anywheresoftware.b4a.agraham.encryption;

import java.io.UnsupportedEncodingException;

public class Base64 {
    public String EncodeStoS(String text, String encoding) throws UnsupportedEncodingException {
        return android.util.Base64.encodeToString(text.getBytes(encoding), android.util.Base64.NO_WRAP);
    }

    public String DecodeStoS(String base64, String encoding) throws UnsupportedEncodingException {
        return new String(android.util.Base64.decode(base64, android.util.Base64.DEFAULT), encoding);
    }
}
