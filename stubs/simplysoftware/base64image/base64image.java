// Stand-in for the Base64Image library (simplysoftware.base64image.base64image), written from this project's
// caller: webservicephoto (encodes a photo file for the SOAP upload).
package simplysoftware.base64image;

import android.util.Base64;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class base64image {
    public String _initialize(BA ba) {
        return "";
    }

    /** The file's bytes as Base64 text on one line. */
    public String _encodefromimage(String dir, String file) throws IOException {
        return Base64.encodeToString(Files.readAllBytes(new File(dir, file).toPath()), Base64.NO_WRAP);
    }
}
