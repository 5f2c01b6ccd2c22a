/*
 * Passes a fixed UTF-8 text through Encrypter using temporary files. One test decrypts with the
 * same 16-character password and expects the original bytes back. The other uses a different
 * password of the same length and expects anything else, whether wrong output or an IOException.
 */
package com.garreno.wbhealth.vpis.data.ui.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

public class EncrypterTest {

    private static final String PASSWORD = "0123456789abcdef";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] input = "A file longer than one block, and not a whole number of them."
            .getBytes(StandardCharsets.UTF_8);

    /**
     * Each call writes the input to a new file and encrypts it into a second file, so every test
     * gets its own pair; the TemporaryFolder rule deletes them after the test.
     */
    private File encrypted() throws Exception {
        File plain = folder.newFile();
        Files.write(plain.toPath(), input);
        File encrypted = folder.newFile();
        new Encrypter().startEncryption(plain.getPath(), encrypted.getPath(), PASSWORD);
        return encrypted;
    }

    @Test
    public void decryptingWithTheSamePasswordGivesBackTheInput() throws Exception {
        File encrypted = encrypted();
        // Checks that encryption really changed the bytes, so the later match cannot come from a
        // plain copy.
        assertFalse(Arrays.equals(input, Files.readAllBytes(encrypted.toPath())));
        File decrypted = folder.newFile();
        new Encrypter().startDecryption(encrypted.getPath(), decrypted.getPath(), PASSWORD);
        assertArrayEquals(input, Files.readAllBytes(decrypted.toPath()));
    }

    @Test
    public void aWrongPasswordDoesNotGiveBackTheInput() throws Exception {
        File decrypted = folder.newFile();
        try {
            new Encrypter().startDecryption(encrypted().getPath(), decrypted.getPath(), "fedcba9876543210");
        } catch (IOException badPadding) {
            // The cipher may reject the last block outright.
        }
        // An empty or partly written file also passes, since the input is not empty and cannot
        // match it.
        assertFalse(Arrays.equals(input, Files.readAllBytes(decrypted.toPath())));
    }
}
