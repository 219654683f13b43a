/*
 * Tests photo selection for the collage. Three 40 x 30 JPEGs are written to the cache folder, and
 * a provider under the media authority reports their paths, so the grid built in setup lists
 * exactly three. Taps toggle selection, and Done shows and saves a collage. Done with nothing
 * selected only toasts a prompt.
 */
package com.Velvoro.Phone.X12.Camera.Pro.collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;

import com.Velvoro.Phone.X12.Camera.Pro.PhotoScreensTest;
import com.Velvoro.Phone.X12.Camera.Pro.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class GallerySelectionTest {

    /** The device's photos: three JPEG files in the app's cache folder. */
    public static class PhotosProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers only the external images URI, with one row per cached file holding its path.
         * Each row has one value, so MatrixCursor throws unless the projection names exactly one
         * column.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < 3; i++) {
                cursor.addRow(new Object[]{new File(getContext().getCacheDir(), i + ".jpg").getPath()});
            }
            return cursor;
        }

        /**
         * The remaining ContentProvider methods must exist but give no data.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * Rebuilt before every test, so selection never carries over.
     */
    private GallerySelection activity;
    private GridView grid;

    @Before
    public void openGallery() throws IOException {
        // The files are written before the provider and screen are set up, so every path the query
        // returns already holds a decodable JPEG.
        for (int i = 0; i < 3; i++) {
            try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), i + ".jpg"))) {
                out.write(PhotoScreensTest.jpeg(40, 30));
            }
        }
        Robolectric.setupContentProvider(PhotosProvider.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(GallerySelection.class).setup().get();
        grid = (GridView) activity.findViewById(R.id.grid);
    }

    @Test
    public void tapsSelectPhotosAndDoneShowsAndSavesTheCollage() {
        assertEquals(3, grid.getCount());
        // Taps 0, 1, 2 and then 2 again: the repeat tap clears position 2, leaving 0 and 1
        // selected.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 1, 0);
        grid.performItemClick(null, 2, 0);
        grid.performItemClick(null, 2, 0);
        assertTrue(((CustomGallery) grid.getItemAtPosition(1)).isSeleted);
        assertTrue(!((CustomGallery) grid.getItemAtPosition(2)).isSeleted);

        activity.findViewById(R.id.btn_done).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.img_photo).getVisibility());
        Bitmap collage = PhotoScreensTest.shown(activity);
        // With two photos selected, the collage must be twice as wide as it is tall, and exactly
        // one file must be scanned.
        assertEquals(2 * collage.getHeight(), collage.getWidth());
        assertEquals(1, ShadowMediaScannerConnection.getSavedPaths().size());
        assertTrue(new File(ShadowToast.getTextOfLatestToast()).length() > 0);
    }

    @Test
    public void doneWithNothingSelectedSaysSoAndSavesNothing() {
        // With an empty selection, Done must toast select_photos, scan nothing and keep the grid
        // on screen.
        activity.findViewById(R.id.btn_done).performClick();
        assertEquals(activity.getString(R.string.select_photos), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }
}
