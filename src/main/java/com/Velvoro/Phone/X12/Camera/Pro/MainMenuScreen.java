/*
 * Runs the app's main menu: it fills two banner slots, one from Google Mobile Ads and one from
 * InMobi, registers an asset loader for the CGE native library, checks camera and storage
 * permissions, and sends each button tap to a feature activity. The PIP button sets
 * int_btn_selection and opens a dialog that picks camera or gallery as the source. That dialog
 * reads the two permission flags, which onCreate sets and onRequestPermissionsResult updates.
 * While a permission request is pending, int_camera carries the chosen source to the result
 * callback, which then opens PIPActivity with the matching type. An interstitial is loaded at
 * start, reloaded on dismissal and shown on back press.
 */
package com.Velvoro.Phone.X12.Camera.Pro;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.Velvoro.Phone.X12.Camera.Pro.Effects.CameraActivity;
import com.Velvoro.Phone.X12.Camera.Pro.Effects.ImageActivity;
import com.Velvoro.Phone.X12.Camera.Pro.InMobi.Constants;
import com.Velvoro.Phone.X12.Camera.Pro.InMobi.PlacementId;
import com.Velvoro.Phone.X12.Camera.Pro.collage.GallerySelection;
import com.Velvoro.Phone.X12.Camera.Pro.photoframe.PFCategory;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiInterstitial;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.wysaid.nativePort.CGENativeLibrary;

public class MainMenuScreen extends Activity implements View.OnClickListener {

    /**
     * Tag for the log lines written by mLoadImageCallback.
     */
    public static final String LOG_TAG = "B912Cam";
    private TextView txt_editor, txt_pip, txt_pf, txt_rate, txt_more, txt_shapes, txt_collage;
    private Typeface font;
    private LinearLayout ll_pip, ll_editor, ll_photoframe, ll_collage, ll_rate, ll_more, ll_shapes;
    /**
     * Cached view of the granted permissions, so the dialog can choose a path without querying the
     * system first; a denial leaves a flag false, so the next dialog tap asks again.
     */
    private boolean camera_permission = false, storage_permission = false;
    /**
     * int_camera is 1 when the camera source was tapped while storage was missing, and 0 for
     * gallery; result code 1 reads it to pick the type extra. int_btn_selection is 1 after the PIP
     * button and 2 after the shapes button; at 0 the dialog's taps start no activity.
     */
    private int int_camera = 0, int_btn_selection = 0;
    private AdView adView;
    /**
     * Created at the end of onCreate and read by onBackPressed, which therefore needs onCreate to
     * have finished.
     */
    private InMobiInterstitial mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_screen);

        // The lookup needs setContentView to have run first, or findViewById returns null and
        // loadAd fails.
        adView = (AdView) findViewById(R.id.adView);

        // Start loading the ad in the background.
        adView.loadAd(new AdRequest.Builder().build());

        // Fills the InMobi slot of the same layout, beside the AdView banner above.
        InmobiAds();

        // Set the external file loader for native library.

        CGENativeLibrary.setLoadImageCallback(mLoadImageCallback, null);

        // Runs before the dialog can ever open, because CameraDialog uses the font that init
        // loads.
        init();

        // Request codes: 2 asks for both permissions here, so that its result only records them; the
        // dialog asks with 0 for camera only and 1 for storage only, and onRequestPermissionsResult
        // branches on the same numbers. The flags record what is already granted so the dialog
        // knows what to ask for later.
        if (ContextCompat.checkSelfPermission(MainMenuScreen.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(MainMenuScreen.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            camera_permission = false;
            storage_permission = false;
            // Each of the three branches asks for both permissions under code 2, even if one is
            // already granted; the result then overwrites both flags from the system's answer.
            ActivityCompat.requestPermissions(MainMenuScreen.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if (ContextCompat.checkSelfPermission(MainMenuScreen.this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            camera_permission = false;
            storage_permission = true;
            ActivityCompat.requestPermissions(MainMenuScreen.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else if (ContextCompat.checkSelfPermission(MainMenuScreen.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            camera_permission = true;
            storage_permission = false;
            ActivityCompat.requestPermissions(MainMenuScreen.this,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        } else {
            // Nothing is requested here, so onRequestPermissionsResult is not called and the flags
            // set here stand.
            camera_permission = true;
            storage_permission = true;
        }

        // Called last so that onBackPressed finds a non-null interstitial once onCreate has
        // finished.
        setupInMobiInterstitial();
    }

    //inmobi banner ads
    private void InmobiAds() {
        InMobiBanner bannerAd = new InMobiBanner(this, PlacementId.YOUR_BANNER_PLACEMENT_ID);
        RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.inmobi_banner);
        // Converts the dp size to pixels; at density 2.625 a 50 dp height is 131.25, which the int
        // cast truncates to 131 px.
        float density = getResources().getDisplayMetrics().density;
        // 320x50 dp banner
        RelativeLayout.LayoutParams bannerLp = new RelativeLayout.LayoutParams((int) (Constants.BANNER_WIDTH * density),
                (int) (Constants.BANNER_HEIGHT * density));
        adContainer.addView(bannerAd, bannerLp);
        // The request starts after the banner is attached to its container.
        bannerAd.load();
    }

    //inmobi iterstitial ads
    private void setupInMobiInterstitial() {
        // Of all the listener callbacks, only onAdDismissed acts; the others are empty.
        mInterstitialAd = new InMobiInterstitial(this,
                PlacementId.YOUR_FULL_PLACEMENT_ID,
                new InMobiInterstitial.InterstitialAdListener2() {
                    @Override
                    public void onAdLoadFailed(InMobiInterstitial inMobiInterstitial, InMobiAdRequestStatus inMobiAdRequestStatus) {

                    }

                    @Override
                    public void onAdReceived(InMobiInterstitial inMobiInterstitial) {
                        //ad received
                    }

                    @Override
                    public void onAdLoadSucceeded(InMobiInterstitial inMobiInterstitial) {
                        //ad loaded
                    }

                    @Override
                    public void onAdRewardActionCompleted(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

                    }

                    @Override
                    public void onAdDisplayFailed(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdWillDisplay(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdDisplayed(InMobiInterstitial inMobiInterstitial) {

                    }

                    @Override
                    public void onAdInteraction(InMobiInterstitial inMobiInterstitial, Map<Object, Object> map) {

                    }

                    @Override
                    public void onAdDismissed(InMobiInterstitial inMobiInterstitial) {
                        // Showing the ad does not finish the activity, so after dismissal a fresh
                        // ad is requested and a later back press can show it before finish is
                        // reached.
                        mInterstitialAd.load();
                    }

                    @Override
                    public void onUserLeftApplication(InMobiInterstitial inMobiInterstitial) {

                    }
                });
        //Interstitial ad is loaded here and shown on back press of this screen.
        mInterstitialAd.load();
    }

    private void init() {
        // Loaded once and kept in a field, because CameraDialog reuses it for its header.
        font = Typeface.createFromAsset(getResources().getAssets(), "fonts_res/f7.ttf");
        txt_editor = (TextView) findViewById(R.id.txt_editor);
        txt_editor.setTypeface(font);

        txt_pip = (TextView) findViewById(R.id.txt_pip);
        txt_pip.setTypeface(font);

        txt_rate = (TextView) findViewById(R.id.txt_rate);
        txt_rate.setTypeface(font);

        txt_shapes = (TextView) findViewById(R.id.txt_shapes);
        txt_shapes.setTypeface(font);

        txt_pf = (TextView) findViewById(R.id.txt_pf);
        txt_pf.setTypeface(font);

        txt_collage = (TextView) findViewById(R.id.txt_collage);
        txt_collage.setTypeface(font);

        txt_more = (TextView) findViewById(R.id.txt_more);
        txt_more.setTypeface(font);

        //Linear layouts
        ll_pip = (LinearLayout) findViewById(R.id.btn_pip);
        // Five buttons share this activity's onClick, which tells them apart by reference; the
        // rate and more buttons get their own listeners below.
        ll_pip.setOnClickListener(this);
        ll_editor = (LinearLayout) findViewById(R.id.btn_editor);
        ll_editor.setOnClickListener(this);
        ll_photoframe = (LinearLayout) findViewById(R.id.btn_pf);
        ll_photoframe.setOnClickListener(this);
        ll_shapes = (LinearLayout) findViewById(R.id.btn_shapes);
        ll_shapes.setOnClickListener(this);
        ll_collage = (LinearLayout) findViewById(R.id.btn_collage);
        ll_collage.setOnClickListener(this);
        ll_rate = (LinearLayout) findViewById(R.id.btn_rate);
        ll_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.cameraapp"));
                // Starts the viewer in a task of its own; if no app can handle the URI,
                // startActivity throws ActivityNotFoundException.
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);
            }
        });
        ll_more = (LinearLayout) findViewById(R.id.btn_more);
        ll_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(browserIntent);

            }
        });

    }

    @Override
    public void onClick(View view) {
        // Compares against the stored layout fields by identity; a view that is not one of them
        // falls through and nothing happens.
        if (view == ll_pip) {
            TrackEvent("PIP Button Pressed");
            // Must be set before CameraDialog, because the dialog's camera and gallery taps branch
            // on this value.
            int_btn_selection = 1;
            CameraDialog();
        } else if (view == ll_editor) {
            TrackEvent("Photo Editor Button Pressed");
            Intent intent = new Intent(MainMenuScreen.this, ImageActivity.class);
            startActivity(intent);
        } else if (view == ll_collage) {
            TrackEvent("Collage Button Pressed");
            Intent intent = new Intent(MainMenuScreen.this, GallerySelection.class);
            startActivity(intent);
        } else if (view == ll_shapes) {
            TrackEvent("Shapes Button Pressed");
            // The shapes path opens CameraActivity directly, with no dialog and no permission
            // check here.
            int_btn_selection = 2;
            Intent intent = new Intent(MainMenuScreen.this, CameraActivity.class);
            startActivity(intent);
        } else if (view == ll_photoframe) {
            TrackEvent("Photo Frames Button Pressed");
            Intent intent = new Intent(MainMenuScreen.this, PFCategory.class);
            startActivity(intent);
        }

    }

    /**
     * Builds a new dialog on each call; the listeners close over it so that each branch can
     * dismiss it.
     */
    private void CameraDialog() {
        final Dialog dialog = new Dialog(MainMenuScreen.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.camera_dialog);
        // A transparent window background lets the dialog layout draw its own shape instead of the
        // default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_header);
        txt_title.setTypeface(font);

        ImageView img_cam = (ImageView) dialog.findViewById(R.id.dialog_img_camera);
        ImageView img_gallery = (ImageView) dialog.findViewById(R.id.dialog_img_gallery);

        img_cam.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The camera source needs both permissions; the type extra is 1 for camera and 2
                // for gallery, the same values the result handler passes.
                if (camera_permission && storage_permission) {
                    if(int_btn_selection == 1) {
                        Intent intent = new Intent(MainMenuScreen.this, PIPActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    } else if(int_btn_selection == 2) {
                        Intent intent = new Intent(MainMenuScreen.this, ShapeActivity.class);
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }
                } else if (!camera_permission) {
                    // Checks the real state before asking; if camera access was granted outside
                    // this screen, no request is made and the tap only closes the dialog.
                    if (ContextCompat.checkSelfPermission(MainMenuScreen.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainMenuScreen.this,
                                new String[]{Manifest.permission.CAMERA}, 0);
                    }
                } else if (!storage_permission) {
                    // Records that the camera was chosen, so that a storage grant under code 1
                    // opens PIPActivity with type 1 rather than 2.
                    int_camera = 1;
                    if (ContextCompat.checkSelfPermission(MainMenuScreen.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainMenuScreen.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                // Runs on every branch, including after a request starts; the result handler opens
                // the activity itself.
                dialog.dismiss();
            }
        });
        img_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The gallery needs only storage, so the camera flag is not checked here.
                if (storage_permission) {
                    if(int_btn_selection == 1) {
                        Intent intent = new Intent(MainMenuScreen.this, PIPActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    } else if(int_btn_selection == 2) {
                        Intent intent = new Intent(MainMenuScreen.this, ShapeActivity.class);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    }
                } else {
                    // Marks the gallery as chosen, so that a storage grant under code 1 opens
                    // PIPActivity with type 2.
                    int_camera = 0;
                    if (ContextCompat.checkSelfPermission(MainMenuScreen.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(MainMenuScreen.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    }
                }
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Request codes match onCreate and CameraDialog: 0 is camera, 1 is storage, 2 is both. An
     * empty grantResults, as from a cancelled request, changes nothing. Codes 0 and 1 open
     * PIPActivity as soon as the chosen source has all that it needs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 0) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant opens the camera source at once when storage is already held; a denial
                // leaves the flag false.
                camera_permission = true;
                if (storage_permission) {
                    Intent intent = new Intent(MainMenuScreen.this, PIPActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }

        } else if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                storage_permission = true;
                // int_camera picks the source; for example, a camera tap with storage missing set
                // it to 1, so type 1 opens here.
                if (int_camera == 0) {
                    Intent intent = new Intent(MainMenuScreen.this, PIPActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else if (int_camera == 1) {
                    // Reset so that a later storage grant reached from the gallery path defaults
                    // back to type 2.
                    int_camera = 0;
                    Intent intent = new Intent(MainMenuScreen.this, PIPActivity.class);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
            }
        } else if (requestCode == 2) {
            // Results come back in the order requested in onCreate: index 0 is camera and index 1
            // is storage, and both flags are replaced by what the user chose.
            if (grantResults.length > 0) {
                for (int i = 0; i <= grantResults.length; i++) {
                    if (i == 0) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            camera_permission = true;
                        } else {
                            camera_permission = false;
                        }
                    } else if (i == 1) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            storage_permission = true;
                        } else {
                            storage_permission = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Given an asset path by the native library, loadImage opens the file from the APK assets and
     * decodes it into a Bitmap. It returns null when the asset cannot be opened; decodeStream also
     * returns null for data it cannot decode.
     */
    public CGENativeLibrary.LoadImageCallback mLoadImageCallback = new CGENativeLibrary.LoadImageCallback() {

        @Override
        public Bitmap loadImage(String name, Object arg) {
            Log.d(LOG_TAG, "------------------------Loading file: " + name);

            AssetManager am = getAssets();

            InputStream is;
            try {
                is = am.open(name);
            } catch (IOException e) {
                Log.d(LOG_TAG, "----------------------Can not open file " + name);
                return null;
            }


            // The stream is closed only after decoding, since decodeStream reads from it.
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            try {
                is.close();
            } catch (IOException e) {
                // The bitmap is already decoded.
            }
            return bitmap;
        }

        @Override
        public void loadImageOK(Bitmap bmp, Object arg) {
            Log.d(LOG_TAG, "Loading bitmap over, you can choose to recycle or cache");
            // Recycling frees the bitmap's pixels, so the bitmap passed in cannot be drawn after
            // this call.
            bmp.recycle();
        }
    };

    /**
     * Sends the same event, named category with a category_name parameter, to both Firebase
     * Analytics and Flurry.
     */
    private void TrackEvent(String option){
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(MainMenuScreen.this);

        Bundle bundle = new Bundle();
        bundle.putString("category_name", option);
        mFirebaseAnalytics.logEvent("category", bundle);

        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("category_name", option);

        // The true argument starts a timed event, which the next line ends at once, so its
        // recorded duration is close to zero.
        FlurryAgent.logEvent("category", articleParams, true);

        //Specifies the end point of event
        FlurryAgent.endTimedEvent("category");
    }

    //back pressed for show interstitial ad
    @Override
    public void onBackPressed() {
        // Shows the ad only when it has finished loading; otherwise the screen closes at once.
        if (mInterstitialAd.isReady()) {
            mInterstitialAd.show();
        } else {
            //if inmobi ad can not load
            finish();
        }
    }
}
