package im.crisp.client;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import im.crisp.client.internal.b.a;
import im.crisp.client.internal.b.b;
import im.crisp.client.internal.v.j;
import im.crisp.client.internal.v.o;

/**
 * The ChatActivity displays the chatbox view for the user to have a conversation with.
 */
public final class ChatActivity extends AppCompatActivity {

    /**
     * Finish the activity when no website ID has been stored yet, meaning the SDK has not been
     * configured.
     */
    private void a() {
        // A null stored website ID means configure has never stored one, so the chat cannot start.
        final boolean isConfigured = a.a(this.getApplicationContext()).u() != null;
        if (!isConfigured) {
            Log.e("CRISP", "Crisp ChatBox SDK has not been configured yet. " +
                    "Please make sure to call Crisp.configure(String websiteID) first!");
            // Finishing does not return early, so the rest of onCreate still runs once before the
            // activity closes.
            this.finish();
        }
    }

    /**
     * Adds the chat fragment into its placeholder; it must run after setContentView so the
     * placeholder exists.
     */
    private void b() {
        final FragmentManager fragmentManager;
        final FragmentTransaction transaction;
        final im.crisp.client.internal.t.a chatFragment;

        fragmentManager = this.getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        chatFragment = new im.crisp.client.internal.t.a();
        transaction.add(R.id.crisp_fragment_chat_placeholder, chatFragment);
        transaction.commit();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Finish in case the app has not been configured with the required website ID
        this.a();
        // Store the application context for the SDK
        Crisp.b(this);
        b.a(this.getApplicationContext());
        im.crisp.client.internal.f.a.b(true);
        // Drawing behind the system bars means the insets listener below must supply the padding
        // instead.
        WindowCompat.setDecorFitsSystemWindows(this.getWindow(), false);
        // The theme is set after super.onCreate and before setContentView, so the inflated layout
        // picks it up.
        super.onCreate(savedInstanceState);
        this.setTheme(o.b());
        this.setContentView(R.layout.crisp_activity_chat);
        // Apply edge-to-edge insets
        final FrameLayout contentLayout = this.findViewById(R.id.crisp_content_chat);
        // Top padding stays 0; only the sides and bottom are padded.
        ViewCompat.setOnApplyWindowInsetsListener(contentLayout, (v, windowInsets) -> {
            final Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
            final Insets imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            final boolean imeVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
            int bottom;
            // While the keyboard shows, its inset already covers the navigation bar, so only one
            // bottom value is used, never both added.
            if (imeVisible) {
                bottom = imeInsets.bottom;
            } else {
                bottom = systemInsets.bottom;
            }
            contentLayout.setPadding(systemInsets.left, 0, systemInsets.right, bottom);
            return windowInsets;
        });
        // On re-creation the fragment manager restores the existing fragment, so adding again
        // would stack a second copy.
        if (savedInstanceState == null) {
            // Only add the chat fragment if the activity is not being re-created
            this.b();
        }
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the SDK is told the chat is closing while the activity
        // still exists.
        Crisp.c();
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        j.a().a(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        im.crisp.client.internal.j.b.b(this.getApplicationContext());
    }

    @Override
    protected void onStop() {
        // Mirrors the call in onStart, so the start and stop notices stay paired.
        im.crisp.client.internal.j.b.c(this.getApplicationContext());
        super.onStop();
    }
}
