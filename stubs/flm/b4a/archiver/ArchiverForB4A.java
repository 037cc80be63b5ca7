// Stand-in for the Archiver library (flm.b4a.archiver.ArchiverForB4A), written from this project's callers:
// funcoes (ZipFiles for the Excel report, AsyncZipFolder for the image folder). Zips with java.util.zip.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ArchiverForB4A {
    private int lastJobId;

    /** Zips dir/files into destDir/zipName now, then raises eventName_ZipDone(success, jobId) from the main looper. */
    public int ZipFiles(BA ba, String dir, String[] files, String destDir, String zipName, String eventName) {
        int jobId = ++lastJobId;
        File[] sources = new File[files.length];
        for (int i = 0; i < files.length; i++)
            sources[i] = new File(dir, files[i]);
        boolean success = zip(ba, sources, new File(destDir, zipName));
        ba.raiseEventFromDifferentThread(this, eventName.toLowerCase(BA.cul) + "_zipdone", success, jobId);
        return jobId;
    }

    /** Zips the files directly inside folder on a background thread, then raises eventName_ZipDone(success, jobId). */
    public int AsyncZipFolder(final BA ba, final String folder, final String destDir, final String zipName, String eventName) {
        final int jobId = ++lastJobId;
        final String event = eventName.toLowerCase(BA.cul) + "_zipdone";
        new Thread(() -> {
            File[] sources = new File(folder).listFiles(File::isFile);
            boolean success = sources != null;
            if (success) {
                Arrays.sort(sources);
                success = zip(ba, sources, new File(destDir, zipName));
            }
            ba.raiseEventFromDifferentThread(this, event, success, jobId);
        }).start();
        return jobId;
    }

    /** Writes the files as entries named after them; false (and the BA's last exception set) on failure. */
    private static boolean zip(BA ba, File[] sources, File target) {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(target))) {
            for (File f : sources) {
                out.putNextEntry(new ZipEntry(f.getName()));
                Files.copy(f.toPath(), out);
                out.closeEntry();
            }
            return true;
        } catch (IOException e) {
            ba.setLastException(e);
            return false;
        }
    }
}
