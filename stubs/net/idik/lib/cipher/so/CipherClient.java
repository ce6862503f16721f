/*
 * The addresses come from system properties, so tests such as SplashScreenTest can point them at a
 * mock server.
 */
package net.idik.lib.cipher.so;

/**
 * Stand-in for the class that a build plugin (not served) generates to hold the product's hidden
 * strings. It holds and decodes none: each value is an address read from a system property,
 * by default the stand-in server on this machine (stubs/server.py).
 */
public class CipherClient {
    /** The panel's base address, ending in "/". */
    public static String value() {
        return System.getProperty("smartgotv.panel", "http://127.0.0.1:8080/");
    }

    /** The activation server. */
    public static String value2() {
        return System.getProperty("smartgotv.activation", "http://127.0.0.1:8080/activate");
    }

    /** The restore server. */
    public static String value3() {
        return System.getProperty("smartgotv.restore", "http://127.0.0.1:8080/restore");
    }
}
