package im.crisp.client.internal.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Picks a file to send: an image (IMAGE_REQUEST) or any document; the result is its URI, or null
 * when none was picked.
 */
public final class AttachmentPickerContract extends ActivityResultContract<Integer, Uri> {

    /**
     * Compared with the launch input. Any other value, or null, lets the user pick a file of any
     * type.
     */
    public static final int IMAGE_REQUEST = 30105;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, Integer request) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(request != null && request == IMAGE_REQUEST ? "image/*" : "*/*");
    }

    @Override
    public Uri parseResult(int resultCode, @Nullable Intent intent) {
        // A cancelled pick and a missing result intent both give null.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}
