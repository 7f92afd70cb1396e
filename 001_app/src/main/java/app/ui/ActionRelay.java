package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener proxy that forwards each action to the play panel
 */
final class ActionRelay implements ActionListener {
	
	private BasePlayPanel apanel;
	
	/**
	 * Constructor of class
	 * 
	 * @param panel	reference to the panel who should be updated
	 */
	ActionRelay(BasePlayPanel panel) {
		super();
		
		apanel = panel;
	}

	/**
	 * Every action, typically a timer tick, calls the panel's onTick on the thread that fired the
	 * action.
	 */
	@Override
	public final void actionPerformed(ActionEvent e) { apanel.onTick(); }
}
