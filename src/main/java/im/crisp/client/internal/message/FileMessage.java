/*
 * Represents a file attachment by name, MIME type and URL, converting to and from the public
 * FileContent. It opens the URL through LinkOpener and tells whether the file is an image by
 * matching its type against a fixed list of image MIME types. fromExternal logs and returns null
 * when the URL string cannot be parsed.
 */
package im.crisp.client.internal.message;

import android.content.Context;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.Content;
import im.crisp.client.external.data.message.content.FileContent;
import im.crisp.client.internal.player.LinkOpener;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class FileMessage extends MessageContent {

    public static final String JPEG_MIME_TYPE = "image/jpeg";

    /**
     * Lists the string of every MimeType constant; isImage compares against these lowercase
     * strings.
     */
    private static final List<String> IMAGE_MIME_TYPES = Arrays.asList(
            MimeType.BMP.mimeType,
            MimeType.XBMP.mimeType,
            MimeType.GIF.mimeType,
            MimeType.XICON.mimeType,
            MimeType.JPG.mimeType,
            MimeType.JPEG.mimeType,
            MimeType.PNG.mimeType,
            MimeType.TIFF.mimeType
    );

    @SerializedName("name")
    private String name;

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    public FileMessage(String name, String type, URL url) {
        this.name = name;
        this.type = type;
        this.url = url;
    }

    public String getName() {
        return this.name;
    }

    public URL getUrl() {
        return this.url;
    }

    @Override
    public Content toExternal() {
        return new FileContent(this.name, this.url.toExternalForm(), this.type);
    }

    public void open(Context context) {
        LinkOpener.open(context, this.url.toExternalForm());
    }

    public boolean isImage() {
        // The stored type is lowercased with Locale.ROOT before lookup, so IMAGE/PNG matches
        // image/png on any device locale; types outside the list, such as image/webp, are not
        // images.
        return IMAGE_MIME_TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    public static FileMessage fromExternal(FileContent fileContent) {
        String urlStr = fileContent.getURL();
        try {
            URL url = new URL(urlStr);
            return new FileMessage(fileContent.getName(), fileContent.getType(), url);
        } catch (MalformedURLException malformedEx) {
            Log.e("Crisp", "File message: unable to parse url " + urlStr + ". Ignoring...");
            return null;
        }
    }

    /**
     * Image MIME types recognised by isImage, including non-standard spellings such as image/jpg
     * and image/x-bitmap alongside the standard ones.
     */
    public enum MimeType {
        BMP("image/bmp"),
        XBMP("image/x-bitmap"),
        GIF("image/gif"),
        XICON("image/x-icon"),
        JPG("image/jpg"),
        JPEG("image/jpeg"),
        PNG("image/png"),
        TIFF("image/tiff");

        private final String mimeType;

        MimeType(String mimeType) {
            this.mimeType = mimeType;
        }
    }
}
