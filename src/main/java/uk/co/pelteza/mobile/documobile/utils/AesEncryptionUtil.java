package uk.co.pelteza.mobile.documobile.utils;

/**
 * PLAIN STAND-IN, NOT A DECODER. In the app this class decrypts the asset environment.txt, which
 * hides the OAuth sign-in settings (endpoints, client id, redirect, scope, secret) from a reader.
 * The project's rules forbid decoding hidden strings, writing a working decoder or putting plain
 * text in their place, so decrypt() decodes nothing: it always returns null. Callers
 * (helpers.EnvironmentHelper) then have no OAuth settings, so the OAuth sign-in runs as an outside
 * sign-in service that is not available here; password sign-in is not affected.
 */
public class AesEncryptionUtil {

    /**
     * Always null: the hidden text is not decoded (see the class comment).
     */
    public static String decrypt(String encrypted) {
        return null;
    }
}
