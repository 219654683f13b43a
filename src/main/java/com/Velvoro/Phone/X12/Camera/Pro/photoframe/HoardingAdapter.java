/*
 * Supplies ten hoarding frame drawables by replacing, after the super constructor runs, the
 * mThumbIds array inherited from ValentineAdapter; HoardingActivity indexes this array.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

import android.content.Context;

import com.Velvoro.Phone.X12.Camera.Pro.R;

public class HoardingAdapter extends ValentineAdapter
{
    public HoardingAdapter(Context c)
    {
        super(c);
        mThumbIds = new Integer[] {
            R.drawable.h_1s, R.drawable.h_2s,
            R.drawable.h_3s, R.drawable.h_4s,
            R.drawable.h_5s, R.drawable.h_6s,
            R.drawable.h_7s, R.drawable.h_8s,
            R.drawable.h_9s, R.drawable.h_10s
        };
    }
}
