/*
 * Confirms that the app's launcher entry is the login screen and that the form uses AppCompat
 * widgets. It also checks that text is drawn in the font named by the font_regular string.
 */
package com.seltetia.matrixmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyTypeface;

public class LaunchTest extends AppHarness {

    @Test
    public void theLauncherShowsTheLoginFormInTheAppFont() {
        // Resolves the launch intent from the manifest, as a home screen would.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());

        LoginActivity activity = start(LoginActivity.class, launcher);

        assertTrue(activity.findViewById(R.id.et_email_id) instanceof AppCompatEditText);
        assertTrue(activity.findViewById(R.id.et_otp) instanceof AppCompatEditText);
        AppCompatButton login = activity.findViewById(R.id.ab_Login);
        assertEquals("Login", login.getText().toString());
        // The font of res/values font_regular, read from the app's assets, on every text.
        ShadowLegacyTypeface font = Shadow.extract(login.getTypeface());
        // The legacy typeface shadow records the family the typeface was made from, which must
        // match the font_regular string.
        assertEquals(activity.getString(R.string.font_regular), font.getFontDescription().getFamilyName());
    }
}
