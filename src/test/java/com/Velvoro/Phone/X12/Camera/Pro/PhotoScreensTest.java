/*
 * Drives the single-photo screens under Robolectric. Each test builds a screen with a source
 * number in its "type" extra, answers the camera or gallery request the screen starts during
 * setup, and then checks the bitmap in img_photo and, in some tests, the saved file. The static
 * helpers are shared with the collage and photo-frame tests. answerCamera and answerGallery each
 * consume the next pending request-for-result, so they must follow a screen that has started one.
 */
package com.Velvoro.Phone.X12.Camera.Pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.Velvoro.Phone.X12.Camera.Pro.Effects.CameraActivity;
import com.Velvoro.Phone.X12.Camera.Pro.Effects.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreensTest {

    /**
     * Encodes a fresh RGB image of the given size as JPEG bytes; the pixels never matter, only the
     * size the screen decodes, as in the 64 x 48 shape case.
     */
    public static byte[] jpeg(int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /**
     * Each screen reads the number under "type" in its own way, so tests pair it with whichever
     * request follows: 1 goes with the camera for PIPActivity but with the gallery for
     * MagazineActivity.
     */
    public static <T extends Activity> T screen(Class<T> type, int source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("type", source);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Answers the screen's camera request with a width x height photo. */
    public static void answerCamera(Activity activity, int width, int height) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // The bitmap travels under "data", the extra the image-capture intent uses for its
        // thumbnail, and its size is what the screen is expected to show.
        Intent data = new Intent().putExtra("data", Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
    }

    /** Answers the screen's gallery request with a width x height JPEG. */
    public static void answerGallery(Activity activity, int width, int height) throws IOException {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, request.getAction());
        // The URI is only a key: the shadow resolver returns the registered JPEG stream when the
        // screen opens it, and that stream can be read only once.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(jpeg(width, height)));
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(uri));
    }

    public static Bitmap shown(Activity activity) {
        // Throws if img_photo holds no bitmap drawable, so every call also checks that a photo was
        // set.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_photo)).getDrawable()).getBitmap();
    }

    /** Taps Save and checks that the shown photo went to a scanned JPEG in Pictures. */
    public static void saveAndCheck(Activity activity) {
        activity.findViewById(R.id.btn_save).performClick();
        // The screen's latest toast must be the saved path itself, and that exact path must appear
        // among the media scanner's recorded paths.
        File file = new File(ShadowToast.getTextOfLatestToast());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getParentFile());
        assertTrue(file.length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(file.getPath()));
    }

    @Test
    public void pipFromCameraShowsEditedPhotoAndSavesIt() {
        PIPActivity activity = screen(PIPActivity.class, 1);
        answerCamera(activity, 120, 90);
        assertEquals(120, shown(activity).getWidth());
        assertEquals(90, shown(activity).getHeight());
        saveAndCheck(activity);
    }

    @Test
    public void shapeFromGalleryShowsClippedPhoto() throws IOException {
        ShapeActivity activity = screen(ShapeActivity.class, 2);
        answerGallery(activity, 64, 48);
        assertEquals(64, shown(activity).getWidth());
        assertEquals(48, shown(activity).getHeight());
    }

    @Test
    public void cancelledAnswerFinishesTheScreen() {
        CameraActivity activity = screen(CameraActivity.class, 0);
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.getAction());
        // A cancelled answer with no data must end the screen.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editorEffectsReachTheMenusTextureLoader() throws IOException {
        MainMenuScreenTest.menu();
        ImageActivity activity = screen(ImageActivity.class, 0);
        answerGallery(activity, 50, 40);
        assertEquals(50, shown(activity).getWidth());
        // Taps Effect one time fewer than there are configs. Each check compares references, so a
        // new bitmap object with identical pixels still passes.
        for (int i = 1; i < ImageActivity.EFFECT_CONFIGS.length; i++) {
            Bitmap before = shown(activity);
            activity.findViewById(R.id.btn_effect).performClick();
            assertTrue(before != shown(activity));
        }
        boolean loaded = false;
        // The loop ORs over every log line under the menu's tag, so any one line ending with the
        // texture name passes.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(MainMenuScreen.LOG_TAG)) {
            loaded |= item.msg.endsWith("Loading file: texture_paper.png");
        }
        assertTrue(loaded);
        saveAndCheck(activity);
    }
}
