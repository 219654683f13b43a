/*
 * Tests the photo-frame flow. The category screen opens three frame grids, and a tapped frame plus
 * a chosen source opens that frame's screen, which shows and saves the answered photo. The grids
 * also react to permission results. Helpers from MainMenuScreenTest pick the source and grant
 * requests; as the expected strings show, started reports a class name and a number. Throughout,
 * choose(true) is followed by 2 and choose(false) by 1. Grants live on the shared application
 * shadow, so each case sets its own before building a grid.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.Velvoro.Phone.X12.Camera.Pro.MainMenuScreenTest.choose;
import static com.Velvoro.Phone.X12.Camera.Pro.MainMenuScreenTest.grantLastRequest;
import static com.Velvoro.Phone.X12.Camera.Pro.MainMenuScreenTest.requestCode;
import static com.Velvoro.Phone.X12.Camera.Pro.MainMenuScreenTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.Velvoro.Phone.X12.Camera.Pro.PhotoScreensTest;
import com.Velvoro.Phone.X12.Camera.Pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class PhotoFrameTest {

    /**
     * Grants are given before building because the grid checks them during setup. They add to
     * earlier grants, so a caller that wants fewer must deny first.
     */
    static <T extends Activity> T grid(Class<T> type, String... granted) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(granted);
        return Robolectric.buildActivity(type).setup().get();
    }

    static void tapFrame(Activity activity, int position) {
        GridView grid = (GridView) activity.findViewById(R.id.grid);
        // Fires the grid's item click for a position, with no view and id 0.
        grid.performItemClick(null, position, 0);
    }

    @Test
    public void categoryButtonsOpenTheThreeGrids() {
        PFCategory activity = Robolectric.buildActivity(PFCategory.class).setup().get();
        int[] buttons = {R.id.ll_one, R.id.ll_two, R.id.ll_three};
        String[] grids = {".photoframe.ValentineGridActivity", ".photoframe.MagazineGridActivity", ".photoframe.HoardingGridActivity"};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            // Each button must start its own grid with number 0.
            assertEquals(grids[i] + " 0", started(activity));
        }
    }

    @Test
    public void tappedFrameOpensItsScreenWithTheChosenSource() {
        ValentineGridActivity valentine = grid(ValentineGridActivity.class, CAMERA, WRITE_EXTERNAL_STORAGE);
        // The Valentine grid lists 30 frames and the Hoarding grid 10, so tapping 9 there hits the
        // last frame.
        assertEquals(30, ((GridView) valentine.findViewById(R.id.grid)).getCount());
        tapFrame(valentine, 3);
        choose(true);
        assertEquals(".photoframe.ValentineActivity 2", started(valentine));
        // The tapped position lands in the static int_selected_images. The frame-screen test below
        // sets that field directly to pick a frame.
        assertEquals(3, ValentineGridActivity.int_selected_images);

        HoardingGridActivity hoarding = grid(HoardingGridActivity.class);
        assertEquals(10, ((GridView) hoarding.findViewById(R.id.grid)).getCount());
        tapFrame(hoarding, 9);
        choose(false);
        assertEquals(".photoframe.HoardingActivity 1", started(hoarding));
        assertEquals(9, HoardingGridActivity.int_selected_images);
    }

    @Test
    public void frameScreenShowsThePhotoInTheFrameAndSavesIt() throws IOException {
        // Set before the screen is built: position 9 must select the m_10s frame.
        MagazineGridActivity.int_selected_images = 9;
        MagazineActivity gallery = PhotoScreensTest.screen(MagazineActivity.class, 1);
        assertEquals(R.drawable.m_10s, gallery.frameId());
        // Given 1, this screen answers a gallery request, while ValentineActivity given 2 answers
        // a camera request.
        PhotoScreensTest.answerGallery(gallery, 80, 60);
        assertEquals(80, PhotoScreensTest.shown(gallery).getWidth());
        PhotoScreensTest.saveAndCheck(gallery);

        ValentineActivity camera = PhotoScreensTest.screen(ValentineActivity.class, 2);
        PhotoScreensTest.answerCamera(camera, 70, 50);
        assertEquals(50, PhotoScreensTest.shown(camera).getHeight());
    }

    @Test
    public void gridPermissionResultsOpenTheChosenSource() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Class<?>[] grids = {ValentineGridActivity.class, MagazineGridActivity.class, HoardingGridActivity.class};
        for (Class<?> grid : grids) {
            Class<? extends Activity> type = grid.asSubclass(Activity.class);
            // Removing "Grid" gives the frame screen, e.g. ValentineGridActivity gives
            // ".photoframe.ValentineActivity " with the number appended.
            String screen = ".photoframe." + type.getSimpleName().replace("Grid", "") + " ";
            // Denying first undoes grants left by the previous grid type.
            app.denyPermissions(CAMERA, WRITE_EXTERNAL_STORAGE);
            Activity activity = grid(type);
            // With nothing granted, the grid asks for permissions on start with request code 2.
            assertEquals(2, requestCode(activity));
            tapFrame(activity, 0);
            choose(true);
            grantLastRequest(activity);
            // The first tap, choice and grant ends with a started intent that has no component;
            // only the second round opens the frame screen.
            assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
            tapFrame(activity, 0);
            choose(true);
            grantLastRequest(activity);
            assertEquals(screen + 2, started(activity));

            // With storage granted but not camera, source 1 opens at once and source 2 waits for a
            // grant.
            activity = grid(type, WRITE_EXTERNAL_STORAGE);
            tapFrame(activity, 0);
            choose(false);
            assertEquals(screen + 1, started(activity));
            tapFrame(activity, 0);
            choose(true);
            grantLastRequest(activity);
            assertEquals(screen + 2, started(activity));

            // With camera granted and storage denied, source 1 needs a grant, after which source 2
            // opens without one.
            app.denyPermissions(WRITE_EXTERNAL_STORAGE);
            activity = grid(type, CAMERA);
            tapFrame(activity, 0);
            choose(false);
            grantLastRequest(activity);
            assertEquals(screen + 1, started(activity));
            tapFrame(activity, 0);
            choose(true);
            assertEquals(screen + 2, started(activity));

            // The start request only records what was granted.
            activity = grid(type, CAMERA);
            // Granting right after start opens no frame screen, and a later tap with source 2 then
            // opens directly.
            grantLastRequest(activity);
            assertNull(shadowOf(activity).getNextStartedActivity().getComponent());
            tapFrame(activity, 0);
            choose(true);
            assertEquals(screen + 2, started(activity));
        }
    }
}
