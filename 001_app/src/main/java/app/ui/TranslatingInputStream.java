/*
 * Wraps an input stream and maps each byte from the bulk read through a fixed 256-entry lookup
 * table.
 */
package app.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

final class TranslatingInputStream extends FilterInputStream {

	private int count;
	static final byte[] substitutionTable = Hashes.tables[new Random(new Random(2345L).nextInt()).nextInt(10)];
	
	TranslatingInputStream(InputStream in) {
		super(in);
	}

	@Override
	public final int read(byte[] b, int off, int len) throws IOException {
		count = super.read(b, off, len);
		// At end of stream count is -1, so the loop does nothing and -1 is returned.
		for (int i=0; i<count; i++)
			b[off+i] = substitutionTable [((int)b[off+i])&255];
		return count;
	}

}
