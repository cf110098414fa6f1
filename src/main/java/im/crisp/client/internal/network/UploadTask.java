/*
 * Uploads the content behind a content Uri to a URL with an HTTP PUT on a background thread.
 * doInBackground copies the stream into the request body and returns the server status or one of
 * the local codes below, which AsyncTask hands to onPostExecute, or it calls onCancelled after a
 * cancel. The Context and callback are held weakly: a collected context ends the task with
 * ERROR_NO_CONTEXT, and a collected callback hears nothing.
 */
package im.crisp.client.internal.network;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import im.crisp.client.internal.serialization.ClientInfo;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class UploadTask extends AsyncTask<Void, Void, Integer> {

    public static final int HTTP_OK = HttpURLConnection.HTTP_OK;
    public static final int HTTP_NOT_FOUND = HttpURLConnection.HTTP_NOT_FOUND;
    /**
     * Local result codes returned in place of a server status: no context, cancelled during
     * upload, and any other failure.
     */
    public static final int ERROR_NO_CONTEXT = 452;
    public static final int STATUS_CANCELLED = 499;
    public static final int ERROR_UNKNOWN = 512;

    /**
     * Upper bound of 1 MiB on each read buffer.
     */
    private static final int BUFFER_MAX_SIZE = 1024 * 1024;

    private final WeakReference<Context> contextRef;
    private final Uri uri;
    private final URL url;
    private final String contentType;
    private final int contentLength;
    private final WeakReference<UploadCallback> callbackRef;

    public UploadTask(Context context, Uri uri, URL url, String contentType, int contentLength, UploadCallback callback) {
        contextRef = new WeakReference<>(context);
        this.uri = uri;
        this.url = url;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.callbackRef = new WeakReference<>(callback);
    }

    @Override
    protected Integer doInBackground(Void... params) {
        Context context = contextRef.get();
        if (context == null) {
            return ERROR_NO_CONTEXT;
        }

        HttpURLConnection con = null;
        OutputStream out = null;
        @SuppressWarnings("UnnecessaryLocalVariable") Integer statusCode = ERROR_UNKNOWN;
        InputStream in = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                // A resolver that returns no stream is treated like a missing file.
                statusCode = HTTP_NOT_FOUND;
            } else {
                // Wrapped by Firebase Performance Monitoring so the request is recorded; it is
                // still used as a normal HttpURLConnection.
                con = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
                con.setDoOutput(true);
                con.setUseCaches(false);

                con.setRequestMethod("PUT");

                con.setRequestProperty("Connection", "Keep-Alive");
                con.setRequestProperty("Content-Disposition", "attachment");
                // The length comes from the caller, not from counting the bytes copied below.
                con.setRequestProperty("Content-Length", Integer.toString(this.contentLength));
                con.setRequestProperty("Content-Type", this.contentType);
                con.setRequestProperty("User-Agent", ClientInfo.getUserAgent());

                out = con.getOutputStream();

                // available() is only an estimate; if it returns 0 the buffer falls back to the
                // maximum size so that read still blocks for data.
                int bytesAvailable = in.available();
                // Example: 300000 bytes reported gives a 300000-byte buffer, 5000000 is capped at
                // 1048576, and 0 falls back to 1048576.
                int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, BUFFER_MAX_SIZE) : BUFFER_MAX_SIZE;
                byte[] buffer = new byte[bufferSize];

                // Copy the input into the request body
                int bytesRead = in.read(buffer, 0, bufferSize);

                // read returns -1 at end of stream and at least one byte otherwise, since the
                // buffer is never empty; cancellation is checked between chunks, which can leave
                // the body partly written.
                while (bytesRead > 0 && !this.isCancelled()) {
                    out.write(buffer, 0, bytesRead);
                    bytesAvailable = in.available();
                    bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, BUFFER_MAX_SIZE) : BUFFER_MAX_SIZE;
                    // A new buffer per chunk, capped at 1 MiB, sized to what the stream reports as
                    // available, or to the cap when it reports nothing.
                    buffer = new byte[bufferSize];
                    bytesRead = in.read(buffer, 0, bufferSize);
                }

                // Flush output
                out.flush();

                // getResponseCode completes the request and reads the status; after a cancel it is
                // skipped and STATUS_CANCELLED is returned.
                statusCode = this.isCancelled() ? STATUS_CANCELLED : con.getResponseCode();
            }
        } catch (FileNotFoundException | SecurityException e) {
            // A Uri the resolver cannot open, or may not read, maps to 404.
            statusCode = HTTP_NOT_FOUND;
        } catch (IOException | IllegalStateException e) {
            statusCode = ERROR_UNKNOWN;
        } finally {
            // Each resource is closed on its own, so a failed close does not keep the others from
            // being released.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (con != null) {
                con.disconnect();
            }
        }

        return statusCode;
    }

    @Override
    protected void onCancelled() {
        // Delivers STATUS_CANCELLED whatever doInBackground returned, since AsyncTask calls this
        // instead of onPostExecute once the task is cancelled.
        UploadCallback callback = callbackRef != null ? callbackRef.get() : null;
        if (callback != null) {
            callback.onError(STATUS_CANCELLED);
        }
    }

    @Override
    protected void onPostExecute(Integer statusCode) {
        UploadCallback callback = callbackRef != null ? callbackRef.get() : null;
        if (callback != null) {
            // Only exactly 200 counts as success; any other server code, such as 201 or 204, and
            // every local code goes to onError.
            if (statusCode == HTTP_OK ) {
                callback.onSuccess();
            } else {
                callback.onError(statusCode);
            }
        }
    }

    public interface UploadCallback {

        void onSuccess();

        void onError(int statusCode);
    }
}
