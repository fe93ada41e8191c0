package uk.co.pelteza.mobile.documobile.mvp.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The licences screen's list, built from the shipped asset licenses/dependencies.json. */
@RunWith(RobolectricTestRunner.class)
public class LicenseUtilsTest {

    @Test
    public void buildsSortedListWithoutPlatformLibraries() {
        List<LicenseUtils.LibraryInfo> libraries =
                LicenseUtils.loadThirdPartyLicenses(RuntimeEnvironment.getApplication());

        assertFalse(libraries.isEmpty());
        List<String> titles = new ArrayList<>();
        for (LicenseUtils.LibraryInfo info : libraries) {
            titles.add(info.getTitle());
            assertFalse(info.getGroup(), info.getGroup().startsWith("androidx"));
            assertFalse(info.getGroup(), info.getGroup().startsWith("com.google"));
            assertFalse(info.getLicenses().isEmpty());
        }
        List<String> sorted = new ArrayList<>(titles);
        sorted.sort(String::compareToIgnoreCase);
        assertEquals(sorted, titles);
        // the title comes from the project URL's last path segment: ".../JakeWharton/butterknife" -> "Butterknife"
        assertTrue(titles.toString(), titles.contains("Butterknife"));
    }
}
