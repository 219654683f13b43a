/*
 * Presents three tappable category panels, each starting a different frame grid screen:
 * ValentineGridActivity, MagazineGridActivity or HoardingGridActivity. The activity itself is the
 * single click listener for all three panels, and onCreate loads a Google Mobile Ads banner and an
 * InMobi banner before wiring them.
 */
package com.Velvoro.Phone.X12.Camera.Pro.photoframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.Velvoro.Phone.X12.Camera.Pro.InMobi.Constants;
import com.Velvoro.Phone.X12.Camera.Pro.InMobi.PlacementId;
import com.Velvoro.Phone.X12.Camera.Pro.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.inmobi.ads.InMobiBanner;

public class  PFCategory extends Activity implements OnClickListener{

	/**
	 * Kept as fields because onClick identifies the pressed panel by comparing references to them.
	 */
	private RelativeLayout rl_one,rl_two,rl_three;
	private AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.category_screen);
      
      // setContentView must come before these lookups; the Google banner gets a default request,
      // and the InMobi banner is added to the inmobi_banner container.
      adView = (AdView) findViewById(R.id.adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      InmobiAds();
      
      rl_one=(RelativeLayout)findViewById(R.id.ll_one);
      rl_one.setOnClickListener(this);
        
      rl_two=(RelativeLayout)findViewById(R.id.ll_two);
      rl_two.setOnClickListener(this);
       
      rl_three=(RelativeLayout)findViewById(R.id.ll_three);
      rl_three.setOnClickListener(this);
        
    }

    private void InmobiAds(){

        InMobiBanner bannerAd = new InMobiBanner(this, PlacementId.YOUR_BANNER_PLACEMENT_ID );
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.inmobi_banner);

        //Get the density of the screen
        float density = getResources().getDisplayMetrics().density;
        // At density 3.0 the 320 by 50 dp size becomes 960 by 150 px; the int cast drops
        // fractions.
        RelativeLayout.LayoutParams bannerLp = new RelativeLayout.LayoutParams((int) (Constants.BANNER_WIDTH * density),
                (int) (Constants.BANNER_HEIGHT * density));
        adContainer.addView(bannerAd, bannerLp);

        bannerAd.load();
    }
    
    @Override
    public void onClick(View v) 
    {
    	// Matches by view identity rather than by id; a click from any other view matches no
    	// branch and does nothing. None of these intents carries extras.
    	if(v==rl_one)
    	{
    		Intent i=new Intent(PFCategory.this,ValentineGridActivity.class);
    		startActivity(i);
    	}
    	else if(v==rl_two)
    	{
    		Intent i=new Intent(PFCategory.this,MagazineGridActivity.class);
    		startActivity(i);
    	}
    	else if(v==rl_three)
    	{
    		Intent i=new Intent(PFCategory.this,HoardingGridActivity.class);
    		startActivity(i);
    	}
    }
}
