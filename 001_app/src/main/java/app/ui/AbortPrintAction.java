/*
 * Handles a request to abort a running print job. The first call disables the abort button and
 * switches the dialog title and status text to the look-and-feel's aborting strings. It then
 * clears the printable's message format and label and cancels the printer job.
 */
package app.ui;

import java.awt.event.ActionEvent;
import java.awt.print.PrinterJob;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.UIManager;

final class AbortPrintAction extends AbstractAction {
	private static final long serialVersionUID = -7121210435261048917L;
	private JButton abortButton;
	private JDialog dialog;
	private JLabel statusLabel;
	private EdtPrintable printable;
	private PrinterJob job;
	private boolean aborting = false;

	AbortPrintAction(WordListTable listTable, JButton abortButton, JDialog dialog, JLabel statusLabel, EdtPrintable printable, PrinterJob job) {
		super();
		this.abortButton = abortButton;
		this.dialog = dialog;
		this.statusLabel = statusLabel;
		this.printable = printable;
		this.job = job;
	}

	@Override
	public final void actionPerformed(ActionEvent event) {
		// The flag turns repeated clicks into no-ops once cancellation has started, so the job is
		// cancelled and the dialog texts set at most once per action.
		if (!this.aborting) {
			this.aborting = true;
			this.abortButton.setEnabled(false);
			this.dialog.setTitle(UIManager.getString("PrintingDialog.titleAbortingText"));
			this.statusLabel.setText(UIManager.getString("PrintingDialog.contentAbortingText"));
			this.printable.messageFormat = null;
			this.printable.label = null;
			this.job.cancel();
		}
	}
}
