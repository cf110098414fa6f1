/*
 * Builds the outbound request that asks for an upload URL for a local file identified by a content
 * Uri. The factories read the file's display name and size from the content resolver, and for
 * generic files also its MIME type. The Gson form carries the name and type pair, a sender tag and
 * a time-based id. The Uri, the size and the URL set later through setUrl are transient. Java
 * serialization writes the JSON followed by those transient values, so the event can be stored and
 * restored whole.
 */
package im.crisp.client.internal.network.events.outbound;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import im.crisp.client.internal.base.Request;
import im.crisp.client.internal.deserializer.GsonFactory;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Date;

public final class BucketUrlUploadGenerateEvent extends Request implements Serializable {

    static final long serialVersionUID = 1L;

    /**
     * Nested JSON object sent under "file", holding the display name and the MIME type.
     */
    private static final class FileInfo {

        @SerializedName("name")
        private final String name;

        @SerializedName("type")
        private final String type;

        private FileInfo(String name, String type) {
            this.name = name;
            this.type = type;
        }
    }

    /**
     * Images are always labelled image/jpeg, so the query leaves out the provider's mime_type
     * column.
     */
    public static BucketUrlUploadGenerateEvent fromImage(Context context, Uri uri) {
        return BucketUrlUploadGenerateEvent.fromUri(context, uri, "image/jpeg");
    }

    /**
     * Returns null when the resolver gives no cursor, when the cursor does not hold exactly one
     * row, or when a needed column is missing. In that last case getColumnIndexOrThrow throws
     * IllegalArgumentException, which is caught here. A null mimeType means the type is read from
     * the provider.
     */
    private static BucketUrlUploadGenerateEvent fromUri(Context context, Uri uri, String mimeType) {
        Log.d("UPLOAD", uri.toString());
        final String[] projection;

        if (mimeType != null) {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        } else {
            projection = new String[]{OpenableColumns.DISPLAY_NAME, "mime_type", OpenableColumns.SIZE};
        }

        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

        if (cursor != null) {
            try {
                // Zero rows or several rows both fall through to the null return.
                if (cursor.getCount() == 1 && cursor.moveToFirst()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME));

                    // Check if mimetype was passed
                    if (mimeType == null) {
                        mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type"));
                    }

                    int size = cursor.getInt(cursor.getColumnIndexOrThrow(OpenableColumns.SIZE));

                    // The size is logged in decimal megabytes; for example 2,500,000 bytes / 1000
                    // / 1000 logs 2.5MB.
                    Log.d("UPLOAD", "(name: " + name + ", mimeType: " + mimeType + ", size: " + size / 1000f / 1000f + "MB)");

                    return new BucketUrlUploadGenerateEvent(uri, name, mimeType, size);
                }
            } catch (IllegalArgumentException exception) {
                exception.printStackTrace();
            } finally {
                // Runs on every path, including the early return of the new event, so the cursor
                // is always closed.
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Passing a null mimeType makes fromUri add the provider's mime_type column to the query and
     * read the type from it.
     */
    public static BucketUrlUploadGenerateEvent fromFile(Context context, Uri uri) {
        return BucketUrlUploadGenerateEvent.fromUri(context, uri, null);
    }

    public static final String EVENT_TYPE = "bucket:url:upload:generate";

    @SerializedName("url")
    private transient URL url;

    @SerializedName("id")
    private String uploadId;

    @SerializedName("from")
    private String from;

    @SerializedName("file")
    private FileInfo fileInfo;

    @SerializedName("size")
    private transient int size;

    /**
     * The URL is transient, so it travels only through Java serialization and not in the Gson
     * form.
     */
    public void setUrl(URL url) {
        this.url = url;
    }

    @SerializedName("uri")
    private transient Uri uri;

    private BucketUrlUploadGenerateEvent(Uri uri, String name, String mimeType, int size) {
        this.eventName = BucketUrlUploadGenerateEvent.EVENT_TYPE;

        this.from = "visitor";
        this.fileInfo = new FileInfo(name, mimeType);
        // The id is the creation time in epoch milliseconds, written as a decimal string.
        this.uploadId = Long.toString((new Date()).getTime());
        this.uri = uri;
        this.size = size;
    }

    /**
     * Java serialization is routed through the same Gson form that writeObject produces. Fields
     * are copied from the parsed instance, because readObject cannot replace this. The transient
     * uri, url and size, which the Gson form leaves out, follow it in the stream.
     */
    private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException, JsonParseException {
        BucketUrlUploadGenerateEvent bucketUrlUploadGenerateEvent = GsonFactory.getGson().fromJson(ois.readUTF(), BucketUrlUploadGenerateEvent.class);
        this.fileInfo = bucketUrlUploadGenerateEvent.fileInfo;
        this.from = bucketUrlUploadGenerateEvent.from;
        this.uploadId = bucketUrlUploadGenerateEvent.uploadId;
        this.uri = Uri.parse(ois.readUTF());
        this.url = (URL) ois.readObject();
        this.size = ois.readInt();
    }

    /**
     * The write order must match readObject exactly: JSON string, Uri string, URL object, then the
     * int size.
     */
    private void writeObject(ObjectOutputStream oos) throws IOException {
        oos.writeUTF(GsonFactory.getGson().toJson(this));
        oos.writeUTF(uri.toString());
        oos.writeObject(url);
        oos.writeInt(size);
    }

    public String getUploadId() {
        return this.uploadId;
    }

    public String getMimeType() {
        return this.fileInfo.type;
    }

    public String getFileName() {
        return this.fileInfo.name;
    }

    public int getSize() {
        return this.size;
    }

    public Uri getUri() {
        return this.uri;
    }

    public URL getUrl() {
        return url;
    }

}
