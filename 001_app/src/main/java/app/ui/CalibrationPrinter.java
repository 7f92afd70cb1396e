/*
 * Runs a printer calibration entirely inside the constructor. An info dialog explains the steps,
 * then print draws a test page through the shared printer job, and a second dialog asks for the
 * measured distances between the printed marks. The difference of each measurement from 40 is
 * saved as the X and Y print offsets in AppSettings. Cancelling or closing either dialog ends the
 * sequence early.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.NumericDocument;

public final class CalibrationPrinter implements Printable
{
	/**
	 * Holds the choice from the most recent dialog and is read only inside the constructor.
	 */
	private int result;


	public CalibrationPrinter()
	{
		JTextArea message = new JTextArea();
		message = DialogUtils.createTextArea( Messages.lookup( "Dialog.Options.Printing.Calibration.Instructions"), 80);
		JOptionPane answer = new LongMessageDialog( this, message,
																								JOptionPane.INFORMATION_MESSAGE,
																								JOptionPane.OK_CANCEL_OPTION);
		JDialog dialog = answer.createDialog( MainWindow.getFrame(), Messages.lookup( "Dialog.Options.Printing.Calibration.ResultsNotice"));
		message.invalidate();
		dialog.pack();
		dialog.setVisible( true);

		// A null value means the dialog was dismissed without a button; it counts as cancel, so
		// nothing is printed.
		this.result = (answer.getValue() != null) ? ((Integer)answer.getValue()).intValue() : JOptionPane.CANCEL_OPTION;
		if( this.result == JOptionPane.CANCEL_OPTION) return;

		PrinterJob pj = MainWindow.getPrinterJob();
		pj.setPrintable( this);

		// Exceptions from printing are caught and ignored, so the measurement dialog still
		// follows.
		try { pj.print(); }
		catch( PrinterException ex) {}
		catch( Exception ex) {}

		JTextField horizontalDistanceField = new JTextField( 4);
		horizontalDistanceField.setDocument( new NumericDocument( 4, true));
		// Both fields start at 40.0, so accepting them unchanged stores offsets of zero.
		horizontalDistanceField.setText( "40.0");
		JTextField verticalDistanceField = new JTextField( 4);
		verticalDistanceField.setDocument( new NumericDocument( 4, true));
		verticalDistanceField.setText( "40.0");

		CellConstraints cc = new CellConstraints();
		PanelBuilder builder = DialogUtils.createPanelBuilder( "fill:pref:grow, 4dlu, fill:pref", "pref, 8dlu, pref, 2dlu, pref, 8dlu", false);
		builder.addLabel( Messages.lookup( "Dialog.Options.Printing.Calibration.Results12"), cc.xyw(1, 1, 3));
		builder.addLabel( Messages.lookup( "Dialog.Options.Printing.Calibration.ResultsDistanceHorizontal"), cc.xy(1, 3, "r, d"));
		builder.add( horizontalDistanceField, cc.xy(3, 3));
		builder.addLabel( Messages.lookup( "Dialog.Options.Printing.Calibration.ResultsDistanceVertical"), cc.xy(1, 5, "r, d"));
		builder.add( verticalDistanceField, cc.xy(3, 5));
		this.result = JOptionPane.showConfirmDialog( MainWindow.getFrame(),
																								 builder.getPanel(),
																								 Messages.lookup( "Dialog.Options.Printing.Calibration.ResultsCalibration"),
																								 JOptionPane.OK_CANCEL_OPTION);
		// Cancel and closing the dialog (CLOSED_OPTION) stop here without saving the offsets.
		if( this.result != JOptionPane.OK_OPTION) return;

		// the printed marks are expected 40 mm apart; store the measured deviation
		double horizontalDistance, verticalDistance;
		try
		{
			// Text that does not parse, such as an empty field, ends the constructor before any
			// offset is stored.
			horizontalDistance = Double.valueOf( horizontalDistanceField.getText()).doubleValue();
			verticalDistance = Double.valueOf( verticalDistanceField.getText()).doubleValue();
		}
		catch( NumberFormatException ex) { return; }
		// Each offset is 40 minus the measurement: 39.5 measured gives 0.5, and 41 gives -1.0.
		AppSettings.setPrintOffsetX( 40.0 - horizontalDistance);
		AppSettings.setPrintOffsetY( 40.0 - verticalDistance);
	}


	@Override
	public final int print( Graphics g, PageFormat pageFormat, int pageIndex)
	{
		// Only page 0 exists; the job's call for page 1 gets NO_SUCH_PAGE, which ends the
		// document.
		if( pageIndex > 0) return Printable.NO_SUCH_PAGE;

		double factor = 0.25;
		Graphics2D g2 = (Graphics2D)g;
		// After scaling, 454 units are 113.5 points of the 1/72-inch printing space, about 40 mm,
		// and 907 units are about 80 mm.
		g2.scale( factor, factor);

		g2.drawLine( 454, 454, 454, 907);
		g2.drawLine( 454, 454, 907, 454);

		Stroke orig = g2.getStroke();
		// Dashes of 20 units drawn and 20 skipped, measured in the scaled space.
		g2.setStroke( new BasicStroke( 1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL, 0, new float[] { 20, 20 }, 0));

		// Each dashed line crosses one solid line: the horizontal one at y 680 cuts the vertical
		// solid line, and the vertical one at x 680 cuts the horizontal solid line.
		g2.drawLine( 0, 680, 567, 680);
		g2.drawLine( 680, 0, 680, 567);

		// Restores the caller's stroke; the scale set above stays on the Graphics.
		g2.setStroke( orig);

		return Printable.PAGE_EXISTS;
	}
}
