/*
 * Drives MainMenuScreen under Robolectric and checks its start-up permission request and banner.
 * It also checks the camera/gallery dialog, which opens PIPActivity with type 1 for the camera and
 * 2 for the gallery. The feature and store buttons, back and the image-loading callback are
 * checked as well. The static helpers build the screen with chosen permissions, answer or inspect
 * its newest permission request, tap a dialog picture and read the next started intent. Granted
 * permissions live on the shared application shadow and add up across menu calls within one test,
 * so later steps deny whatever must be missing before they build a new screen.
 */
package com.Velvoro.Phone.X12.Camera.Pro;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import com.Velvoro.Phone.X12.Camera.Pro.Effects.CameraActivity;
import com.Velvoro.Phone.X12.Camera.Pro.Effects.ImageActivity;
import com.Velvoro.Phone.X12.Camera.Pro.collage.GallerySelection;
import com.Velvoro.Phone.X12.Camera.Pro.photoframe.PFCategory;
import com.inmobi.ads.InMobiBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {

    /**
     * setup runs onCreate, so the grants have to be in place first; the start-up request is made
     * during that call.
     */
    public static MainMenuScreen menu(String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(MainMenuScreen.class).setup().get();
    }

    /**
     * Codes as asserted below: 2 for the start-up request for both permissions, 0 for the camera,
     * 1 for storage.
     */
    public static int requestCode(Activity activity) {
        return shadowOf(activity).getLastRequestedPermission().requestCode;
    }

    /** Answers the newest permission request as the system does when the user grants all of it. */
    public static void grantLastRequest(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A new int array holds only zeros, and PERMISSION_GRANTED is 0, so each requested
        // permission reads as granted.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
    }

    /** Taps the camera (true) or gallery picture of the newest camera/gallery dialog. */
    public static void choose(boolean camera) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(camera ? R.id.dialog_img_camera : R.id.dialog_img_gallery).performClick();
    }

    /** The class and "type" of the next started activity, as "Class type". */
    public static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // The short class name is relative to the package, such as .PIPActivity; a missing extra
        // reads as 0.
        return intent.getComponent().getShortClassName() + " " + intent.getIntExtra("type", 0);
    }

    @Test
    public void opensWithBannersAndAsksForBothPermissions() {
        MainMenuScreen activity = menu();
        ViewGroup banner = (ViewGroup) activity.findViewById(R.id.inmobi_banner);
        assertTrue(banner.getChildAt(0) instanceof InMobiBanner);
        // With nothing granted, onCreate asks for both permissions under code 2.
        assertEquals(2, requestCode(activity));
    }

    @Test
    public void grantingTheStartRequestOpensNothingUntilAFeatureIsChosen() {
        MainMenuScreen activity = menu(WRITE_EXTERNAL_STORAGE);
        grantLastRequest(activity);
        // The newest started intent is the permission prompt, which has no component.
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        activity.findViewById(R.id.btn_pip).performClick();
        choose(true);
        // The camera picture opens PIPActivity with type 1, the reverse of the frame screens,
        // where the camera is type 2.
        assertEquals(".PIPActivity 1", started(activity));

        // The earlier storage grant persists on the application, so it is denied before building a
        // screen that holds only the camera.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        activity = menu(CAMERA);
        grantLastRequest(activity);
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void pipDialogOpensCameraOrGallery() {
        MainMenuScreen activity = menu(CAMERA, WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_pip).performClick();
        choose(true);
        assertEquals(".PIPActivity 1", started(activity));
        activity.findViewById(R.id.btn_pip).performClick();
        choose(false);
        assertEquals(".PIPActivity 2", started(activity));
    }

    @Test
    public void missingPermissionIsAskedAndItsResultOpensPip() {
        // A single result of 0, meaning granted, reused for each one-permission answer below.
        int[] granted = {0};
        MainMenuScreen activity = menu(WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_pip).performClick();
        choose(true);
        // Storage is held but the camera is not, so the camera tap asks for the camera alone,
        // under code 0.
        assertEquals(0, requestCode(activity));
        activity.onRequestPermissionsResult(0, new String[]{CAMERA}, granted);
        assertEquals(".PIPActivity 1", started(activity));

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE);
        activity = menu(CAMERA);
        activity.findViewById(R.id.btn_pip).performClick();
        choose(true);
        // With only the camera held, the camera tap asks for storage, and the code-1 grant
        // remembers the camera route and opens type 1.
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, granted);
        assertEquals(".PIPActivity 1", started(activity));

        activity = menu(CAMERA);
        activity.findViewById(R.id.btn_pip).performClick();
        choose(false);
        // The gallery tap with storage missing asks under code 1, and its grant opens the gallery
        // route, type 2.
        assertEquals(1, requestCode(activity));
        activity.onRequestPermissionsResult(1, new String[]{WRITE_EXTERNAL_STORAGE}, granted);
        assertEquals(".PIPActivity 2", started(activity));

        // Camera capture needs storage too: a granted camera opens nothing, the next tap asks for storage.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(CAMERA);
        activity = menu();
        // Both denied at start, since -1 is PERMISSION_DENIED, so both cached flags end false.
        activity.onRequestPermissionsResult(2, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, new int[]{-1, -1});
        activity.findViewById(R.id.btn_pip).performClick();
        choose(true);
        grantLastRequest(activity);
        assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
        activity.findViewById(R.id.btn_pip).performClick();
        choose(true);
        // The camera flag is now set, so the same tap goes on to the storage request.
        assertEquals(1, requestCode(activity));
        grantLastRequest(activity);
        assertEquals(".PIPActivity 1", started(activity));
    }

    @Test
    public void bothPermissionsGrantedByCodeTwoLetTheDialogOpenPip() {
        MainMenuScreen activity = menu();
        // Granted results under code 2 set both flags, and the dialog then opens the camera route
        // even though the application shadow was granted nothing.
        activity.onRequestPermissionsResult(2, new String[]{CAMERA, WRITE_EXTERNAL_STORAGE}, new int[]{0, 0});
        activity.findViewById(R.id.btn_pip).performClick();
        choose(true);
        assertEquals(".PIPActivity 1", started(activity));
    }

    @Test
    public void featureButtonsOpenTheirScreensAndLogTheCategory() {
        MainMenuScreen activity = menu(CAMERA, WRITE_EXTERNAL_STORAGE);
        // Buttons and expected screens are paired by index: the editor opens ImageActivity and the
        // shapes button opens CameraActivity.
        int[] buttons = {R.id.btn_editor, R.id.btn_shapes, R.id.btn_collage, R.id.btn_pf};
        Class<?>[] screens = {ImageActivity.class, CameraActivity.class, GallerySelection.class, PFCategory.class};
        for (int i = 0; i < buttons.length; i++) {
            // Cleared before each tap, so the log checks see only that tap's events.
            ShadowLog.clear();
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            // Both analytics tags have to log the category event; only a substring of each message
            // is matched.
            assertTrue(logged("FirebaseAnalytics", "category category_name="));
            assertTrue(logged("FlurryAgent", "category {category_name="));
        }
    }

    /**
     * True when any message logged under the tag contains the text.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void rateAndMoreOpenStorePages() {
        MainMenuScreen activity = menu(CAMERA, WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a market link with ACTION_VIEW, and More opens an https page.
        assertEquals("market", rate.getData().getScheme());
        activity.findViewById(R.id.btn_more).performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().startsWith("https://"));
    }

    @Test
    public void backFinishesWhenNoAdIsReady() {
        MainMenuScreen activity = menu(CAMERA, WRITE_EXTERNAL_STORAGE);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loadImageCallbackReturnsAssetsAndRecyclesThem() {
        MainMenuScreen activity = menu(CAMERA, WRITE_EXTERNAL_STORAGE);
        // loadImage reads the named file from the assets, loadImageOK recycles the bitmap it is
        // handed, and an unknown name yields null.
        Bitmap texture = activity.mLoadImageCallback.loadImage("texture_paper.png", null);
        assertNotNull(texture);
        activity.mLoadImageCallback.loadImageOK(texture, null);
        assertTrue(texture.isRecycled());
        assertNull(activity.mLoadImageCallback.loadImage("missing.png", null));
    }
}
