/*
 * Takes its frame from a fresh MagazineAdapter's array, indexed by
 * MagazineGridActivity.int_selected_images.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

public class MagazineActivity extends FrameActivity
{
    @Override
    protected int frameId()
    {
        return new MagazineAdapter(this).mThumbIds[MagazineGridActivity.int_selected_images];
    }
}
