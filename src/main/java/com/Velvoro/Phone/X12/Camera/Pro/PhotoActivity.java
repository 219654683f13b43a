package com.Velvoro.Phone.X12.Camera.Pro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Base of every photo screen: takes a photo with the camera or picks one from the gallery, shows
 * what the screen's own edit makes of it, and saves that with the Save button.
 */
public abstract class PhotoActivity extends Activity {

    private static final int REQUEST_CAMERA = 1, REQUEST_GALLERY = 2;
    private ImageView img_photo;
    private Bitmap bmp_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_screen);
        img_photo = (ImageView) findViewById(R.id.img_photo);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FileUtils.saveImage(PhotoActivity.this, bmp_result);
            }
        });
        if (fromCamera()) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
        }
    }

    /** True when the photo comes from the camera, false for the gallery. */
    protected abstract boolean fromCamera();

    /** This screen's edit of the photo. */
    protected abstract Bitmap edit(Bitmap photo);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        Bitmap photo;
        if (requestCode == REQUEST_CAMERA) {
            photo = (Bitmap) data.getExtras().get("data");
        } else {
            try (InputStream is = getContentResolver().openInputStream(data.getData())) {
                photo = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                finish();
                return;
            }
        }
        showResult(edit(photo));
    }

    protected void showResult(Bitmap bitmap) {
        bmp_result = bitmap;
        img_photo.setImageBitmap(bitmap);
    }
}
