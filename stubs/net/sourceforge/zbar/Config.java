/*
 * Stand-in for ZBar's Java binding, whose native libraries (libzbarjni, libiconv) are built for
 * Android and cannot load on the JVM that runs the app here. Only the members that the app calls;
 * ZXing (com.google.zxing:core) does the decoding.
 */
package net.sourceforge.zbar;

/** Keys for ImageScanner.setConfig. */
public class Config {
    public static final int X_DENSITY = 0x100;
    public static final int Y_DENSITY = 0x101;
}
