/*
 * Serves thirty drawable thumbnails from mThumbIds to an AdapterView, with count, item and view
 * each taken straight from the array by position.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Velvoro.Phone.X12.Camera.Pro.R;

public class ValentineAdapter  extends BaseAdapter
{
    private Context mContext;
    

    public ValentineAdapter(Context c)
    {
        mContext = c;
    }

    public int getCount() 
    {
        return mThumbIds.length;
    }

    public Object getItem(int position)
    {
        return mThumbIds[position];
    }

    public long getItemId(int position) 
    {
        // Every item reports id 0, so ids cannot tell items apart and callers must rely on
        // position.
        return 0;
    }

    // create a new ImageView for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) 
    {
        // convertView is not reused, so each call allocates a fresh view; no layout params or
        // scale type are set, which leaves both to ImageView and parent defaults.
        ImageView imageView = new ImageView(mContext);
        imageView.setImageResource(mThumbIds[position]);
        
        return imageView;
    }

    /**
     * Array order is display order: position 0 shows v_1s and position 29 shows v_30s. getCount
     * returns 30, and any position outside 0 to 29 throws ArrayIndexOutOfBoundsException in
     * getItem or getView.
     */
    public Integer[] mThumbIds = { 
    	
        R.drawable.v_1s, R.drawable.v_2s,
        R.drawable.v_3s, R.drawable.v_4s,
        R.drawable.v_5s, R.drawable.v_6s,
        R.drawable.v_7s, R.drawable.v_8s,
        R.drawable.v_9s, R.drawable.v_10s,
        R.drawable.v_11s, R.drawable.v_12s,
        R.drawable.v_13s, R.drawable.v_14s,
        R.drawable.v_15s, R.drawable.v_16s,
        R.drawable.v_17s, R.drawable.v_18s,
        R.drawable.v_19s, R.drawable.v_20s,
        R.drawable.v_21s, R.drawable.v_22s,
        R.drawable.v_23s, R.drawable.v_24s,
        R.drawable.v_25s, R.drawable.v_26s,
        R.drawable.v_27s, R.drawable.v_28s,
        R.drawable.v_29s, R.drawable.v_30s
    };
    
}
