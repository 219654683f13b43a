package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.Velvoro.Phone.X12.Camera.Pro.PhotoActivity;

/**
 * A photo set into the frame that its grid picked. Extra "type" 1 takes the photo from the
 * gallery, 2 with the camera.
 */
public abstract class FrameActivity extends PhotoActivity
{
    /** The picked frame's drawable. */
    protected abstract int frameId();

    @Override
    protected boolean fromCamera()
    {
        return getIntent().getIntExtra("type", 1) == 2;
    }

    @Override
    protected Bitmap edit(Bitmap photo)
    {
        int w = photo.getWidth(), h = photo.getHeight();
        Bitmap frame = BitmapFactory.decodeResource(getResources(), frameId());
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(frame, null, new Rect(0, 0, w, h), null);
        canvas.drawBitmap(photo, null, new Rect(w / 6, h / 6, w * 5 / 6, h * 5 / 6), null);
        return result;
    }
}
