/*
 * Prints a table's word entries as a grid of double-sided cards. The constructor asks which
 * entries to use and works out the card layout from the main window's page format and the app
 * settings. It then runs the shared printer job twice, first with side FRONT and then, after a
 * second confirmation, with side BACK. The job calls print once per page, and print reads the
 * layout fields and side that the constructor set, so side must be assigned before each job.print
 * call. Layout sizes are in quarter points, and print scales by 0.25 to map them onto page points;
 * the back pass is mirrored horizontally so each back sits behind its front.
 */
package app.ui;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.text.AttributedString;
import java.util.Vector;

import javax.swing.JOptionPane;

import app.trainer.AppSettings;
import app.trainer.MainWindow;
import app.trainer.Starter;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.WordStore;

/**
 * Provides card printing functionality.
 */
public final class CardPrinter implements Printable {

    // 1 point equals 1/72 inches which equals 0.35277777... mm
    private static final double POINT_MM = 0.35277777777777775;

    /**
     * Left offset of the card grid in points: the page format's imageable X plus the user's X
     * offset. Used as the translation for front pages.
     */
    private double marginX;
    private double marginY;
    /**
     * Imageable width and height in points, taken from the page format before its imageable area
     * is widened to the whole sheet.
     */
    private double imageableWidth;
    private double imageableHeight;
    /**
     * Left offset in points for back pages, measured so the grid's right edge is this far from the
     * page's right edge, plus the user's X offset.
     */
    private double backMarginX;
    /**
     * Page and card sizes below are in quarter points, matching the 0.25 scale applied in print.
     */
    private int pageWidthPx;
    private int pageHeightPx;
    private int columnCount;
    private int rowCount;
    private int cardWidth;
    private int cardHeight;
    /**
     * Zero when not even one row fits; pageCount then falls back to 1.
     */
    private int cardsPerPage;
    private int pageCount;

    /**
     * Chooses which face print renders and must be set before each job.print call.
     */
    private Side side;
    private Font titleFont;
    private Font bodyFont;
    private Font detailFont;
    private Font footerFont;

    /**
     * Holds the result of whichever confirmation dialog ran most recently.
     */
    private int answer;

    // list of entries to be printed as cards
    private Vector cards;

    /**
     * Asks the user what to print and prints the front and back sides of the cards.
     */
    public CardPrinter(WordListTable table, boolean printSelectionOnly) {

        // An empty table ends the constructor here, so no job is started and cards stays null.
        if (table.getRowCount() == 0) {
            JOptionPane.showMessageDialog(
                MainWindow.getFrame(),
                Messages.lookup("Dialog.Printing.Cards.NoWordsAvailable"),
                DialogUtils.infoTitle,
                JOptionPane.INFORMATION_MESSAGE
            );
            return;
        }

        // get user preference on what cards to print
        boolean printSelectedWordsOnly = false;
        // The selection question is asked only when rows are selected; otherwise every entry is
        // printed.
        if (table.getSelectedRowCount() > 0) {

            answer = JOptionPane.showConfirmDialog(
                MainWindow.getFrame(),
                Messages.lookup("Dialog.Printing.Cards.PrintSelectedWordsOnly"),
                DialogUtils.infoTitle,
                JOptionPane.YES_NO_CANCEL_OPTION
            );
            // Cancel and closing the dialog both abort; only YES limits printing to the selection,
            // and NO prints all entries.
            if (answer == JOptionPane.CANCEL_OPTION || answer == JOptionPane.CLOSED_OPTION) {
                return;
            }

            printSelectedWordsOnly = answer == JOptionPane.YES_OPTION;
        }

        // get the entries to print as cards
        if (printSelectedWordsOnly) {
            cards = table.getSelectedEntries();
        } else {
            cards = table.getAllEntries();
        }

        // get a copy of the page format
        PageFormat pageFormat = (PageFormat)MainWindow.getPageFormat().clone();

        // get the paper object
        Paper paper = pageFormat.getPaper();

        // compute the inherent margins of the current page format and
        // add the user's print offsets, converted from mm to points
        marginX = pageFormat.getImageableX();
        // Dividing millimetres by POINT_MM converts them to points; for example, a 5 mm offset
        // adds about 14.17 points.
        marginX += AppSettings.getPrintOffsetX() / POINT_MM;

        marginY = pageFormat.getImageableY();
        // The same mm-to-point conversion applies to the vertical user offset.
        marginY += AppSettings.getPrintOffsetY() / POINT_MM;

        // These must be read before setPaper below, because afterwards the imageable area covers
        // the whole sheet.
        imageableWidth = pageFormat.getImageableWidth();
        imageableHeight = pageFormat.getImageableHeight();

        // override: set printing margins and area of the whole page
        paper.setImageableArea(0, 0, paper.getWidth(), paper.getHeight());

        // update the page format
        pageFormat.setPaper(paper);

        // Four units per point; for example, a 468-point imageable width gives 1872.
        pageWidthPx = (int)Math.round(4.0 * imageableWidth);
        pageHeightPx = (int)Math.round(4.0 * imageableHeight);

        // compute how to arrange the cards on the page
        columnCount = AppSettings.getPrintCardsColumns();

        // Subtracts a 5 mm gap (about 56.69 quarter points) before, between and after the columns,
        // then splits the rest evenly. For example, 1872 with 2 columns gives (1872 - 170.08) / 2,
        // truncated to 850.
        cardWidth = (int)(
            (pageWidthPx - (double)(columnCount + 1) * (4.0 * 5.0 / POINT_MM)) / columnCount
        );

        // Cards are half as tall as they are wide, so width 850 gives height 425.
        cardHeight = (int)((float)cardWidth * 0.5f);

        rowCount = 0;
        {
            // Starts at 56 quarter points (14 points) and adds one card plus one truncated gap per
            // step. For example, with page height 2592 and card height 425, y runs 56, 537, 1018,
            // 1499, 1980, 2461, 2942.
            int y = 14 * 4;
            while (y < pageHeightPx) {
                y += cardHeight;
                y += 4.0 * 5.0 / POINT_MM;
                rowCount++;
            }
            // The loop also counts the step that carried y past the page height, so that row is
            // removed; in the example the count of 6 becomes 5.
            rowCount--;
            if (rowCount <= 0) { rowCount = 0; }
        }

        // For example, 5 rows by 2 columns gives 10 cards per page, and 23 entries then need
        // ceil(2.3) = 3 pages.
        cardsPerPage = rowCount * columnCount;

        // get the total number of pages
        pageCount =
            (cards.size() < cardsPerPage || cardsPerPage == 0)
                ? 1
                : (int)Math.ceil((float)cards.size() / (float)cardsPerPage);

        // Each of the four fonts shares this family and is sized as a fraction of the card height;
        // height 425 gives 51, 42, 34 and 17.
        boolean useSerifFont = AppSettings.isPrintCardsUseSerifFont();

        titleFont = new Font(
            useSerifFont ? "Serif" : "SansSerif",
            Font.BOLD,
            (int)((float)cardHeight * 0.12f)
        );

        bodyFont = new Font(
            useSerifFont ? "Serif" : "SansSerif",
            Font.PLAIN,
            (int)((float)cardHeight * 0.10f)
        );

        detailFont = new Font(
            useSerifFont ? "Serif" : "SansSerif",
            Font.ITALIC,
            (int)((float)cardHeight * 0.08f)
        );

        footerFont = new Font(
            useSerifFont ? "Serif" : "SansSerif",
            Font.PLAIN,
            (int)((float)cardHeight * 0.04f)
        );

        // printing is performed in three steps:
        // (a) prepare the page format taking into account user preferences
        // (b) render the front cards, and
        // (c) render the back cards.

        // get the printer job object
        final PrinterJob job = MainWindow.getPrinterJob();

        // associate the printable for printing
        job.setPrintable(this, pageFormat);

        // show a confirmation dialog

        String pageCountStr;
        // The page count shown in the dialog is the one that print also uses to stop paging.
        if (pageCount == 1) {
            pageCountStr = Messages.lookup("Dialog.Printing.Cards.PagesSingle");
        } else {
            pageCountStr = Messages.format("Dialog.Printing.Cards.PagesMulti", Integer.valueOf(pageCount));
        }

        String message =
            pageCountStr + "\n\n" +
            Messages.lookup("Dialog.Printing.Cards.MessageFront") ;

        answer = JOptionPane.showConfirmDialog(
            MainWindow.getFrame(),
            message,
            DialogUtils.infoTitle,
            JOptionPane.OK_CANCEL_OPTION
        );

        // Closing the dialog returns CLOSED_OPTION, which is treated as a cancel here, so printing
        // stops.
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }

        // Removes the user's X offset again so the mirror is measured from the page format's own
        // margin.
        double marginXNoOffset =
            marginX - (AppSettings.getPrintOffsetX() / POINT_MM);

        // The grid's right edge in points is the margin, plus a 5 mm gap, plus one card width and
        // one gap per column. For example, 72 + 14.17 + 2 × (212.5 + 14.17) is about 539.5.
        backMarginX =
            // skip the gap before the first card
            marginXNoOffset + 5.0 / POINT_MM +
            // skip all cards and separators
            (double)columnCount * ((double)cardWidth / 4.0 + 5.0 / POINT_MM)
        ;

        // Taking that from the page width gives the mirrored left margin; with a 612-point page
        // this is about 72.5, before the user's offset is added back.
        backMarginX = pageFormat.getWidth() - backMarginX;
        backMarginX += AppSettings.getPrintOffsetX() / POINT_MM;

        // ---------------------------------------------------------------------
        // print front cards
        // ---------------------------------------------------------------------

        side = Side.FRONT;

        // Failures while printing the front are ignored, so the dialog for the back side is still
        // shown.
        try {
            job.setJobName(Starter.title + Messages.lookup("Dialog.Printing.Cards.PrintJobSuffixFront"));
            job.print();
        }
        catch (PrinterException e) { }
        catch (Exception e) { }

        // ---------------------------------------------------------------------
        // print back cards
        // ---------------------------------------------------------------------

        answer =
            JOptionPane.showConfirmDialog(
                MainWindow.getFrame(),
                Messages.lookup("Dialog.Printing.Cards.MessageBack"),
                DialogUtils.infoTitle,
                JOptionPane.OK_CANCEL_OPTION
            );

        // Any answer except OK, including closing the dialog, skips the back pass.
        if (answer != JOptionPane.OK_OPTION) {
            return;
        }

        // Switching side makes the same job render the back faces when it prints again.
        side = Side.BACK;

        // Errors while printing the back are also ignored, and the constructor ends.
        try {
            job.setJobName(Starter.title + Messages.lookup("Dialog.Printing.Cards.PrintJobSuffixBack"));
            job.print();
        }
        catch (PrinterException e) { }
        catch (Exception e) { }
    }

    /**
     * Prints the front and back cards.
     */
    @Override
    public final int print(Graphics graphics, PageFormat pageFormat, int pageIndex)
    throws PrinterException {

        // pageCount is at least 1, so the first page is always rendered, even when no cards fit on
        // it.
        if (pageIndex >= pageCount) {
            return(Printable.NO_SUCH_PAGE);
        }

        // Any exception from drawing is rethrown as a PrinterException that carries only its
        // message.
        try {
            Graphics2D g2d = (Graphics2D)graphics;

            // translate page depending on the printed side and app settings
            g2d.translate(
                side == Side.FRONT
                    ? marginX
                    : backMarginX,
                marginY
            );

            // draw at four times the resolution of the page coordinates;
            // the scaling must be applied after the translation
            g2d.scale(
                0.25,
                0.25
            );

            // Draws short cut marks in the margins, centred in the gaps between cards, instead of
            // full grid lines.
            if (AppSettings.isPrintCardsLines()) {

                // The ends of the marks, in quarter points: left and bottom reach 1000 units past
                // the edges, and top stops 28 units (7 points) into the grid.
                int left   = -1000;
                int right  = (int)(1000.5 + 4.0 * pageFormat.getWidth());
                int top    = (int)(0.5 + (4.0 * 7.0));
                int bottom = (int)(1000.5 + 4.0 * pageFormat.getHeight());

                // Half a gap (2.5 mm, in points), so each mark falls midway between neighbouring
                // cards.
                double marginStartX = 0.5 * 5.0 / POINT_MM;

                // vertical lines
                for (int i=0; i<columnCount+1; i++) {

                    // For example, with card width 850, mark 1 is at 7.09 + 212.5 + 14.17 = 233.76
                    // points, which becomes 935 quarter points. That is the midpoint between the
                    // end of card 1 at 906.69 and the start of card 2 at 963.38.
                    double lineX =
                        marginStartX +
                        i * ((double)cardWidth / 4.0 + 5.0 / POINT_MM)
                    ;

                    lineX = 4.0 * lineX;
                    lineX = (int)(0.5 + lineX);

                    // The mark above the grid runs from far above the page down to 28 units.
                    g2d.drawLine(
                        (int)lineX,
                        left,
                        (int)lineX,
                        top
                    );

                    // The matching mark below the grid runs from beyond the bottom edge up to 28
                    // units short of the imageable height.
                    g2d.drawLine(
                        (int)lineX,
                        bottom,
                        (int)lineX,
                        (int)(0.5 + 4.0 * imageableHeight - top)
                    );
                }

                // horizontal lines
                for (int i=0; i<rowCount+1; i++) {

                    // Rows use the same half-gap start and card-plus-gap spacing, with the card
                    // height in place of the width.
                    double lineY =
                        marginStartX +
                        i * ((double)cardHeight / 4.0 + 5.0 / POINT_MM)
                    ;

                    lineY = 4.0 * lineY;
                    lineY = (int)(0.5 + lineY);

                    // Left marks run from x = -1000 to x = 28; the top value is reused as the
                    // horizontal limit.
                    g2d.drawLine(
                        left,
                        (int)lineY,
                        top,
                        (int)lineY
                    );

                    // Right marks stop 28 units short of the imageable width.
                    g2d.drawLine(
                        right,
                        (int)lineY,
                        (int)(0.5 + 4.0 * imageableWidth - top),
                        (int)lineY
                    );
                }
            }

            // allow text antialiasing in printouts
            g2d.setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                RenderingHints.VALUE_TEXT_ANTIALIAS_ON
            );

            // index of the first card on the page
            int cardID = pageIndex * cardsPerPage;

            // ---------------------------------------------------------------------
            // print front cards
            // ---------------------------------------------------------------------

            if (side == Side.FRONT) {

                // Front pages are filled row by row, left to right. cardID stays below the entry
                // count at the start because pageIndex is below pageCount.
                for (int row=0; row<rowCount; row++) {
                    for (int col=0; col<columnCount; col++) {

                        // Pulls the next entry from the shared list, so a page continues where the
                        // previous page ended.
                        Entry entry = (Entry)cards.get(cardID);

                        // The same gap-plus-stride formula as the cut marks, in quarter points;
                        // column 1 with width 850 starts at about 963.
                        int cardX = (int)(4.0 * 5.0 / POINT_MM + col * ((double)cardWidth + 4.0 * 5.0 / POINT_MM));
                        int cardY = (int)(4.0 * 5.0 / POINT_MM + row * ((double)cardHeight + 4.0 * 5.0 / POINT_MM));

                        // The border is drawn one unit inside the card size so that it stays
                        // within the card's area.
                        if (AppSettings.isPrintCardsBorderFront()) {
                            g2d.drawRect(
                                cardX,
                                cardY,
                                cardWidth - 1,
                                cardHeight - 1
                            );
                        }

                        // store the current clipping area
                        Shape previousClip = g2d.getClip();

                        // restrict drawing to the current card
                        g2d.setClip(cardX, cardY, cardWidth - 1, cardHeight - 1);

                        // ---------------------------------------------------------------------
                        // row 1 - title
                        // ---------------------------------------------------------------------

                        AttributedString title = EntryFormatter.attributedTextFull(
                            WordStore.getEntryField(entry, 1),
                            0,
                            titleFont,
                            false,
                            AppSettings.stressMode
                        );
                        // Each text row is placed at a fixed fraction of the card height: 20% for
                        // the title, then 40%, 70% and 92.5% below. The height passed to the
                        // layout matches that row's font fraction.
                        TextLayoutUtil.layoutAttributedWithTransform(
                            title,
                            (int)(cardX),
                            (int)((float)cardY + 0.20f * (float)cardHeight),
                            cardWidth - 1,
                            (int)((float)cardHeight * 0.12f),
                            g2d,
                            true,
                            pageFormat.getMatrix()
                        );

                        // ---------------------------------------------------------------------
                        // row 2 - main text
                        // ---------------------------------------------------------------------

                        AttributedString mainText = EntryFormatter.attributedTextFull(
                            WordStore.getEntryField(entry, 4),
                            0,
                            bodyFont,
                            false,
                            AppSettings.stressMode
                        );
                        // The main text comes from entry field 4 and uses the body font.
                        TextLayoutUtil.layoutAttributedWithTransform(
                            mainText,
                            (int)(cardX),
                            (int)((float)cardY + 0.40f * (float)cardHeight),
                            cardWidth - 1,
                            (int)((float)cardHeight * 0.10f),
                            g2d,
                            true,
                            pageFormat.getMatrix()
                        );

                        // ---------------------------------------------------------------------
                        // row 3 - detail text
                        // ---------------------------------------------------------------------

                        AttributedString detailText = EntryFormatter.attributedTextFull(
                            WordStore.getEntryField(entry, 5),
                            0,
                            detailFont,
                            false,
                            AppSettings.stressMode
                        );
                        // The detail text comes from entry field 5 and uses the italic font.
                        TextLayoutUtil.layoutAttributedWithTransform(
                            detailText,
                            (int)(cardX),
                            (int)((float)cardY + 0.70f * (float)cardHeight),
                            cardWidth - 1,
                            (int)((float)cardHeight * 0.08f),
                            g2d,
                            true,
                            pageFormat.getMatrix()
                        );

                        // ---------------------------------------------------------------------
                        // row 4 - footer row
                        // ---------------------------------------------------------------------

                        AttributedString footer = EntryFormatter.attributedText(
                            FooterLabels.banner,
                            0,
                            footerFont
                        );
                        // The footer is built without the stress-mode arguments, unlike the other
                        // text rows.
                        TextLayoutUtil.layoutAttributedWithTransform(
                            footer,
                            (int)(cardX),
                            (int)((float)cardY + 0.925f * (float)cardHeight),
                            cardWidth - 1,
                            (int)((float)cardHeight * 0.04f),
                            g2d,
                            true,
                            pageFormat.getMatrix()
                        );

                        // restore the previous clipping area
                        g2d.setClip(previousClip);

                        // Stops at the entry after the last one, leaving the remaining grid slots
                        // blank.
                        cardID++;
                        if (cardID >= cards.size()) {
                            return(Printable.PAGE_EXISTS);
                        }
                    }
                    // Repeats the end-of-list check after each row.
                    if (cardID >= cards.size()) {
                        return(Printable.PAGE_EXISTS);
                    }
                }
            }

            // ---------------------------------------------------------------------
            // print back cards
            // ---------------------------------------------------------------------

            else if (side == Side.BACK) {

                // Back pages take entries in the same order but fill each row right to left,
                // matching the mirrored margin.
                for (int row=0; row<rowCount; row++) {
                    for (int col=columnCount-1; col>=0; col--) {

                        // Reads the same shared list as the front pass, starting from the same
                        // pageIndex × cardsPerPage offset.
                        Entry entry = (Entry)cards.get(cardID);

                        // Uses the same grid position formula as the front; only the column order
                        // is reversed.
                        int cardX = (int)(4.0 * 5.0 / POINT_MM + col * ((double)cardWidth + 4.0 * 5.0 / POINT_MM));
                        int cardY = (int)(4.0 * 5.0 / POINT_MM + row * ((double)cardHeight + 4.0 * 5.0 / POINT_MM));

                        if (AppSettings.isPrintCardsBorderBack()) {
                            g2d.drawRect(
                                cardX,
                                cardY,
                                cardWidth - 1,
                                cardHeight - 1
                            );
                        }

                        // store the current clipping area
                        Shape previousClip = g2d.getClip();

                        // restrict drawing to the current card
                        g2d.setClip(cardX, cardY, cardWidth - 1, cardHeight - 1);

                        // The back shows only field 2, vertically centred at 44% of the card
                        // height, plus the footer.
                        AttributedString title = EntryFormatter.attributedTextFull(
                            WordStore.getEntryField(entry, 2),
                            0,
                            titleFont,
                            false,
                            AppSettings.stressMode
                        );
                        TextLayoutUtil.layoutAttributedWithTransform(
                            title,
                            (int)(cardX),
                            (int)((float)cardY + 0.44f * (float)cardHeight),
                            cardWidth - 1,
                            (int)((float)cardHeight * 0.12f),
                            g2d,
                            true,
                            pageFormat.getMatrix()
                        );

                        AttributedString footer = EntryFormatter.attributedTextFull(
                            FooterLabels.banner,
                            0,
                            footerFont,
                            false,
                            AppSettings.stressMode
                        );
                        // Unlike every other text row, this layout call passes false for its flag
                        // argument.
                        TextLayoutUtil.layoutAttributedWithTransform(
                            footer,
                            (int)(cardX),
                            (int)((float)cardY + 0.925f * (float)cardHeight),
                            cardWidth - 1,
                            (int)((float)cardHeight * 0.04f),
                            g2d,
                            false,
                            pageFormat.getMatrix()
                        );

                        // restore the previous clipping area
                        g2d.setClip(previousClip);

                        // As on the front, the page ends once every entry has been drawn.
                        cardID++;
                        if (cardID >= cards.size()) {
                            return(Printable.PAGE_EXISTS);
                        }
                    }
                    // Repeats the end-of-list check after each back row.
                    if (cardID >= cards.size()) {
                        return(Printable.PAGE_EXISTS);
                    }
                }
            }
        }

        catch (Exception e) {
            // Only the message of the original exception is carried over; the original exception
            // and its stack trace are not attached.
            throw new PrinterException(e.getMessage());
        }

        // Reached when every grid slot on the page has been filled and entries remain for later
        // pages.
        return(Printable.PAGE_EXISTS);
    }
}
