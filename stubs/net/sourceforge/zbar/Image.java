/*
 * Stand-in for ZBar's Java binding, whose native libraries (libzbarjni, libiconv) are built for
 * Android and cannot load on the JVM that runs the app here. Only the members that the app calls;
 * ZXing (com.google.zxing:core) does the decoding.
 */
package net.sourceforge.zbar;

/** A frame to scan. Only the format "Y800", 8-bit greyscale, is read: the first width*height bytes. */
public class Image {
    final int width;
    final int height;
    byte[] data;

    /**
     * The format is ignored in this stub, unlike ZBar's Image, which records it.
     */
    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
