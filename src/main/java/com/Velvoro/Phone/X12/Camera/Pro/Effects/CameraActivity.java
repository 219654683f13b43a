package com.Velvoro.Phone.X12.Camera.Pro.Effects;

/**
 * The effects screen fed by the camera.
 */
public class CameraActivity extends ImageActivity {

    @Override
    protected boolean fromCamera() {
        return true;
    }
}
