/*
 * Encrypts or decrypts one file into another with AES, using the password's bytes directly as the
 * key. A public start method stores the input path, output path and password in fields, then runs
 * the private encrypt or decrypt, which read those fields. Each start call overwrites the previous
 * call's values, so one instance serves one conversion at a time. Data moves through an 8-byte
 * buffer, passing through a cipher stream on the way out or on the way in.
 */
package com.garreno.wbhealth.vpis.data.ui.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Encrypter {

    /**
     * A bare "AES" leaves the mode and padding to the provider's default, so a file reads back
     * correctly only under that same default.
     */
    private final String algorithm = "AES";
    private String fileInputPath = null, fileOutputPath = null, password = null;

    private void encrypt() throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

        // The files are closed however the cipher or the copy ends.
        try (FileInputStream fis = new FileInputStream(fileInputPath);
             FileOutputStream fos = new FileOutputStream(fileOutputPath)) {
            // The key is the password's bytes in the platform default charset. AES accepts only
            // 16, 24 or 32 of them, and any other length makes init throw InvalidKeyException.
            SecretKeySpec sks = new SecretKeySpec(password.getBytes(), algorithm);

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, sks);
            CipherOutputStream cos = new CipherOutputStream(fos, cipher);
            int b;
            byte[] d = new byte[8];

            while ((b = fis.read(d)) != -1)
                cos.write(d, 0, b);

            cos.flush();
            // Closing the cipher stream writes the final padded block. It has to happen here,
            // before try-with-resources closes fos, or the output would lack its last block.
            cos.close();
            fis.close();
        }
    }

    private void decrypt() throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {

        // The files are closed however the cipher or the copy ends.
        try (FileInputStream fis = new FileInputStream(fileInputPath);
             FileOutputStream fos = new FileOutputStream(fileOutputPath)) {
            SecretKeySpec secretKey = new SecretKeySpec(password.getBytes(), algorithm);

            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            CipherInputStream cis = new CipherInputStream(fis, cipher);

            int b;
            byte[] d = new byte[8];

            while ((b = cis.read(d)) != -1)
                fos.write(d, 0, b);

            fos.flush();
            fos.close();
            cis.close();
        }
    }

    public void startEncryption(String pInputFileName, String pOutputFileName, String pPassword) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        fileInputPath = pInputFileName;
        fileOutputPath = pOutputFileName;
        password = pPassword;

        this.encrypt();
    }

    public void startDecryption(String pInputFileName, String pOutputFileName, String pPassword) throws IOException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException {
        fileInputPath = pInputFileName;
        fileOutputPath = pOutputFileName;
        password = pPassword;

        this.decrypt();
    }

}
