/*
 * Takes its frame from a fresh HoardingAdapter's array, indexed by
 * HoardingGridActivity.int_selected_images.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

public class HoardingActivity extends FrameActivity
{
    @Override
    protected int frameId()
    {
        return new HoardingAdapter(this).mThumbIds[HoardingGridActivity.int_selected_images];
    }
}
