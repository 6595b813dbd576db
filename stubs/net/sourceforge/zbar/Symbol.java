/*
 * Stand-in for ZBar's Java binding, whose native libraries (libzbarjni, libiconv) are built for
 * Android and cannot load on the JVM that runs the app here. Only the members that the app calls;
 * ZXing (com.google.zxing:core) does the decoding.
 */
package net.sourceforge.zbar;

/** A code found in a frame. */
public class Symbol {
    private final String data;

    Symbol(String data) {
        this.data = data;
    }

    /** The text that the code holds. */
    public String getData() {
        return data;
    }
}
