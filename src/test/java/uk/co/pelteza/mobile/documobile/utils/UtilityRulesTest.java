package uk.co.pelteza.mobile.documobile.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Rules of the small utilities that jobs rest on: the config's ISO codes (service config), the
 * stock quantity filter (purchase orders, stock search), the upload hash header and the dataset
 * zip unpacking.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilityRulesTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void isoCountryAndCurrencyCodes() {
        assertTrue(IsoUtil.isValidISOCountry("GB"));
        assertTrue(IsoUtil.isValidISOCountry("FR"));
        assertFalse(IsoUtil.isValidISOCountry("UK"));
        assertFalse(IsoUtil.isValidISOCountry("gb"));
        assertFalse(IsoUtil.isValidISOCountry(""));
        assertFalse(IsoUtil.isValidISOCountry(null));

        assertTrue(IsoUtil.isValidISOCurrency("GBP"));
        assertTrue(IsoUtil.isValidISOCurrency("EUR"));
        assertFalse(IsoUtil.isValidISOCurrency("XYZ"));
        assertFalse(IsoUtil.isValidISOCurrency("gbp"));
        assertFalse(IsoUtil.isValidISOCurrency(""));
        assertFalse(IsoUtil.isValidISOCurrency(null));
    }

    /** Types text into dest at its end through the filter, as an EditText does. */
    private static String type(DecimalDigitsInputFilter filter, String before, String typed) {
        Spanned dest = new SpannableStringBuilder(before);
        CharSequence out = filter.filter(typed, 0, typed.length(), dest, before.length(), before.length());
        return out == null ? before + typed : before + out;
    }

    @Test
    public void decimalDigitsFilterKeepsFiveBeforeAndTwoAfterThePoint() {
        DecimalDigitsInputFilter filter = new DecimalDigitsInputFilter(5, 2);
        assertEquals("12345", type(filter, "1234", "5"));
        assertEquals("12345", type(filter, "12345", "6"));
        assertEquals("12345.6", type(filter, "12345", ".6"));
        assertEquals("1.23", type(filter, "1.2", "3"));
        assertEquals("1.23", type(filter, "1.23", "4"));
        assertEquals("1.2", type(filter, "1.2", "."));
        assertEquals(".5", type(filter, "", ".5"));
        assertEquals("", type(filter, "", "a"));

        // Deleting is always allowed: the remaining text still matches.
        Spanned dest = new SpannableStringBuilder("12.34");
        assertNull(filter.filter("", 0, 0, dest, 4, 5));
    }

    @Test
    public void sha256OfAFileIsLowerCaseHex() throws Exception {
        File empty = tmp.newFile("empty.bin");
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855",
                HashGeneratorUtils.generateSHA256(empty));

        File abc = tmp.newFile("abc.txt");
        Files.write(abc.toPath(), "abc".getBytes(StandardCharsets.US_ASCII));
        assertEquals("ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad",
                HashGeneratorUtils.generateSHA256(abc));
    }

    @Test
    public void unpackZipWritesEntriesAndFoldersAndSkipsEscapingNames() throws Exception {
        File zip = new File(tmp.getRoot(), "dataset.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("config.json"));
            out.write("{\"datasets\":[]}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("data/"));
            out.closeEntry();
            out.putNextEntry(new ZipEntry("data/1.db"));
            out.write(new byte[]{1, 2, 3, 4});
            out.closeEntry();
            out.putNextEntry(new ZipEntry("../outside.txt"));
            out.write("x".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        File destination = new File(tmp.getRoot(), "Datasets");

        assertTrue(new Decompress().unpackZip(zip.getPath(), destination.getPath()));

        assertEquals("{\"datasets\":[]}",
                new String(Files.readAllBytes(new File(destination, "config.json").toPath()), StandardCharsets.UTF_8));
        assertArrayEquals(new byte[]{1, 2, 3, 4}, Files.readAllBytes(new File(destination, "data/1.db").toPath()));
        assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
    }

    @Test
    public void unpackZipOfAMissingFileFails() {
        assertFalse(new Decompress().unpackZip(new File(tmp.getRoot(), "none.zip").getPath(),
                new File(tmp.getRoot(), "out").getPath()));
    }
}
