/*
 * Modal licensing prompt that runs entirely from the constructor. It fills in the stored licence
 * name and asks for a name and a key. It loops until the user cancels, or until a valid key is
 * confirmed and saved. A ClipboardLicenseWatcher thread runs while the prompt is open. stopWorker
 * ends it by setting cancelled and joining, before each new worker starts and when the prompt
 * closes.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import app.trainer.AppSettings;

public final class LicenseDialog3 {
	private Thread worker = null;

	boolean cancelled = false;

	final JTextField nameField = DialogUtils.createTextField((JComponent) null, -1);

	final JTextField keyField = DialogUtils.createTextField((JComponent) null, -1);

	public LicenseDialog3(JFrame parent) {
		if (AppSettings.getLicenseName() != null)
			this.nameField.setText(AppSettings.getLicenseName());
		showDialog(parent);
	}

	private void showDialog(JFrame parent) {
		PanelBuilder p = DialogUtils.createPanelBuilder("pref, 2dlu, fill:0:grow", "pref, 2dlu, pref", false);
		CellConstraints constraints = new CellConstraints();
		p.addLabel(Messages.get("Dialog.Licensing.Licensing.Name"), constraints.xy(1, 1));
		p.add(this.nameField, constraints.xy(3, 1));
		p.addLabel(Messages.get("Dialog.Licensing.Licensing.Key"), constraints.xy(1, 3));
		p.add(this.keyField, constraints.xy(3, 3));
		Object message[] = { Messages.get("Dialog.Licensing.Licensing.Message"), "   ",
				p.getPanel(), "   " };
		JButton ok = new JButton(Messages.get("Dialog.Licensing.Licensing.Ok"));
		JButton cancel = new JButton(Messages.get("Dialog.Licensing.Licensing.Cancel"));
		JButton options[] = { ok, cancel };
		JOptionPane op;
		JDialog dlg = (op = new WideOptionPane(this, message, 3, -1, null, options))
				.createDialog(null, Messages
						.get("Dialog.Licensing.Licensing.Title"));
		ok.addActionListener(new FirstOptionButtonListener(this, op, options, dlg));
		cancel.addActionListener(new SecondOptionButtonListener(this, op, options, dlg));
		boolean done = false;
		LicenseKey key = LicenseKey.create();
		stopWorker();
		this.worker = new ClipboardLicenseWatcher(this);
		this.cancelled = false;
		this.worker.start();
		// continue jumps to the while test with done still false. A rejected key or a declined
		// LicenseDialog therefore shows the same dialog again, with the entered text kept.
		do {
			this.nameField.requestFocusInWindow();
			if (!this.nameField.getText().equals(""))
				this.nameField.selectAll();
			op.getRootPane().setDefaultButton(options[0]);
			dlg.setVisible(true);
			int status;
			// Only the OK button gives status 0. Cancel or closing the window gives 2, which ends
			// the loop without saving anything.
			if ((status = (op.getValue() != null && op.getValue() == options[0]) ? 0 : 2) == 0) {
				key.parseLicense(this.nameField.getText().trim(), this.keyField.getText()
						.trim());
				if (!key.isValid()) {
					DialogUtils.showError(parent, Messages
							.get("Dialog.Licensing.Licensing.Failure.Title"), Messages
							.get("Dialog.Licensing.Licensing.Failure.Message"));
					continue;
				}
				// The watcher is stopped before the confirmation dialog and is not started again
				// if that dialog is declined.
				stopWorker();
				LicenseDialog licenseDialog;
				if (!(licenseDialog = new LicenseDialog(parent)).showDialog())
					continue;
				// Settings are written only after both the key check and the LicenseDialog have
				// passed.
				AppSettings.setLicenseName(key.getName());
				AppSettings.setLicenseKey(key.getLicenseCode());
				DialogUtils.showWarning(parent, Messages
						.get("Dialog.Licensing.Licensing.Success.Title"), Messages
						.get("Dialog.Licensing.Licensing.Success.Message"));
			}
			done = true;
		} while (!done);
		stopWorker();
		dlg.dispose();
	}

	/**
	 * Returns at once when no worker exists; otherwise it blocks until the thread ends. An
	 * interrupt during join is swallowed, and the reference is cleared anyway.
	 */
	private void stopWorker() {
		if (this.worker == null)
			return;
		this.cancelled = true;
		try {
			this.worker.join();
		} catch (InterruptedException interruptedexception) {
		}
		this.worker = null;
	}
}
