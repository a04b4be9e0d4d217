package com.rensavel.kentbank.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.rensavel.kentbank.KentBank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** PrefsUtils over SecurePreferences: what the app keeps between starts, stored encrypted. */
@RunWith(RobolectricTestRunner.class)
public class PrefsUtilsTest {

    private final KentBank app = KentBank.getInstance();

    @Test
    public void theChosenLanguageIsStoredEncryptedAndReadBackForTheLogin() {
        // KentBank.onCreate stored "hr" on this first run; the login sends its id.
        assertEquals(0, LocaleManager.getLanguageId(app));

        // The English button of the initial menu.
        LocaleManager.setLanguage(app, "en");
        assertEquals(1, LocaleManager.getLanguageId(app));

        Map<String, ?> stored = app.getSharedPreferences("com.gauss.kentbank.shared_preferences", Context.MODE_PRIVATE).getAll();
        assertEquals(1, stored.size());
        assertFalse(stored.containsKey("locale") || stored.containsValue("en"));

        // The forced logout's wipe.
        PrefsUtils.clearPreferences(app);
        assertNull(PrefsUtils.getPreference(app, "locale"));
    }
}
