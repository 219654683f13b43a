/*
 * Takes its frame from a fresh ValentineAdapter's mThumbIds, indexed by
 * ValentineGridActivity.int_selected_images.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

public class ValentineActivity extends FrameActivity
{
    @Override
    protected int frameId()
    {
        return new ValentineAdapter(this).mThumbIds[ValentineGridActivity.int_selected_images];
    }
}
