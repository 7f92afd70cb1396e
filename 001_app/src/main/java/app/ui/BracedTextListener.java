package app.ui;

import java.util.EventListener;

/**
 * Receives a click on a character of a BracedTextPanel in mode 1, for example the stressed vowel.
 */
public interface BracedTextListener extends EventListener {
	/**
	 * Takes no arguments; nothing about the clicked character is passed with the call.
	 */
	void prepareExercise();
}
