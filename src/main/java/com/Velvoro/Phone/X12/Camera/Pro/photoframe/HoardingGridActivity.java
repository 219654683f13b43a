/*
 * Shows a grid of hoarding frame thumbnails. Tapping one records its position and opens a dialog
 * offering camera or gallery, and each choice starts HoardingActivity with an int "type" extra: 2
 * for camera, 1 for gallery. Launching is gated by two cached flags, camera_permission and
 * storage_permission, which initControls seeds from the current grant state and
 * onRequestPermissionsResult updates. Request code 2 is the startup request for both permissions,
 * code 0 asks for camera only and code 1 for storage only, and int_camera records which button
 * asked for storage so the result handler can resume the right launch.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Velvoro.Phone.X12.Camera.Pro.InMobi.Constants;
import com.Velvoro.Phone.X12.Camera.Pro.InMobi.PlacementId;
import com.Velvoro.Phone.X12.Camera.Pro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.ads.InMobiBanner;

public class HoardingGridActivity extends Activity
{
    private GridView grid;
    private AdView adView;
    private Typeface font;
    /**
     * Cached CAMERA grant state read by the dialog buttons. It is updated only in initControls and
     * onRequestPermissionsResult, so the buttons act on the last known state rather than asking
     * the system each time.
     */
    private boolean camera_permission=false;
    /**
     * Same role as camera_permission, but for WRITE_EXTERNAL_STORAGE; the gallery needs only this
     * flag, while the camera needs both.
     */
    private boolean storage_permission=false;
    /**
     * Set to 1 by the camera button and to 0 by the gallery button just before a storage-only
     * request (code 1), so the code-1 result starts type 2 or type 1; it is reset to 0 after the
     * camera path runs.
     */
    private int int_camera=0;
    /**
     * Position of the last tapped grid cell, overwritten on every tap; public and static, so other
     * classes can read it and every instance of this activity shares it.
     */
    public static int int_selected_images=0;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
    	// The layout must be inflated first because initControls and loadAds look up their views
    	// in it with findViewById.
    	setContentView(R.layout.grid_frames);
		initControls();
		loadAds();
    }
    
    /**
     * Loads the Google Mobile Ads banner from the layout with a default request, then builds and
     * loads the InMobi banner.
     */
    private void loadAds()
    {
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        InmobiAds();
    }

    private void InmobiAds(){

        InMobiBanner bannerAd = new InMobiBanner(this, PlacementId.YOUR_BANNER_PLACEMENT_ID );
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.inmobi_banner);

        //Get the density of the screen
        float density = getResources().getDisplayMetrics().density;
        // Converts the dp size from Constants to pixels: at density 2.0 the banner is 640 by 100
        // px, at 1.5 it is 480 by 75, and the int cast drops any fraction.
        RelativeLayout.LayoutParams bannerLp = new RelativeLayout.LayoutParams((int) (Constants.BANNER_WIDTH * density),
                (int) (Constants.BANNER_HEIGHT * density));
        adContainer.addView(bannerAd, bannerLp);

        bannerAd.load();
    }

    private void initControls()
    {
       
		grid = (GridView)findViewById(R.id.grid);		
		grid.setAdapter(new HoardingAdapter(this));		
		grid.setOnItemClickListener(new OnItemClickListener() 
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) 
			{
				// The position is stored before the dialog opens, so the chosen frame is known
				// whichever button is pressed later.
				int_selected_images=position;
				CameraDialog(HoardingGridActivity.this);
			}
        });
		
		// Every missing-permission case asks for both permissions in one code-2 request, in the
		// fixed order CAMERA then WRITE_EXTERNAL_STORAGE; the code-2 handler relies on that order
		// to map result index 0 and 1. The flags are seeded here because the request returns at
		// once and its results arrive later in onRequestPermissionsResult.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
         != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
         != PackageManager.PERMISSION_GRANTED) 
		{
			camera_permission=false;
			storage_permission=false;
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);

        }
		else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                 != PackageManager.PERMISSION_GRANTED) 
		{
			camera_permission=false;
			storage_permission=true;
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
		else if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                 != PackageManager.PERMISSION_GRANTED) 
		{
			camera_permission=true;
			storage_permission=false;
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }
	    else
	    {
            // Both permissions are already granted, so no request is made and both buttons can
            // launch directly.
            camera_permission=true;
            storage_permission=true;
	    }
    		
	}
    
    private void CameraDialog(Context ctx)
    {
		// A new dialog is built on every tap, and the typeface is loaded from assets each time
		// because font is assigned only here in this class.
		final Dialog dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.camera_dialog);
		// Transparent window background, so only the camera_dialog layout's own drawing shows.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));	
		font=Typeface.createFromAsset(getResources().getAssets(), "fonts_res/f7.ttf");
		TextView txt_title=(TextView)dialog.findViewById(R.id.txt_header);
		txt_title.setTypeface(font);
			
		ImageView img_cam=(ImageView)dialog.findViewById(R.id.dialog_img_camera);
		ImageView img_gallery=(ImageView)dialog.findViewById(R.id.dialog_img_gallery);
			
		img_cam.setOnClickListener(new OnClickListener() 
		{				
		    @Override
		    public void onClick(View v) 
		    {
		    	// The camera needs both flags. Example: camera true and storage false skip the
		    	// first two branches, set int_camera to 1 and ask for storage with code 1; a grant
		    	// there then starts type 2.
		    	if(camera_permission==true && storage_permission==true)
		    	{
		    		Intent i=new Intent(HoardingGridActivity.this,HoardingActivity.class);
		    		i.putExtra("type", 2);
		    		startActivity(i);
		    	}
		    	else if(camera_permission==false)
		    	{
		    		// If the system already reports CAMERA as granted while the cached flag is
		    		// false, no request is sent and nothing launches on this tap.
		    		if (ContextCompat.checkSelfPermission(HoardingGridActivity.this, Manifest.permission.CAMERA)
			         != PackageManager.PERMISSION_GRANTED) 
		    		{
						ActivityCompat.requestPermissions(HoardingGridActivity.this, new String[]{Manifest.permission.CAMERA},0);
		            }
				}
		    	else if(storage_permission==false)
		    	{
		    		int_camera=1;
		    		if (ContextCompat.checkSelfPermission(HoardingGridActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
			         != PackageManager.PERMISSION_GRANTED) 
		    		{
						ActivityCompat.requestPermissions(HoardingGridActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
		            }
				}
		    	// Reached from every branch, so the dialog closes whether a launch, a request or
		    	// nothing happened.
		    	dialog.dismiss();
		    	
		    }
		});
			
		img_gallery.setOnClickListener(new OnClickListener() 
		{				
		        @Override
		        public void onClick(View v) 
		        {
		        	// The gallery depends only on storage; otherwise int_camera is cleared so that
		        	// a later code-1 grant opens type 1.
		        	if(storage_permission==true)
		        	{
		        		Intent i=new Intent(HoardingGridActivity.this,HoardingActivity.class);
		        		i.putExtra("type", 1);
		        		startActivity(i); 
		        	}
		        	else
		        	{
			    		int_camera=0;
		    			if (ContextCompat.checkSelfPermission(HoardingGridActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
				         != PackageManager.PERMISSION_GRANTED) 
		    			{
							ActivityCompat.requestPermissions(HoardingGridActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},1);
			            }
					}
		        	
		        	dialog.dismiss();
		        }
		});
		dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) 
    {
		// Code 0 asked for CAMERA alone, so only index 0 is read. A grant launches the camera
		// screen only if storage is already flagged; a denial or an empty array leaves the flags
		// unchanged.
		if(requestCode==0)
        {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
            {
            	camera_permission=true;
            	if(storage_permission==true)
            	{
            		Intent i=new Intent(this,HoardingActivity.class);
            		i.putExtra("type", 2);
            		startActivity(i);
            	}
            } 
        }
        else if(requestCode==1)
        {
        	if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) 
            {
        		storage_permission=true;
        		
        		// Resumes the launch that was waiting for storage: 0 means the gallery button
        		// asked, 1 means the camera button did.
        		if(int_camera==0)
        		{
        			Intent i=new Intent(this,HoardingActivity.class);
    	        	i.putExtra("type", 1);
    	        	startActivity(i);
        		}
        		else if(int_camera==1)
        		{
        			// Cleared so a later storage grant that does not come from a camera tap opens
        			// the gallery.
        			int_camera=0;
        			Intent i=new Intent(this,HoardingActivity.class);
    	        	i.putExtra("type", 2);
    	        	startActivity(i);
        		}
            }
               
        }
        else if(requestCode==2)
        {
        	// Code 2 is the startup request, so its results are positional: index 0 is CAMERA and
        	// index 1 is storage. For example, {GRANTED, DENIED} gives camera true and storage
        	// false. An empty array, which the platform returns when the request is cancelled,
        	// changes nothing, and this branch never launches anything.
        	if (grantResults.length > 0) 
        	{
               for(int i=0;i<grantResults.length;i++)
               {
            	  if(i==0)
            	  {
            		  if(grantResults[i]==PackageManager.PERMISSION_GRANTED)
            		  {
            			camera_permission=true;
            		  }
            		  else
            		  {
            			camera_permission=false;
            		  } 
            	  }
            	  else if(i==1)
            	  {
            		  if(grantResults[i]==PackageManager.PERMISSION_GRANTED)
            		  {
            			storage_permission=true;
            		  }
            		  else
            		  {
            			  storage_permission=false;
            		  }
            	  }
               }
            	
            } 
           
        }
    
    }

}
