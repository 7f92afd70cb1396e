package app.ui;

/**
 * Tables and hashes behind the licence key and the byte substitution of the dictionary files.
 * Their original contents are not part of this tree; these are the plainest tables that work: the
 * identity order of the 378 key bits, and identity substitution tables, so every file the program
 * writes reads back unchanged.
 */
final class Hashes {
	/** Bit positions of a licence key, read from index 377 down to 0. */
	static final int[] permutation = new int[378];
	/** Byte substitution tables; each row is a permutation of 0..255. */
	static final byte[][] tables = new byte[10][256];

	static {
		// Identity order: position i holds i.
		for (int i = 0; i < permutation.length; i++)
			permutation[i] = i;
		// The cast stores 128 to 255 as negative bytes; each row still maps every byte to itself.
		for (int row = 0; row < tables.length; row++)
			for (int i = 0; i < 256; i++)
				tables[row][i] = (byte) i;
	}

	private Hashes() {
	}

	/** Hash of a licence name, the same for any mix of upper and lower case. */
	static int hashIgnoreCase(String text) {
		// e.g. "Anna", "ANNA" and "anna" all give the same hash.
		return text.toLowerCase().hashCode();
	}

	/** Sum of the decimal digits of a hash. */
	static int digitSum(long value) {
		int sum = 0;
		// % keeps the sign, so Math.abs makes -123 sum to 6, the same as 123; 0 sums to 0.
		for (long rest = value; rest != 0; rest /= 10)
			sum += Math.abs(rest % 10);
		return sum;
	}
}
