package app.ui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.trainer.MainWindow;

/**
 * Stands in for the printer, which the test machine has not got: each job draws the pages of the
 * program's own Printable into images, with the page format the program handed over.
 */
final class RecordingPrinterJob extends PrinterJob {
	Printable printable;
	/** The page format given with the printable, or null when none was given. */
	PageFormat format;
	String jobName;
	int jobs;
	/** Thrown by print when set, as a printer fault would be. */
	PrinterException failure;
	/**
	 * Pages and formats add up over every job since this object was made; they are never cleared
	 * here.
	 */
	final List<BufferedImage> pages = new ArrayList<>();
	final List<PageFormat> pageFormats = new ArrayList<>();

	/** Makes this job the program's shared printer job and returns the one it replaces. */
	static PrinterJob install(PrinterJob job) throws ReflectiveOperationException {
		// The program's printer job is a static field, so get and set take null as their object.
		Field field = MainWindow.class.getDeclaredField("printerJob");
		field.setAccessible(true);
		PrinterJob old = (PrinterJob) field.get(null);
		field.set(null, job);
		return old;
	}

	/** True if the image holds anything but white. */
	static boolean hasInk(BufferedImage image) {
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if ((image.getRGB(x, y) & 0xffffff) != 0xffffff)
					return true;
		return false;
	}

	@Override
	public void setPrintable(Printable painter) {
		printable = painter;
		// Clears the format of an earlier call, so print falls back to defaultPage().
		format = null;
	}

	@Override
	public void setPrintable(Printable painter, PageFormat pageFormat) {
		printable = painter;
		format = pageFormat;
	}

	@Override
	public void setPageable(Pageable document) {
		// Only the Printable path is taken; a program that passes a Pageable makes the test fail.
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean printDialog() {
		// Answers the print dialog as if the user had confirmed it.
		return true;
	}

	@Override
	public PageFormat pageDialog(PageFormat page) {
		return page;
	}

	@Override
	public PageFormat defaultPage(PageFormat page) {
		// A clone, so later changes by the caller do not reach the given format.
		return (PageFormat) page.clone();
	}

	@Override
	public PageFormat validatePage(PageFormat page) {
		return page;
	}

	@Override
	public void print() throws PrinterException {
		// Counted before the fault is thrown, so tests can wait on jobs even for a failing job.
		jobs++;
		if (failure != null)
			throw failure;
		PageFormat pf = format != null ? format : defaultPage();
		// At most 100 pages. A printable that never reports the end makes print throw after
		// keeping those pages.
		for (int index = 0; index < 100; index++) {
			// One pixel per point of the page format, with the fraction cut off.
			BufferedImage image = new BufferedImage((int) pf.getWidth(), (int) pf.getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics2D g = image.createGraphics();
			// A white page, so hasInk sees only what the printable draws, in black unless it sets
			// its own colour.
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, image.getWidth(), image.getHeight());
			g.setColor(Color.BLACK);
			int result = printable.print(g, pf, index);
			g.dispose();
			// Any answer other than PAGE_EXISTS ends the job; that page is not kept.
			if (result != Printable.PAGE_EXISTS)
				return;
			pages.add(image);
			pageFormats.add(pf);
		}
		throw new PrinterException("no end of pages");
	}

	@Override
	public void setCopies(int copies) {
	}

	@Override
	public int getCopies() {
		return 1;
	}

	@Override
	public String getUserName() {
		return "test";
	}

	@Override
	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	@Override
	public String getJobName() {
		return jobName;
	}

	@Override
	public void cancel() {
	}

	@Override
	public boolean isCancelled() {
		return false;
	}
}
