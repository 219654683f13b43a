// Stand-in for the CGE native GPU filter library, a renderer that is not rebuilt here: it loads
// the images that an effect config names through the load-image callback, then returns an
// unfiltered copy of its input.
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGENativeLibrary {

    public interface LoadImageCallback {
        Bitmap loadImage(String name, Object arg);
        void loadImageOK(Bitmap bmp, Object arg);
    }

    private static LoadImageCallback loadImageCallback;
    private static Object callbackArg;

    public static void setLoadImageCallback(LoadImageCallback callback, Object arg) {
        loadImageCallback = callback;
        callbackArg = arg;
    }

    public static Bitmap filterImage_MultipleEffects(Bitmap bmp, String config, float intensity) {
        for (String word : config.split("\\s+")) {
            if (loadImageCallback != null && (word.endsWith(".png") || word.endsWith(".jpg"))) {
                Bitmap image = loadImageCallback.loadImage(word, callbackArg);
                if (image != null) {
                    loadImageCallback.loadImageOK(image, callbackArg);
                }
            }
        }
        return bmp.copy(Bitmap.Config.ARGB_8888, false);
    }
}
