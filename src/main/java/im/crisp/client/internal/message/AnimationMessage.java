/*
 * Represents an animation message with a type and URL, converting to and from the public
 * AnimationContent. fromExternal parses the URL string and, when it is malformed, logs and returns
 * null, so callers must handle a null message.
 */
package im.crisp.client.internal.message;

import android.util.Log;

import com.google.gson.annotations.SerializedName;

import im.crisp.client.external.data.message.content.AnimationContent;
import im.crisp.client.external.data.message.content.Content;

import java.net.MalformedURLException;
import java.net.URL;

public final class AnimationMessage extends MessageContent {

    @SerializedName("type")
    private String type;

    @SerializedName("url")
    private URL url;

    private AnimationMessage(String type, URL url) {
        this.type = type;
        this.url = url;
    }

    public String getType() {
        return this.type;
    }

    public URL getUrl() {
        return this.url;
    }

    @Override
    public Content toExternal() {
        // A message with no URL maps to null rather than to a content object.
        return this.url != null ? new AnimationContent(this.url.toExternalForm(), this.type) : null;
    }

    public static AnimationMessage fromExternal(AnimationContent animationContent) {
        String urlStr = animationContent.getUrl();
        try {
            // new URL throws MalformedURLException, e.g. for a string with no scheme, which is
            // caught below.
            URL url = new URL(urlStr);
            return new AnimationMessage(animationContent.getType(), url);
        } catch (MalformedURLException malformedEx) {
            Log.e("Crisp", "Animation message: unable to parse url " + urlStr + ". Ignoring...");
            return null;
        }
    }
}
