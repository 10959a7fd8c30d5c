package com.belbetor.mofakecall;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.belbetor.mofakecall.activities.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import fakecall.server.LocalServer;

/**
 * The start: runs the servers' stand-in (also the HTTP proxy that answers the picture host), launches G
 * and MainActivity in Robolectric, opens the tab named by -Dtab (voice, video or settings) and writes
 * what the screen shows to target/screen-TAB.png.
 * Not a test (surefire's default names leave it out); the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        LocalServer server = LocalServer.start(0);
        System.setProperty("fakecall.server", "http://127.0.0.1:" + server.port());
        // the celebrities' picture host is plain http: Java's proxy setting sends it to the stand-in
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            String tab = System.getProperty("tab", "voice");
            BottomNavigationView navigation = activity.findViewById(R.id.navigation);
            navigation.setSelectedItemId(tab.equals("video") ? R.id.navigation_video
                    : tab.equals("settings") ? R.id.navigation_settings : R.id.navigation_voice);
            // the clock moves on with the waits, so that Picasso's delayed deliveries arrive
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(100);
            }
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + tab + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }
}
