/*
 * Turns clicks on the on-screen keyboard into typed characters. It uses the hover state that
 * GridHoverListener stored in the VirtualKeyboard rather than the click's own position. A hovered
 * letter key wins over a special key, and shift and caps lock toggle, with shift acting for one
 * character only.
 */
package app.ui;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import rus.data.CyrillicTranslit;

/*
 * Applies result of a click to the grid.
 */
final class GridClickListener implements MouseListener
{
	private VirtualKeyboard	grid	= null;

	GridClickListener( VirtualKeyboard grid )
	{
		this.grid = grid;
	}

	public final void mouseClicked( MouseEvent e )
	{
		if ( grid.pressed )
		{
			// The lower table is used only when neither shift nor caps lock is on; either one
			// selects the upper table.
			char ch = ( !grid.shiftOn && !grid.capsOn ) ? CyrillicTranslit.lowerKeyboardRows[grid.pressedRow][grid.pressedColumn]
					: CyrillicTranslit.upperKeyboardRows[grid.pressedRow][grid.pressedColumn];
			grid.typeChar( ch );
			// Shift is cleared after each typed character, while caps lock stays on.
			grid.shiftOn = false;
			grid.repaint();
			return;
		}
		if ( grid.modifierActive )
		{
			switch ( grid.modifierCode )
			{
				case KeyEvent.VK_SHIFT:
				{
					// Toggling shift always switches caps lock off, and the caps branch below
					// clears shift the same way.
					grid.shiftOn = !grid.shiftOn;
					grid.capsOn = false;
					grid.repaint();
					break;
				}
				case KeyEvent.VK_CAPS_LOCK:
				{
					grid.capsOn = !grid.capsOn;
					grid.shiftOn = false;
					grid.repaint();
					break;
				}
				case KeyEvent.VK_BACK_SPACE:
				{
					// Backspace is passed to typeChar as the null character.
					grid.typeChar( '\0' );
					grid.shiftOn = false;
					grid.repaint();
					return;
				}
				case KeyEvent.VK_SPACE:
				{
					grid.typeChar( ' ' );
					grid.shiftOn = false;
					grid.repaint();
					return;
				}
				case KeyEvent.VK_BACK_SLASH:
				{
					// Types a backslash normally and a slash while shift or caps lock is on.
					grid.typeChar( ( !grid.shiftOn && !grid.capsOn ) ? '\\' : '/' );
					grid.shiftOn = false;
					grid.repaint();
					return;
				}
			}
		}
	}

	public final void mouseEntered( MouseEvent e )
	{
	}

	public final void mouseExited( MouseEvent e )
	{
		// clear the hover state when the mouse leaves the grid
		grid.pressed = false;
		grid.repaint();
	}

	public final void mousePressed( MouseEvent e )
	{
	}

	public final void mouseReleased( MouseEvent e )
	{
	}
}
