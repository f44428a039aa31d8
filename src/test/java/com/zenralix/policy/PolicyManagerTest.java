/*
 * Tests PolicyManager's stored pages with a new AppRun for each test. One test runs updateNow on a
 * worker thread and checks the values and version it stored in page_default. The others write
 * straight into page_test through its editor and read back interval expiry and Base64 byte arrays.
 */
package com.zenralix.policy;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ralrarel.server.ctshost.AppRun;

import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyManagerTest {
    @Rule
    public final AppRun run = new AppRun();

    @Test
    public void updateStoresTheServersPagesAndVersion() throws Exception {
        // Off the main thread updateNow runs at once.
        Thread update = new Thread(() -> PolicyManager.get().updateNow(Collections.singletonMap("shuzilmId", "s-1")));
        update.start();
        // join blocks until the update finishes, so the reads below see what it stored.
        update.join();
        PolicyPreferences page = PolicyManager.get().getPreference("page_default");
        // Each default differs from the expected value, so these checks fail if the key was never
        // stored.
        assertFalse(page.getBoolean("strict_verify_mode", true));
        assertEquals(3, page.getInt("key_hybrid_popup_mask", 0));
        // The extra map passed to updateNow ends up in page_default too.
        assertEquals("s-1", page.getString("shuzilmId", null));
        assertEquals(1, page.getStringArray("key_download_list", new String[0]).length);
        assertEquals(1L, PolicyManager.get().getVersion());
    }

    @Test
    public void intervalExpiresWhenItsLengthHasPassedSinceThePageArrived() {
        PolicyPreferences page = PolicyManager.get().getPreference("page_test");
        long now = System.currentTimeMillis();
        // key_interval holds 60000 ms, counted from KEY_UPDATE_TIME.
        page.edit().putInt("key_interval", 60000).putLong(PolicyPreferences.KEY_UPDATE_TIME, now).commit();
        assertFalse(page.getTimeInterval("key_interval").isIntervalExpired());
        // Moving the update time 61000 ms back puts it 1 s past the 60000 ms interval, so the
        // interval counts as expired.
        page.edit().putLong(PolicyPreferences.KEY_UPDATE_TIME, now - 61000).commit();
        assertTrue(page.getTimeInterval("key_interval").isIntervalExpired());
        // An absent key gives null rather than an interval.
        assertNull(page.getTimeInterval("key_absent"));
    }

    @Test
    public void byteArraysAreReadFromBase64() {
        PolicyPreferences page = PolicyManager.get().getPreference("page_test");
        page.edit().putString("key_bytes", "AQID").commit();
        // getByteArray Base64-decodes the stored string into the three bytes asserted.
        assertArrayEquals(new byte[] {1, 2, 3}, page.getByteArray("key_bytes", null));
        byte[] fallback = {9};
        // For a missing key, the fallback passed in is returned.
        assertArrayEquals(fallback, page.getByteArray("key_absent", fallback));
    }
}
