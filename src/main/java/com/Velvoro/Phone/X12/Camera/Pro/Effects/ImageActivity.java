/*
 * Shows a picked photo through one CGE effect config at a time, and the Effect button steps
 * through EFFECT_CONFIGS. PhotoActivity calls edit with each new photo and then passes its output
 * to showResult. edit keeps the unfiltered photo in bmp_photo, so every tap refilters that
 * original and never the last result. Here the photo comes from the gallery; the CameraActivity
 * subclass takes it from the camera.
 */
package com.Velvoro.Phone.X12.Camera.Pro.Effects;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.Velvoro.Phone.X12.Camera.Pro.PhotoActivity;
import com.Velvoro.Phone.X12.Camera.Pro.R;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Photo editor: a gallery photo with one CGE effect at a time; the Effect button shows the next.
 */
public class ImageActivity extends PhotoActivity {

    /** The last config blends a texture image from the assets. */
    public static final String[] EFFECT_CONFIGS = {
            "@adjust saturation 0",
            "@adjust brightness 0.25 @adjust contrast 1.3",
            "@curve RGB(0, 0)(128, 150)(255, 255)",
            "@blend ol texture_paper.png 80",
    };
    private Bitmap bmp_photo;
    private int int_effect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View btn_effect = findViewById(R.id.btn_effect);
        btn_effect.setVisibility(View.VISIBLE);
        btn_effect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With four configs, index 3 wraps back to 0, so taps cycle through every effect.
                int_effect = (int_effect + 1) % EFFECT_CONFIGS.length;
                showResult(edit(bmp_photo));
            }
        });
    }

    @Override
    protected boolean fromCamera() {
        return false;
    }

    @Override
    protected Bitmap edit(Bitmap photo) {
        bmp_photo = photo;
        return CGENativeLibrary.filterImage_MultipleEffects(photo, EFFECT_CONFIGS[int_effect], 1.0f);
    }
}
