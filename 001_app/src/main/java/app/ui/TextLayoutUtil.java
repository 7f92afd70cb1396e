/*
 * Draws text inside a box on a Graphics2D, shrinking the font when the text would wrap. Every
 * public drawing method ends in layoutFitted with centered alignment, a limit of two lines unless
 * layoutAttributedWithLines is given another, and an optional transform matrix. layoutFitted asks
 * countLines how many lines the text needs at the box width. Text that fits on one line is drawn
 * by drawLayout as a single vertically centered line; otherwise the font shrinks in steps until
 * the limit holds, and the text is then drawn as one line or wrapped with a LineBreakMeasurer.
 */
package app.ui;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.util.Vector;

public final class TextLayoutUtil
{
    /**
     * The 1 by 1 image only supplies a Graphics2D with a render context and metrics for the font,
     * so text can be measured off screen.
     */
    public static final Graphics2D createGraphics2( Font f )
    {
        BufferedImage bi = new BufferedImage( 1, 1, BufferedImage.TYPE_INT_ARGB );
        Graphics2D gr = bi.createGraphics();
        gr.setFont( f );
        return gr;
    }

    public static final TextLayout layoutText( String text, int startX, int startY, int width, int height, Graphics2D gr, boolean shrinkText )
    {
        // Empty text returns null and draws nothing.
        if ( text.length() == 0 ) return null;
        AttributedString as = new AttributedString( text );
        as.addAttribute( TextAttribute.FONT, gr.getFont() );
        return layoutAttributedWithLines( as, startX, startY, width, height, gr, shrinkText, 2 );
    }
    
    public static final TextLayout layoutTextWithTransform( String text, int startX, int startY, int width, int height, Graphics2D gr, boolean shrinkText, double[] m )
    {
        AttributedString as = new AttributedString( text );
        as.addAttribute( TextAttribute.FONT, gr.getFont() );
        return layoutFitted( as, startX, startY, width, height, gr, shrinkText, 2, 1, m );
    }

    public static final TextLayout layoutAttributed( AttributedString as, int startX, int startY, int width, int height, Graphics2D gr, boolean shrinkText )
    {
        return layoutAttributedWithLines( as, startX, startY, width, height, gr, shrinkText, 2 );
    }

    public static final TextLayout layoutAttributedWithTransform( AttributedString as, int startX, int startY, int width, int height, Graphics2D gr, boolean shrinkText, double[] m )
    {
        return layoutFitted( as, startX, startY, width, height, gr, shrinkText, 2, 1, m );
    }

    public static final TextLayout layoutAttributedWithLines( AttributedString as, int startX, int startY, int width, int height, Graphics2D gr, boolean shrinkText, int maxLines )
    {
        return layoutFitted( as, startX, startY, width, height, gr, shrinkText, maxLines, 1, null );
    }

    private static TextLayout layoutFitted( AttributedString as, int startX, int startY, int width, int height, Graphics2D gr, boolean shrinkText, int maxLines, int alignment, double m[] )
    {
        // A limit of one line forces shrinking even when shrinkText is false, because the shortcut
        // below then requires the text to fit on one line.
        boolean singleLine = ( maxLines == 1 );

        // gr takes the font of the string's first character, and keeps that font afterwards when
        // the shortcut below is taken.
        gr.setFont( (Font)as.getIterator().getAttribute( TextAttribute.FONT ) );
        // Since && binds tighter than ||, text is drawn at full size as one unwrapped line, even
        // if wider than the box, in two cases: shrinking is off and more than one line is allowed,
        // or the text fits on one line anyway.
        if ( !shrinkText && !singleLine || countLines( as, width, gr ) == 1 ) {
            return drawLayout( as, startX, startY, width, height, gr, 1, m );
        }
        else {
            Font savFont = gr.getFont();
            as = new AttributedString( as.getIterator() );

            gr.setFont( gr.getFont().deriveFont( gr.getFont().getSize2D() - 4 ) );
            // The new font is written into a copy of the attributed string, so the caller's string
            // keeps its original size.
            as.addAttribute( TextAttribute.FONT, gr.getFont() );

            TextLayout result = null;

            if ( countLines( as, width, gr ) == 1 ) {
                result = drawLayout( as, startX, startY, width, height, gr, 1, m );
            }
            else {
                // The font then drops 2 points at a time until the limit holds: a 20-point text
                // needing 3 lines with limit 2 tries 16, then 14, 12 and so on.
                while ( countLines( as, width, gr ) > maxLines ) {
                    gr.setFont( gr.getFont().deriveFont( gr.getFont().getSize2D() - 2 ) );
                    // The font goes into the string as well as gr, because countLines and the
                    // measurer take fonts from the string's attributes.
                    as.addAttribute( TextAttribute.FONT, gr.getFont() );
                }

                if ( singleLine ) result = drawLayout( as, startX, startY, width, height, gr, 1, m );
                else {
                    int left = startX;
                    int top = startY - gr.getFont().getSize();
                    int boxWidth = width;
                    int boxHeight = height + 2 * gr.getFont().getSize();
                    int lineAlignment = alignment;
                    Graphics2D g2 = gr;
                    int lineX = left;
                    int lineWidth = boxWidth;
                    AttributedString text = as;
                    AttributedCharacterIterator iterator = text.getIterator();
                    LineBreakMeasurer measurer = new LineBreakMeasurer( iterator, g2.getFontRenderContext() );
                    float wrapWidth = lineWidth;
                    int descent = g2.getFontMetrics().getDescent();
                    int leading = g2.getFontMetrics().getLeading();
                    int fontSize = g2.getFont().getSize();
                    int lineCount = 0;
                    int y = top + g2.getFontMetrics().getAscent();
                    // Justified mode lays out every line first so it knows which line is last. All
                    // lines but the last are stretched to the wrap width, and y advances by each
                    // line's ascent, descent and leading.
                    if ( lineAlignment == 3 ) {
                        Vector lines = new Vector();
                        TextLayout line;
                        for ( ; ( line = measurer.nextLayout( wrapWidth ) ) != null; lines.add( line ) )
                            ;
                        for ( int lineIndex = 0; lineIndex < lines.size(); lineIndex++ ) {
                            line = (TextLayout)lines.get( lineIndex );
                            TextLayout justified = null;
                            if ( lineIndex != lines.size() - 1 ) justified = line.getJustifiedLayout( wrapWidth );
                            else justified = line;
                            y = (int)( (float)y + justified.getAscent() );
                            justified.draw( g2, lineX, y );
                            y += (int)( justified.getDescent() + justified.getLeading() );
                        }

                    }
                    else {
                        // One line per pass: nextOffset leaves the measurer in place and
                        // nextLayout moves it on; here y advances by ascent and descent only.
                        while ( measurer.getPosition() < ( iterator.getEndIndex() - 0 ) ) {
                            lineCount++;
                            int offset = measurer.nextOffset( wrapWidth );
                            TextLayout line = measurer.nextLayout( wrapWidth );
                            Rectangle2D r = line.getBounds();
                            y = (int)( (float)y + line.getAscent() );
                            // A centered line starts half the spare width in, rounded: a 120-wide
                            // line in a 200-wide box starts 40 to the right of lineX.
                            if ( lineAlignment == 1 ) line.draw( g2, (int)( 0.5 + lineX + ( lineWidth - r.getWidth() ) / 2.0 ), y );
                            else if ( lineAlignment == 0 ) line.draw( g2, lineX, y );
                            else if ( lineAlignment == 2 ) line.draw( g2, (int)( 0.5 + lineX + ( lineWidth - r.getWidth() ) ), y );
                            y += (int)line.getDescent();
                        }
                    }
                }
            }

            // The caller's font is restored; the caller's attributed string was not changed.
            gr.setFont( savFont );
            // The wrapped path leaves result null, so callers get null when the text was drawn
            // over several lines.
            return result;
        }
    }

    /**
     * Counts the lines a LineBreakMeasurer breaks the string into at the given width, using the
     * string's own fonts and gr's font render context.
     */
    private static final int countLines( AttributedString as, int wrappingWidth, Graphics2D gr )
    {
        AttributedCharacterIterator aci = as.getIterator();

        LineBreakMeasurer lbm = new LineBreakMeasurer( aci, gr.getFontRenderContext() );
        float wrappingF = wrappingWidth;
        int lineCount = 0;

        while ( lbm.getPosition() < ( aci.getEndIndex() - 0 ) ) {
            int nextLine = lbm.nextOffset( wrappingF );
            TextLayout tl = lbm.nextLayout( wrappingF );
            lineCount++;
        }

        return lineCount;
    }

    // alignment: 0 = left, 1 = centered, 2 = right, 3 = justified
    private static final TextLayout drawLayout( AttributedString as, int startX, int startY, int width, int height, Graphics2D gr, int alignment, double[] m )
    {
        // m holds the 4 or 6 entries that AffineTransform(double[]) takes. When m is invertible,
        // its inverse is applied before measuring and m is applied again afterwards, so metrics
        // and layout are taken without the matrix and gr's transform is set back.
        if ( m != null ) {
            try {
                AffineTransform at = new AffineTransform( m );
                gr.transform( at.createInverse() );
            }
            catch ( NoninvertibleTransformException e ) {
            }
        }

        FontMetrics fm = gr.getFontMetrics();
        int textHeight = fm.getAscent() + fm.getDescent() + fm.getLeading();
        // Centers the line vertically and moves to its baseline: with height 40, ascent 12,
        // descent 3 and leading 1, the text is 16 high and the baseline lands at startY + 12 + 12
        // = startY + 24.
        int startYCorrected = startY + ( ( height - textHeight ) / 2 ) + fm.getAscent();
        TextLayout tl = new TextLayout( as.getIterator(), gr.getFontRenderContext() );
        Rectangle2D r = tl.getBounds();
        if ( m != null ) {
            AffineTransform at = new AffineTransform( m );
            gr.transform( at );
        }
        // A width of -1 means there is no box, so centered and right-aligned text start at startX.
        if ( alignment == 1 ) tl.draw( gr, ( width != -1 ) ? (float)(int)( startX + ( width - r.getWidth() ) / 2.0 + 0.5 ) : startX, startYCorrected );
        else if ( alignment == 0 ) tl.draw( gr, startX, startYCorrected );
        else if ( alignment == 2 ) tl.draw( gr, ( width != -1 ) ? (float)(int)( startX + ( width - r.getWidth() ) + 0.5 ) : startX, startYCorrected );
        else if ( alignment == 3 ) {
            TextLayout tl2 = tl.getJustifiedLayout( width );
            tl2.draw( gr, startX, startYCorrected );
        }

        return tl;
    }
}
