package com.Velvoro.Phone.X12.Camera.Pro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Picture in picture: the photo fills the picture, dimmed, and stands again at 60% in the middle
 * inside a white border. Extra "type" 1 takes it with the camera, 2 from the gallery.
 */
public class PIPActivity extends PhotoActivity {

    @Override
    protected boolean fromCamera() {
        return getIntent().getIntExtra("type", 1) == 1;
    }

    @Override
    protected Bitmap edit(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight(), border = Math.max(2, w / 60);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(photo, null, new Rect(0, 0, w, h), null);
        canvas.drawColor(0x99000000);
        Rect inner = new Rect(w / 5, h / 5, w * 4 / 5, h * 4 / 5);
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        canvas.drawRect(inner.left - border, inner.top - border, inner.right + border, inner.bottom + border, paint);
        canvas.drawBitmap(photo, null, inner, null);
        return result;
    }
}
