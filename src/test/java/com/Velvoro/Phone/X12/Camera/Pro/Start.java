/*
 * Starts the terms screen as the launcher and prints its visible texts and buttons in view-tree
 * order, then the class of the first screen it starts, or "nothing".
 */
package com.Velvoro.Phone.X12.Camera.Pro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the launcher as Android does and prints what it shows and what it starts next:
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        Activity activity = Robolectric.buildActivity(TermOfServices.class).setup().get();
        System.out.println("Screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView());
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Starts next: " + (next == null ? "nothing" : next.getComponent().getClassName()));
    }

    /**
     * Walks the views depth-first, and a view that is not visible ends its whole subtree. Button
     * is tested inside the TextView branch because Button is a TextView subclass.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println((view instanceof Button ? "Button: " : "Text: ") + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
