/*
 * Plain holder pairing a path string with a selection flag that starts false.
 */
package com.Velvoro.Phone.X12.Camera.Pro.collage;

public class CustomGallery {

    public String sdcardPath;

    public boolean isSeleted = false;

}
