/*
 * Stand-in for ZBar's Java binding, whose native libraries (libzbarjni, libiconv) are built for
 * Android and cannot load on the JVM that runs the app here. Only the members that the app calls;
 * ZXing (com.google.zxing:core) does the decoding.
 */
package net.sourceforge.zbar;

import java.util.Iterator;
import java.util.List;

/** The codes that the last scan found. */
public class SymbolSet implements Iterable<Symbol> {
    private final List<Symbol> symbols;

    SymbolSet(List<Symbol> symbols) {
        this.symbols = symbols;
    }

    public Iterator<Symbol> iterator() {
        return symbols.iterator();
    }
}
