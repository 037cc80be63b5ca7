// Stand-in for the B4A File object (anywheresoftware.b4a.objects.streams.File), written from this project's callers:
// main, funcoes, configuracao, webservice*, sytaro.core.sftfuncoes/sftprinter (files, assets, maps, text writer).
package anywheresoftware.b4a.objects.streams;

import android.os.Environment;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Properties;

/**
 * Resolves a folder and file name either to a path or, when the folder is the assets marker, to
 * the app's assets, and reads, writes, copies and deletes through it. It has fewer members than
 * the runtime's File, with no ListFiles, Size, LastModified, ReadList or WriteList.
 */
public class File {
    /** The folder name that stands for the app's assets. */
    private static final String ASSETS = "AssetsDir";

    public static String getDirAssets() {
        return ASSETS;
    }

    public static String getDirRootExternal() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /** The app's private files folder. */
    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().getAbsolutePath();
    }

    public static String getDirDefaultExternal() {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean Exists(String dir, String file) {
        if (ASSETS.equals(dir)) {
            try (InputStream in = BA.applicationContext.getAssets().open(file)) {
                return true;
            } catch (IOException e) {
                return false;
            }
        }
        return new java.io.File(dir, file).exists();
    }

    public static boolean Delete(String dir, String file) {
        return new java.io.File(dir, file).delete();
    }

    /** Creates the folder dir inside parent, with any missing parents. */
    public static void MakeDir(String parent, String dir) {
        new java.io.File(parent, dir).mkdirs();
    }

    public static boolean IsDirectory(String dir, String file) {
        return new java.io.File(dir, file).isDirectory();
    }

    public static void Copy(String dir1, String file1, String dir2, String file2) throws IOException {
        try (InputStream in = open(dir1, file1)) {
            Files.copy(in, new java.io.File(dir2, file2).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }

    public static String ReadString(String dir, String file) throws IOException {
        try (InputStream in = open(dir, file)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void WriteString(String dir, String file, String text) throws IOException {
        Files.write(new java.io.File(dir, file).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a java.util.Properties text file (UTF-8) into a new Map. */
    public static Map ReadMap(String dir, String file) throws IOException {
        Properties props = new Properties();
        try (Reader r = new InputStreamReader(open(dir, file), StandardCharsets.UTF_8)) {
            props.load(r);
        }
        Map map = new Map();
        map.Initialize();
        for (String key : props.stringPropertyNames())
            map.Put(key, props.getProperty(key));
        return map;
    }

    /** Writes the map as a java.util.Properties text file (UTF-8); keys and values are stored as text. */
    public static void WriteMap(String dir, String file, Map map) throws IOException {
        Properties props = new Properties();
        for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
            props.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new java.io.File(dir, file)), StandardCharsets.UTF_8)) {
            props.store(w, null);
        }
    }

    public static InputStreamWrapper OpenInput(String dir, String file) throws IOException {
        InputStreamWrapper w = new InputStreamWrapper();
        w.setObject(open(dir, file));
        return w;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws FileNotFoundException {
        OutputStreamWrapper w = new OutputStreamWrapper();
        w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
        return w;
    }

    private static InputStream open(String dir, String file) throws IOException {
        if (ASSETS.equals(dir))
            return BA.applicationContext.getAssets().open(file);
        return new FileInputStream(new java.io.File(dir, file));
    }

    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
    }

    /** Writes UTF-8 text to a stream. */
    public static class TextWriterWrapper extends AbsObjectWrapper<BufferedWriter> {
        public void Initialize(OutputStream out) {
            setObject(new BufferedWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8)));
        }

        public void WriteLine(String text) throws IOException {
            getObject().write(text + "\n");
        }

        public void Flush() throws IOException {
            getObject().flush();
        }

        public void Close() throws IOException {
            getObject().close();
        }
    }
}
