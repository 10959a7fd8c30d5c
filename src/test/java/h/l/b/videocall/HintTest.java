/*
 * Runs the app's MainActivity under Robolectric against a local fake-call server and checks the
 * hint sequence on the video list. Setup starts the server with port 0 and publishes the port it
 * reports as a system property. Teardown clears that property before stopping the server. openList
 * builds an activity, switches to the video tab and drives the main looper until the fragment has
 * its adapter. hints collects RevealView overlays, and tapTarget sends a down/up pair at a hint
 * target's centre. The test taps through two hints in turn, then opens a second activity to check
 * that no hint comes back.
 */
package h.l.b.videocall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.belbetor.mofakecall.R;
import com.belbetor.mofakecall.activities.MainActivity;
import com.belbetor.mofakecall.fragments.videoCall.VideoCallFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.orhanobut.hawk.Hawk;
import com.squareup.picasso.PicassoProvider;

import app.reveal.AnchorRevealTarget;
import app.reveal.RevealView;
import fakecall.server.LocalServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first list shows the filter hint once; tapping its target opens the tutorial hint. */
@RunWith(RobolectricTestRunner.class)
public class HintTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        // Sets up Picasso's provider, which gives Picasso its context, before any activity is
        // built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = LocalServer.start(0);
        // Must be set before openList builds an activity, since the address carries the port
        // chosen at start.
        System.setProperty("fakecall.server", "http://127.0.0.1:" + server.port());
    }

    @After
    public void stopServer() {
        // Cleared before stopping so that a later test never sees the port of a server that is
        // gone.
        System.clearProperty("fakecall.server");
        server.stop();
    }

    /** Opens the video tab of a new MainActivity and waits until its list is shown. */
    private static MainActivity openList() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_video);
        shadowOf(Looper.getMainLooper()).idle();
        VideoCallFragment fragment = (VideoCallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Polls at most 500 times at 10 ms each, about five seconds. Each pass drains the main
        // looper so that posted results can set the adapter.
        for (int i = 0; i < 500 && fragment.contactAdapter == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(fragment.contactAdapter);
        // Moves the paused main looper's clock on by one second so that tasks posted with a delay
        // run before the caller looks for hints.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static List<RevealView> hints(MainActivity activity) {
        List<RevealView> hints = new ArrayList<>();
        // Only direct children of the window's decor view are counted, so a RevealView nested
        // deeper would not be found.
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof RevealView) {
                hints.add((RevealView) decor.getChildAt(i));
            }
        }
        return hints;
    }

    /** The only hint shown, after checking it points at the given view. */
    private static RevealView onlyHintOver(MainActivity activity, View anchor) {
        List<RevealView> hints = hints(activity);
        assertEquals(1, hints.size());
        // The cast fails the test with a ClassCastException if the hint uses any other kind of
        // target.
        assertSame(anchor, ((AnchorRevealTarget) hints.get(0).target).anchor);
        return hints.get(0);
    }

    /** Taps the centre of the hint's target, then lets the animations finish. */
    private static void tapTarget(RevealView hint) {
        int[] location = new int[2];
        hint.getLocationOnScreen(location);
        // Subtracting the hint's screen position treats the target bounds as screen coordinates.
        // For example, a centre of (300, 500) with the hint at (0, 72) is tapped at (300, 428)
        // inside the hint.
        float x = hint.target.bounds.centerX() - location[0];
        float y = hint.target.bounds.centerY() - location[1];
        // A down at time 0 and an up at 10 ms with the same point make a short tap, not a drag.
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        hint.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void filterHintShowsOnceAndLeadsToTheTutorialHint() throws Exception {
        MainActivity activity = openList();
        VideoCallFragment fragment = (VideoCallFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);

        tapTarget(onlyHintOver(activity, fragment.filterImage));
        // The first tap must store this Hawk flag; it defaults to false when absent.
        assertTrue(Hawk.get("key_is_hint_promoted", false));
        tapTarget(onlyHintOver(activity, fragment.flagText));
        assertEquals(0, hints(activity).size());

        // A fresh activity shows no hint, so the shown state outlives the first activity.
        assertEquals(0, hints(openList()).size());
    }
}
