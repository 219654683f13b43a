/*
 * Lists every image path the media store returns as a grid of thumbnails and keeps a selected flag
 * on each CustomGallery item. A tap flips that flag and redraws the grid. Done gathers the flagged
 * paths in list order and draws them into a white two-column collage of square cells. It then
 * swaps the grid for the collage view and saves the collage through FileUtils.saveImage. With
 * nothing selected, Done only shows a hint.
 */
package com.Velvoro.Phone.X12.Camera.Pro.collage;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.Velvoro.Phone.X12.Camera.Pro.FileUtils;
import com.Velvoro.Phone.X12.Camera.Pro.R;

import java.util.ArrayList;

/**
 * Collage: the device's photos in a grid, where a tap selects or deselects one. Done draws the
 * selected photos into one collage, two to a row, shows it and saves it.
 */
public class GallerySelection extends Activity {

    /**
     * Side in pixels of each collage cell, so the collage is always two cells, 800 pixels, wide.
     */
    private static final int CELL_SIZE = 400;
    private final ArrayList<CustomGallery> list_gallery = new ArrayList<CustomGallery>();
    private GridView grid;
    private ImageView img_collage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gallery_selection);
        grid = (GridView) findViewById(R.id.grid);
        img_collage = (ImageView) findViewById(R.id.img_photo);

        // Only the DATA column is requested, so column 0 is each image's file path; a null cursor
        // leaves the grid empty.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CustomGallery item = new CustomGallery();
                item.sdcardPath = cursor.getString(0);
                list_gallery.add(item);
            }
            cursor.close();
        }

        final GalleryAdapter adapter = new GalleryAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CustomGallery item = list_gallery.get(position);
                // notifyDataSetChanged makes getView run again, which repaints the tapped cell's
                // background from the new flag.
                item.isSeleted = !item.isSeleted;
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                makeCollage();
            }
        });
    }

    private void makeCollage() {
        ArrayList<String> selected = new ArrayList<String>();
        for (CustomGallery item : list_gallery) {
            if (item.isSeleted) {
                selected.add(item.sdcardPath);
            }
        }
        // Returning here, before any bitmap is built, means an empty selection never asks for a
        // zero-height collage.
        if (selected.isEmpty()) {
            Toast.makeText(this, R.string.select_photos, Toast.LENGTH_SHORT).show();
            return;
        }
        // Rounds up: three photos give two rows, an 800 by 800 collage whose last cell stays
        // white.
        int rows = (selected.size() + 1) / 2;
        Bitmap collage = Bitmap.createBitmap(2 * CELL_SIZE, rows * CELL_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(collage);
        canvas.drawColor(Color.WHITE);
        for (int i = 0; i < selected.size(); i++) {
            Bitmap photo = BitmapFactory.decodeFile(selected.get(i));
            // Even indexes go in the left column and odd ones in the right; index 3 lands at left
            // 400, top 400.
            int left = (i % 2) * CELL_SIZE, top = (i / 2) * CELL_SIZE;
            // The whole photo is scaled into the square cell, so its aspect ratio is not kept.
            canvas.drawBitmap(photo, null, new Rect(left, top, left + CELL_SIZE, top + CELL_SIZE), null);
        }
        img_collage.setImageBitmap(collage);
        img_collage.setVisibility(View.VISIBLE);
        grid.setVisibility(View.GONE);
        FileUtils.saveImage(this, collage);
    }

    /** One small thumbnail a photo; a selected one stands on a coloured ground. */
    private class GalleryAdapter extends BaseAdapter {

        public int getCount() {
            return list_gallery.size();
        }

        public Object getItem(int position) {
            return list_gallery.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds a fresh ImageView and decodes the file on every call without reusing convertView;
         * inSampleSize 4 decodes at a quarter of the width and height.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            CustomGallery item = list_gallery.get(position);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 4;
            ImageView imageView = new ImageView(GallerySelection.this);
            imageView.setImageBitmap(BitmapFactory.decodeFile(item.sdcardPath, options));
            imageView.setPadding(8, 8, 8, 8);
            // The opaque blue ground shows through the 8-pixel padding and frames each selected
            // thumbnail.
            imageView.setBackgroundColor(item.isSeleted ? 0xFF2196F3 : Color.TRANSPARENT);
            return imageView;
        }
    }
}
