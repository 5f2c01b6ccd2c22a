/*
 * Runs Utility's static path builders under Robolectric and compares them with the emulated
 * external-storage root. It also feeds checkVal and checkData2 fixed strings and checks the exact
 * results.
 */
package com.garreno.wbhealth.vpis.data.ui.util;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest {

    @Test
    public void pathsLieUnderExternalStorage() {
        String app = Environment.getExternalStorageDirectory().getAbsolutePath() + "/garreno/vpis/";
        assertEquals(app, Utility.getAppPathsuper());
        assertEquals(app + "data/", Utility.getRTDASPathsuper());

        // So do they on API 11-17 when the device names no secondary card.
        int sdk = Build.VERSION.SDK_INT;
        // Sets SDK_INT by reflection to test the API 17 branch; the finally block restores it even
        // if the assertion fails, so later tests in the same JVM see the real value.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 17);
        try {
            assertEquals(app, Utility.getAppPathsuper());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void checkValGivesNaForEmptyAndPlaceholderValues() {
        // Covers mixed-case placeholders and null, and each one must map to "N/A".
        for (String empty : new String[] {"", "NULL", "null", "NA", "na", "Select", null}) {
            assertEquals("N/A", Utility.checkVal(empty));
        }
    }

    @Test
    public void checkValReplacesLineBreaksAndQuotes() {
        // Example: the apostrophe becomes "-", and \n and \r each become "####".
        assertEquals("it-s####ok####", Utility.checkVal("it's\nok\r"));
    }

    @Test
    public void checkData2EscapesQuotes() {
        // The Java literal "\\'" is one backslash followed by a quote, so every single quote gets
        // a backslash in front.
        assertEquals("it\\'s o\\'clock", Utility.checkData2("it's o'clock"));
    }
}
