/*
 * Shows the terms screen until the user accepts, then hands off to MainMenuScreen. On start it
 * reads a stored acceptance value through FileUtils, and if that value is yes in any letter case
 * it opens the menu and finishes. Otherwise it applies one font to every text view and the button
 * and turns the last text into a clickable link. Tapping the button stores yes before opening the
 * menu, so later launches skip the terms.
 */
package com.Velvoro.Phone.X12.Camera.Pro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class TermOfServices extends Activity {

    private TextView txt_title, txt_one, txt_two, txt_three, txt_four, txt_five, txt_six, txt_seven, txt_eight;
    private Button btn_yes;
    private Typeface font;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.term_policy);

        String str_terms = FileUtils.getTermID(TermOfServices.this);
        // A null value means nothing has been stored yet; the check avoids calling
        // equalsIgnoreCase on null, and any value other than yes shows the terms.
        if (str_terms != null) {
            if (str_terms.equalsIgnoreCase("yes")) {
                Intent intent = new Intent(TermOfServices.this, MainMenuScreen.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so pressing back in the menu
                // does not return here.
                finish();
            }
        }
        font = Typeface.createFromAsset(getResources().getAssets(), "fonts_res/Roboto-Regular.ttf");
        txt_title = (TextView) findViewById(R.id.text_title);
        txt_one = (TextView) findViewById(R.id.text_one);
        txt_two = (TextView) findViewById(R.id.text_two);
        txt_three = (TextView) findViewById(R.id.text_three);
        txt_four = (TextView) findViewById(R.id.text_four);
        txt_five = (TextView) findViewById(R.id.text_five);
        txt_six = (TextView) findViewById(R.id.text_six);
        txt_seven = (TextView) findViewById(R.id.text_seven);
        txt_eight = (TextView) findViewById(R.id.text_eight);
        btn_yes = (Button) findViewById(R.id.btn_yes);

        txt_title.setTypeface(font);
        txt_one.setTypeface(font);
        txt_two.setTypeface(font);
        txt_three.setTypeface(font);
        txt_four.setTypeface(font);
        txt_five.setTypeface(font);
        txt_six.setTypeface(font);
        txt_seven.setTypeface(font);
        txt_eight.setTypeface(font);
        btn_yes.setTypeface(font);

        //Applying link related code on textview
        txt_eight.setClickable(true);
        // Without LinkMovementMethod the anchor would show as text but taps would not open it;
        // Html.fromHtml turns the anchor into a clickable span.
        txt_eight.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "<a href='http://privacy.example'> Privacy Policy </a>";
        txt_eight.setText(Html.fromHtml(text));
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is stored before navigating, so the check at the top of onCreate skips
                // this screen on the next launch.
                FileUtils.setTermsId(TermOfServices.this, "yes");
                Intent intent = new Intent(TermOfServices.this, MainMenuScreen.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
