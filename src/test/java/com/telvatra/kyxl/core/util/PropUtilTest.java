/*
 * Tests PropUtil by writing properties files into the classpath root and reading them back through
 * its typed getters. The boolean argument selects a reloading instance (true) or one that keeps
 * the values it first loaded (false). A ClassLoader overload reads the same way. Keys that are
 * missing or do not convert give the supplied default, and a file that is not there gives null.
 */
package com.telvatra.kyxl.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class PropUtilTest {

    /** Writes a properties file into the classpath root, where PropUtil looks for it. */
    private static File write(String name, String text) throws Exception {
        // Overwrites any existing file of the same name. Files stay on disk after the test.
        File f = new File(PropUtil.class.getResource("/").getPath(), name);
        // The text is ASCII, so ISO-8859-1 writes one byte per character.
        Files.write(f.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        return f;
    }

    @Test
    public void typedGettersAndDefaults() throws Exception {
        // l is 9000000000, above the int maximum of 2147483647, so it must be read as a long. list
        // appears twice to test repeated keys.
        write("typed.properties", "s=hello\ni=42\nf=1.5\nl=9000000000\nb=true\nbad=x\n"
                + "list=a,b\nlist=c\n");
        assertEquals("hello", PropUtil.get("typed.properties", false, "s"));
        assertNull(PropUtil.get("typed.properties", false, "missing"));
        // Each default (-1 and so on) differs from the real values, so a returned default cannot
        // pass as a correct read.
        assertEquals(42, PropUtil.getInt("typed.properties", false, "i", -1));
        assertEquals(1.5f, PropUtil.getFloat("typed.properties", false, "f", -1f), 0f);
        assertEquals(9000000000L, PropUtil.getLong("typed.properties", false, "l", -1L));
        assertTrue(PropUtil.getBoolean("typed.properties", false, "b", false));
        // a missing key or a value that does not convert gives the default
        assertEquals(-1, PropUtil.getInt("typed.properties", false, "missing", -1));
        assertEquals(-1, PropUtil.getInt("typed.properties", false, "bad", -1));
        assertEquals(-1f, PropUtil.getFloat("typed.properties", false, "bad", -1f), 0f);
        assertEquals(-1L, PropUtil.getLong("typed.properties", false, "bad", -1L));
        // "bad" with default true returns true, so a value that cannot convert does not become
        // false.
        assertTrue(PropUtil.getBoolean("typed.properties", false, "bad", true));
        // commas do not split a value; a repeated key does
        assertEquals(Arrays.asList("a,b", "c"), PropUtil.getList("typed.properties", false, "list"));
        assertEquals(Collections.emptyList(), PropUtil.getList("typed.properties", false, "missing"));
        // a file that is not there gives null and the defaults
        assertNull(PropUtil.get("absent.properties", false, "s"));
        assertEquals(7, PropUtil.getInt("absent.properties", false, "i", 7));
    }

    @Test
    public void reloadingInstanceSeesChangeFixedDoesNot() throws Exception {
        File changing = write("changing.properties", "k=1\n");
        File fixed = write("fixed.properties", "k=1\n");
        // Reading both files before changing them makes each instance load, and fixes the first
        // values of the non-reloading one.
        assertEquals("1", PropUtil.get("changing.properties", true, "k"));
        assertEquals("1", PropUtil.get("fixed.properties", false, "k"));
        write("changing.properties", "k=2\n");
        write("fixed.properties", "k=2\n");
        // Moving the modified time a minute ahead ensures it differs from the first write, even
        // when both writes fall within the same clock tick of the file system.
        long later = System.currentTimeMillis() + 60000;
        changing.setLastModified(later);
        fixed.setLastModified(later);
        // the reloading strategy looks at the file at most every five seconds
        Thread.sleep(5500);
        assertEquals("2", PropUtil.get("changing.properties", true, "k"));
        // The fixed instance still returns its first value after the file has changed.
        assertEquals("1", PropUtil.get("fixed.properties", false, "k"));
    }

    @Test
    public void classLoaderVariant() throws Exception {
        write("byloader.properties", "s=loaded\ni=3\nb=false\n");
        ClassLoader loader = getClass().getClassLoader();
        assertEquals("loaded", PropUtil.get(loader, "byloader.properties", false, "s"));
        assertEquals(3, PropUtil.getInt(loader, "byloader.properties", false, "i", -1));
        // "loaded" is not a number, so the default -1 comes back.
        assertEquals(-1, PropUtil.getInt(loader, "byloader.properties", false, "s", -1));
        assertEquals(false, PropUtil.getBoolean(loader, "byloader.properties", false, "b", true));
        // without a class loader nothing loads: null and the defaults
        assertNull(PropUtil.get(null, "other.properties", false, "s"));
        // A null loader gives the default 5L.
        assertEquals(5L, PropUtil.getLong(null, "other.properties", false, "l", 5L));
    }
}
