/*
 * Tracks which on-screen keyboard key is under the mouse pointer. On every move it clears the
 * hover flags, then tests the letter rows and the keyLayout special keys against the pointer. It
 * stores hits in the VirtualKeyboard's pressed, pressedRow, pressedColumn, modifierActive and
 * modifierCode fields and repaints. GridClickListener reads those fields when the user clicks.
 */
package app.ui;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Arrays;
import java.util.Iterator;

import rus.data.CyrillicTranslit;

/*
 * Checks mouse coordinates to figure out which grid elements are currently
 * hovered.
 */
final class GridHoverListener implements MouseMotionListener
{
	private VirtualKeyboard	grid	= null;

	GridHoverListener( VirtualKeyboard grid )
	{
		this.grid = grid;
	}

	public final void mouseDragged( MouseEvent e )
	{
	}

	public final void mouseMoved( MouseEvent e )
	{
		int x = e.getX();
		int y = e.getY();
		// check letters
		grid.pressed = false;
		// check special keys
		grid.modifierActive = false;
		// A row spans keyHeight pixels starting at topMargin plus i rows, and begins rowOffsets[i]
		// key widths plus margin from the left; all bounds are strict, so a pointer exactly on an
		// edge hits nothing. Example: margin 10, keyWidth 40 and rowOffsets[i] 0.5 give a row
		// starting at x 30, and x 95 gives column (95 - 30) / 40 = 1.
		for ( int i = 0; i < CyrillicTranslit.lowerKeyboardRows.length; i++ )
			if ( ( y > grid.topMargin + grid.keyHeight * i )
					&& ( y < grid.topMargin + grid.keyHeight * (i + 1) )
					&& ( x > ( (int) ( VirtualKeyboard.rowOffsets[i] * grid.keyWidth ) ) + grid.margin )
					&& ( x < ( (int) ( VirtualKeyboard.rowOffsets[i] * grid.keyWidth ) ) + grid.margin
							+ CyrillicTranslit.lowerKeyboardRows[i].length * grid.keyWidth ) )
			{
				// mouse inside a row, find out which letter is hovered
				grid.pressedColumn = ( x - ( ( (int) ( VirtualKeyboard.rowOffsets[i] * grid.keyWidth ) ) + grid.margin ) )
						/ grid.keyWidth;
				// Integer division gives i here, since y lies inside row i's band.
				grid.pressedRow = ( y - grid.topMargin ) / grid.keyHeight;
				grid.pressed = true;
				break;
			}
		// Each keyLayout entry is read as x, y, width and height in key units followed by a key
		// code. This loop runs even after a letter matched, a later matching key overwrites an
		// earlier one, and codes other than the five listed leave modifierActive false.
		Iterator key_it = Arrays.asList( VirtualKeyboard.keyLayout ).iterator();
		while ( key_it.hasNext() )
		{
			double[] key = (double[]) key_it.next();
			if ( ( y > grid.topMargin + key[1] * grid.keyHeight )
					&& ( y < grid.topMargin + key[1] * grid.keyHeight + key[3] * grid.keyHeight )
					&& ( x > grid.margin + key[0] * grid.keyWidth )
					&& ( x < grid.margin + key[0] * grid.keyWidth + key[2] * grid.keyWidth ) )
			{
				// mouse over this key
				switch ( (int) key[4] )
				{
					case KeyEvent.VK_SHIFT:
					{
						grid.modifierActive = true;
						grid.modifierCode = KeyEvent.VK_SHIFT;
						break;
					}
					case KeyEvent.VK_BACK_SPACE:
					{
						grid.modifierActive = true;
						grid.modifierCode = KeyEvent.VK_BACK_SPACE;
						break;
					}
					case KeyEvent.VK_SPACE:
					{
						grid.modifierActive = true;
						grid.modifierCode = KeyEvent.VK_SPACE;
						break;
					}
					case KeyEvent.VK_CAPS_LOCK:
					{
						grid.modifierActive = true;
						grid.modifierCode = KeyEvent.VK_CAPS_LOCK;
						break;
					}
					case KeyEvent.VK_BACK_SLASH:
					{
						grid.modifierActive = true;
						grid.modifierCode = KeyEvent.VK_BACK_SLASH;
						break;
					}
				}
			}
		}
		grid.repaint();
	}
}
