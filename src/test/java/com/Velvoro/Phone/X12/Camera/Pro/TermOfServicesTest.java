/*
 * Checks the terms screen's gate. Tapping Yes stores "yes", opens MainMenuScreen and finishes. A
 * stored yes in any letter case goes straight to the menu, and no value or another value keeps the
 * screen open. Each case sets the stored value before building a fresh screen, because the checks
 * run right after setup.
 */
package com.Velvoro.Phone.X12.Camera.Pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TermOfServicesTest {

    /**
     * Throws a NullPointerException when nothing was started, so it is used only where a start is
     * expected.
     */
    private static String nextActivity(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void yesStoresAcceptanceAndOpensMenu() {
        Activity activity = Robolectric.buildActivity(TermOfServices.class).setup().get();
        TextView link = (TextView) activity.findViewById(R.id.text_eight);
        // Exactly one URL span together with a LinkMovementMethod makes the text_eight link
        // tappable.
        assertEquals(1, ((Spanned) link.getText()).getSpans(0, link.length(), URLSpan.class).length);
        assertTrue(link.getMovementMethod() instanceof LinkMovementMethod);

        activity.findViewById(R.id.btn_yes).performClick();
        assertEquals("yes", FileUtils.getTermID(activity));
        assertEquals(MainMenuScreen.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedYesInAnyCaseGoesStraightToMenu() {
        FileUtils.setTermsId(RuntimeEnvironment.getApplication(), "YES");
        Activity activity = Robolectric.buildActivity(TermOfServices.class).setup().get();
        assertEquals(MainMenuScreen.class.getName(), nextActivity(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nothingOrAnotherValueShowsTermsAgain() {
        // Both null and "no" must leave the screen waiting with nothing started.
        for (String stored : new String[]{null, "no"}) {
            FileUtils.setTermsId(RuntimeEnvironment.getApplication(), stored);
            Activity activity = Robolectric.buildActivity(TermOfServices.class).setup().get();
            assertNull(shadowOf(activity).getNextStartedActivity());
            assertFalse(activity.isFinishing());
        }
    }
}
