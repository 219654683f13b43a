package com.Velvoro.Phone.X12.Camera.Pro;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;

/**
 * The photo clipped to a circle. Extra "type" 1 takes it with the camera, 2 from the gallery.
 */
public class ShapeActivity extends PIPActivity {

    @Override
    protected Bitmap edit(Bitmap photo) {
        int w = photo.getWidth(), h = photo.getHeight();
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Path circle = new Path();
        circle.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        canvas.drawBitmap(photo, 0, 0, null);
        return result;
    }
}
