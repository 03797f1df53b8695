/*
 * Encrypts and decrypts strings with AES-GCM under a fixed 16-byte key, so any change to the key
 * makes all earlier output unreadable. Each encrypt call draws a fresh random 12-byte IV and puts
 * it in front of the ciphertext and its 16-byte tag before Base64 encoding. decrypt splits that
 * same layout apart again.
 */
package com.garderio.beijingaxj.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES for the stored user record. The output is Base64 of IV + ciphertext; decrypt throws on
 * anything it did not encrypt, which Storage relies on to read older plain entries.
 */
public class AESCipher {

    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final byte[] KEY = "garderio-bjaxj16".getBytes(StandardCharsets.UTF_8);
    /**
     * 12 bytes is the IV size GCM takes directly; decrypt reads exactly this many leading bytes
     * back as the IV.
     */
    private static final int IV_LENGTH = 12;

    public static String encrypt(String plain) throws Exception {
        byte[] iv = new byte[IV_LENGTH];
        new SecureRandom().nextBytes(iv);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, iv));
        // The result is the ciphertext followed by the 128-bit tag. A 10-byte input gives 26
        // bytes, 38 with the IV, and 52 Base64 characters.
        byte[] body = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[IV_LENGTH + body.length];
        System.arraycopy(iv, 0, out, 0, IV_LENGTH);
        System.arraycopy(body, 0, out, IV_LENGTH, body.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public static String decrypt(String encrypted) throws Exception {
        byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // The first 12 decoded bytes are the IV. The rest, tag included, goes to doFinal, which
        // checks the tag before returning any plaintext.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"), new GCMParameterSpec(128, in, 0, IV_LENGTH));
        return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
    }
}
