// Stand-in for the B4A HttpUtils2 job class (anywheresoftware.b4a.samples.httputils2.httpjob), written from this
// project's callers: webservicelicenca, webservicevalidalogin, webservicephoto, webserviceatualizacao,
// webserviceenviachecklist, webserviceregistroonline. POSTs text over java.net.HttpURLConnection and raises JobDone
// on the target module.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
    public String _jobname = "";
    public boolean _success;
    public String _errormessage = "";
    private Object target;
    private Request request;
    private byte[] response;

    /** A request that has not gone out yet; its headers can still be set. */
    public static class Request {
        final String url;
        final byte[] data;
        String contentType = "application/x-www-form-urlencoded";

        Request(String url, byte[] data) {
            this.url = url;
            this.data = data;
        }

        public void SetContentType(String contentType) {
            this.contentType = contentType;
        }
    }

    /** target: the module (its class) whose JobDone sub gets the result. */
    public String _initialize(BA ba, String name, Object target) {
        _jobname = name;
        this.target = target;
        return "";
    }

    /**
     * POSTs text (UTF-8) to link. The request goes out after the current main-thread message is done,
     * so the caller can still change it through _getrequest().
     */
    public String _poststring(String link, String text) {
        final Request r = new Request(link, text.getBytes(StandardCharsets.UTF_8));
        request = r;
        BA.handler.post(() -> httputils2service.executor.execute(() -> run(r)));
        return "";
    }

    public Request _getrequest() {
        return request;
    }

    /** The response body of a successful job. */
    public File.InputStreamWrapper _getinputstream() {
        // The body is kept in memory here. HttpUtils2 reads it from a file in its temp folder, and
        // Release deletes that file.
        File.InputStreamWrapper in = new File.InputStreamWrapper();
        in.setObject(new ByteArrayInputStream(response));
        return in;
    }

    public String _release() {
        response = null;
        return "";
    }

    private void run(Request r) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
            try {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setFixedLengthStreamingMode(r.data.length);
                c.setRequestProperty("Content-Type", r.contentType);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(r.data);
                }
                int code = c.getResponseCode();
                if (code >= 200 && code < 300) {
                    response = readAll(c.getInputStream());
                    _success = true;
                } else {
                    InputStream err = c.getErrorStream();
                    String body = err == null ? "" : new String(readAll(err), StandardCharsets.UTF_8);
                    _errormessage = body.isEmpty() ? c.getResponseMessage() : body;
                    _success = false;
                }
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            _errormessage = e.getMessage() != null ? e.getMessage() : e.toString();
            _success = false;
        }
        BA.getModuleBA(target).raiseEventFromDifferentThread(this, "jobdone", this);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream s = in) {
            return s.readAllBytes();
        }
    }
}
