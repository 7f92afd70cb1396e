package app.ui;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Ersetzt alle geschriebenen Bytes vor Weitergabe an den
 * Underlying Output Stream gemäß der Umkehrtabelle zu
 * TranslatingInputStream.substitutionTable.
 */
final class InvertingOutputStream extends FilterOutputStream {
  
  /** Umkehrtabelle zu TranslatingInputStream.substitutionTable */
  private static byte[] inverseTable;

  
  /**
   * Erzeugt den InvertingOutputStream.
   */
  InvertingOutputStream(OutputStream out) {
    
    super(out);
  }

  
  /**
   * Schreibt ein Byte in den Underlying Output Stream. Das Byte
   * wird dabei gemäß inverseTable ersetzt.
   */
  @Override
  public final void write(int b) throws IOException {
    
    // The mask maps a negative byte value to 0..255 before the table lookup.
    super.write((inverseTable[b & 0xff] & 0xff));
  }
  
  
  // inverseTable aus TranslatingInputStream.substitutionTable errechnen
  static
  {
    byte origTable[] = TranslatingInputStream.substitutionTable;
    byte invTable[] = new byte[256];
    // For each byte value the first index whose table entry equals it is taken; values not found
    // in the table map to 0.
    for (int x=0; x<invTable.length; x++)
    {
      for (int y=0; y<origTable.length; y++)
      {
        if ((origTable[y]&0xff)==x)
        {
          invTable[x]=(byte)y;
          break;
        }
      }
    }
    inverseTable = invTable;
  }

}
