/*
 * Stand-in for ZBar's Java binding, whose native libraries (libzbarjni, libiconv) are built for
 * Android and cannot load on the JVM that runs the app here. Only the members that the app calls;
 * ZXing (com.google.zxing:core) does the decoding.
 */
package net.sourceforge.zbar;

import java.util.ArrayList;
import java.util.List;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

/** Finds the codes in a frame. */
public class ImageScanner {
    private SymbolSet results;

    /** ZXing reads every row and column, so a scan density has nothing to set. */
    public void setConfig(int symbol, int config, int value) {
    }

    /** Scans the frame and returns the number of codes found, which getResults() then holds. */
    public int scanImage(Image image) {
        List<Symbol> found = new ArrayList<Symbol>();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.data, image.width, image.height,
                0, 0, image.width, image.height, false);
        try {
            for (Result result : new GenericMultipleBarcodeReader(new MultiFormatReader())
                    .decodeMultiple(new BinaryBitmap(new HybridBinarizer(source)))) {
                found.add(new Symbol(result.getText()));
            }
        } catch (NotFoundException e) {
            // No code in this frame.
        }
        results = new SymbolSet(found);
        return found.size();
    }

    public SymbolSet getResults() {
        return results;
    }
}
