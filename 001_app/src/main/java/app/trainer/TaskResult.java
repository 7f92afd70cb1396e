package app.trainer;

/**
 * The work of the start-up data update, done in the constructor on ActionHost's thread. Nothing
 * in this build says what that work is, so it does nothing.
 */
final class TaskResult {
	/**
	 * Konstruktor
	 * 
	 * @param host
	 *            Hintergrundaufgabe (not kept)
	 */
	TaskResult(ActionHost host) {
	}
}
