package app.ui;

import java.util.EventListener;

/**
 * Receives the command of an activated link in a HyperlinkTextPane, for example "RUS:printList".
 */
public interface CommandListener extends EventListener {
	/**
	 * command is the link's href exactly as written, not a resolved URL.
	 */
	void onAction(String command);
}
