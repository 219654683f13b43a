/*
 * Supplies ten magazine frame drawables by replacing, after the super constructor runs, the
 * mThumbIds array inherited from ValentineAdapter; MagazineActivity indexes this array.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

import android.content.Context;

import com.Velvoro.Phone.X12.Camera.Pro.R;

public class MagazineAdapter extends ValentineAdapter
{
    public MagazineAdapter(Context c)
    {
        super(c);
        mThumbIds = new Integer[] {
            R.drawable.m_1s, R.drawable.m_2s,
            R.drawable.m_3s, R.drawable.m_4s,
            R.drawable.m_5s, R.drawable.m_6s,
            R.drawable.m_7s, R.drawable.m_8s,
            R.drawable.m_9s, R.drawable.m_10s
        };
    }
}
