package im.crisp.client.internal.contract;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Takes a photo with the camera into the given output URI; the result is that URI, or null when
 * no photo was taken.
 */
public final class TakeImageContract extends ActivityResultContract<Uri, Uri> {

    private Uri outputUri;

    public TakeImageContract() {
    }

    public TakeImageContract(@Nullable Uri outputUri) {
        this.outputUri = outputUri;
    }

    /**
     * A new entry of the device's pictures for the photo, or null when none can be made.
     */
    @Nullable
    public static Uri createOutputUri(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "crisp_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            // Any runtime failure of the insert gives null, and so does insert returning null.
            return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Nullable
    public Uri getOutputUri() {
        return outputUri;
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Uri input) {
        // parseResult returns this stored URI rather than reading one from the result intent.
        outputUri = input;
        // The write grant lets the camera app store the photo into this content URI.
        return new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, input)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // Any result other than RESULT_OK gives null, even when an output URI was set.
        return resultCode == Activity.RESULT_OK ? outputUri : null;
    }
}
