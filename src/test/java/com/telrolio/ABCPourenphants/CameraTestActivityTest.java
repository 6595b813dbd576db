/*
 * Robolectric tests that drive CameraTestActivity through its lifecycle with an ActivityController
 * and check what the user would see or hear. launch builds a fresh activity for each test and
 * grabs its camera. startScanning then ends the intro and plays the surface callbacks, so
 * CameraPreview starts the preview on the shadow camera. Frames from frame() are pushed through
 * the shadow camera's preview callback as a real camera would push them. pass() moves the main
 * looper's clock forward so the activity's delayed work becomes due: the next autofocus, the end
 * of a sound, and the back-press window.
 */
package com.telrolio.ABCPourenphants;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.SurfaceHolder;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraTestActivityTest {
    /**
     * Text whose code the activity answers with drawable a and its sound. The letter test uses a
     * second text that gives drawable b.
     */
    private static final String CODE_A = "&#192&#xC0(PROBERTY OF 3D COMPUTER CENTER)";

    private ActivityController<CameraTestActivity> controller;
    private CameraTestActivity activity;
    private Camera camera;

    @Before
    public void launch() {
        // A phone can decode the sounds; Robolectric's media player needs to be told so.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        // setup() runs create, start and resume, so the camera is open and the intro is playing
        // when each test begins.
        controller = Robolectric.buildActivity(CameraTestActivity.class).setup();
        activity = controller.get();
        // The field is private, so it is read by reflection. A resume opens a new camera, so the
        // field must be read again afterwards, as the pause test does.
        camera = ReflectionHelpers.getField(activity, "mCamera");
    }

    /** Ends the intro and creates the preview's surface, as the system does. */
    private ShadowCamera startScanning() {
        // The preview only becomes visible once the intro completes, so every scanning test has to
        // finish the intro first.
        shadowOf(activity.mVideoView).getOnCompletionListener().onCompletion(null);
        // The activity puts its CameraPreview as the first child of the preview layout.
        CameraPreview preview = (CameraPreview) activity.preview.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The test calls the registered callbacks itself, in the created-then-changed order the
        // system uses. surfaceChanged is where CameraPreview starts the preview and autofocus.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
            // 640x480 matches the frames that frame() builds.
            callback.surfaceChanged(holder, 0, 640, 480);
        }
        return shadowOf(camera);
    }

    /** A 640x480 NV21 preview frame, white, with the text painted in as a QR code when given. */
    private static byte[] frame(String text) throws Exception {
        // NV21 is a full-size luminance plane followed by a half-size chroma plane, so 640*480*3/2
        // = 460800 bytes. The scanner reads only the first 307200 bytes as greyscale.
        byte[] frame = new byte[640 * 480 * 3 / 2];
        Arrays.fill(frame, (byte) 0xff);
        if (text != null) {
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (code.get(x, y)) {
                        // Dark modules become luminance 0, centred by the offsets (640-300)/2 =
                        // 170 and (480-300)/2 = 90. For example, module (0,0) lands at byte
                        // 90*640+170 = 57770.
                        frame[(y + 90) * 640 + x + 170] = 0;
                    }
                }
            }
        }
        return frame;
    }

    private static void pass(long millis) {
        // Delayed posts on the main looper run only when its clock advances. This advances it by
        // millis and runs everything that is due by then.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    @Test
    public void launchPlaysTheIntroThenShowsTheCamera() {
        // The intro is a raw resource played by the VideoView, addressed by package name and
        // resource id.
        assertEquals("android.resource://com.telrolio.ABCPourenphants/" + R.raw.keng,
                shadowOf(activity.mVideoView).getVideoURIString());
        assertEquals(View.VISIBLE, activity.mVideoView.getVisibility());
        assertEquals(View.GONE, activity.preview.getVisibility());

        shadowOf(activity.mVideoView).getOnCompletionListener().onCompletion(null);
        assertEquals(View.GONE, activity.mVideoView.getVisibility());
        assertEquals(View.VISIBLE, activity.preview.getVisibility());
    }

    @Test
    public void scanningStartsAndAutofocusRepeats() throws Exception {
        ShadowCamera shadow = startScanning();
        assertTrue(shadow.isPreviewing());
        assertTrue(shadow.hasRequestedAutoFocus());

        // A finished focus clears the request. The next request comes from work posted for later,
        // which falls due within 1000 ms.
        shadow.invokeAutoFocusCallback(true, camera);
        assertFalse(shadow.hasRequestedAutoFocus());
        pass(1000);
        assertTrue(shadow.hasRequestedAutoFocus());
    }

    @Test
    public void letterCodeShowsAndPlaysTheLetter() throws Exception {
        startScanning().invokePreviewCallback(frame(CODE_A));
        assertEquals(View.VISIBLE, activity.mainImage.getVisibility());
        assertEquals(R.drawable.a, shadowOf(activity.mainImage.getDrawable()).getCreatedFromResId());
        assertTrue(activity.mPlayer.isPlaying());

        // The test expects the letter's sound to be over within 2000 ms, and a tap on the image to
        // play it again.
        pass(2000);
        assertFalse(activity.mPlayer.isPlaying());
        activity.mainImage.performClick();
        assertTrue(activity.mPlayer.isPlaying());

        // A new letter replaces the player, and the old one must be released, which leaves it in
        // the END state.
        MediaPlayer first = activity.mPlayer;
        shadowOf(camera).invokePreviewCallback(frame("&#224&#xE0(PROBERTY OF 3D COMPUTER CENTER)"));
        assertEquals(R.drawable.b, shadowOf(activity.mainImage.getDrawable()).getCreatedFromResId());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
    }

    @Test
    public void code27OpensTheWebPage() throws Exception {
        // This text opens a view intent instead of showing a letter.
        startScanning().invokePreviewCallback(frame("27"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.facebook.com/examplepage", intent.getDataString());
    }

    @Test
    public void unknownCodeEmptyFrameAndRepeatedCodeDoNothing() throws Exception {
        ShadowCamera shadow = startScanning();
        // An unknown text and a frame with no code must both leave the image hidden, create no
        // player and start nothing.
        shadow.invokePreviewCallback(frame("hello"));
        shadow.invokePreviewCallback(frame(null));
        assertEquals(View.GONE, activity.mainImage.getVisibility());
        assertNull(activity.mPlayer);
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadow.invokePreviewCallback(frame(CODE_A));
        MediaPlayer player = activity.mPlayer;
        pass(2000);
        // The same code again, even after its sound has ended, neither makes a new player nor
        // replays the old one.
        shadow.invokePreviewCallback(frame(CODE_A));
        assertSame(player, activity.mPlayer);
        assertFalse(player.isPlaying());
    }

    @Test
    public void pauseReleasesTheCameraAndResumeScansAgain() throws Exception {
        ShadowCamera shadow = startScanning();
        // After the pause releases the camera, late frames and focus results are ignored and no
        // new focus is asked.
        controller.pause();
        assertTrue(shadow.isReleased());

        shadow.invokePreviewCallback(frame(CODE_A));
        assertEquals(View.GONE, activity.mainImage.getVisibility());
        shadow.invokeAutoFocusCallback(true, camera);
        pass(1000);
        assertFalse(shadow.hasRequestedAutoFocus());

        // Resume opens a new camera and a new preview, so the field and the shadow are fetched
        // again before scanning.
        controller.resume();
        camera = ReflectionHelpers.getField(activity, "mCamera");
        shadow = startScanning();
        shadow.invokeAutoFocusCallback(true, camera);
        pass(1000);
        assertTrue(shadow.hasRequestedAutoFocus());
        shadow.invokePreviewCallback(frame(CODE_A));
        assertEquals(View.VISIBLE, activity.mainImage.getVisibility());
    }

    @Test
    public void aboutFromTheMenuShowsUntilTapped() {
        // RoboMenu lets the activity inflate its menu without a real window.
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.about)));
        assertEquals(View.VISIBLE, activity.about_view.getVisibility());
        assertEquals(R.drawable.about, shadowOf(activity.about_view.getDrawable()).getCreatedFromResId());

        activity.about_view.performClick();
        assertEquals(View.GONE, activity.about_view.getVisibility());
    }

    @Test
    public void backTwiceWithin2000msCloses() {
        activity.mainImage.setVisibility(View.VISIBLE);
        activity.onBackPressed();
        // While a letter is showing, back only hides it and does not close the activity.
        assertEquals(View.GONE, activity.mainImage.getVisibility());
        assertFalse(activity.isFinishing());

        // A press 2000 ms after the previous one is too late to close. The next press, 1999 ms
        // later, is in time, so the window ends just under 2000 ms.
        pass(2000);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        pass(1999);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
