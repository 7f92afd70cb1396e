package app.ui;

/**
 * One of two sides: front or back.
 */
enum Side {
	/**
	 * Front side.
	 */
	FRONT,

	/**
	 * Back side.
	 */
	BACK;
}
