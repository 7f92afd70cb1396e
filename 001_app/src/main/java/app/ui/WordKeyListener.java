/*
 * Keyboard control for a character grid panel. keyPressed moves the cursor or clears cells through
 * findNeighbour, and keyTyped stores an allowed character at the cursor and advances. Mode 1
 * accepts letters found in qwertzLetters and mode 0 upper-case Cyrillic letters. Both checks
 * upper-case the key, but the character is stored as typed, and other modes ignore typing.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import rus.data.CyrillicTranslit;

final class WordKeyListener extends KeyAdapter {
    private CharGridPanel panel;
    
    WordKeyListener(CharGridPanel panel) {
        this.panel = panel;
    }
    
    @Override
    public final void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
            panel.cursor = panel.findNeighbour(panel.cursor, +1);
            panel.repaint();
        } else if (e.getKeyCode() == KeyEvent.VK_LEFT) {
            panel.cursor = panel.findNeighbour(panel.cursor, -1);
            panel.repaint();
        } else if (e.getKeyCode() == KeyEvent.VK_HOME) {
            // Home searches forward from -1 and End backward from revealed.length, so each lands
            // on the first or last position findNeighbour allows.
            panel.cursor = panel.findNeighbour(-1, +1);
            panel.repaint();
        } else if (e.getKeyCode() == KeyEvent.VK_END) {
            panel.cursor = panel.findNeighbour(panel.revealed.length, -1);
            panel.repaint();
        } else if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE) {
            // Backspace moves back first and clears the cell it lands on. Space clears the current
            // cell and then moves forward, and Delete clears without moving.
            panel.cursor = panel.findNeighbour(panel.cursor, -1);
            panel.typed[panel.cursor] = 0;
            panel.repaint();
        } else if (e.getKeyCode() == KeyEvent.VK_SPACE) {
            panel.typed[panel.cursor] = 0;
            panel.cursor = panel.findNeighbour(panel.cursor, +1);
            panel.repaint();
        } else if (e.getKeyCode() == KeyEvent.VK_DELETE) {
            panel.typed[panel.cursor] = 0;
            panel.repaint();
        }
    }
    
    @Override
    public final void keyTyped(KeyEvent e) {
        if (panel.mode == 1) {
            if (CyrillicTranslit.containsChar(CyrillicTranslit.qwertzLetters, Character.toUpperCase(e.getKeyChar()))) {
                panel.typed[panel.cursor] = e.getKeyChar();
                panel.cursor = panel.findNeighbour(panel.cursor, +1);
                panel.repaint();
            }
        } else if (panel.mode == 0) {
            if (CyrillicTranslit.containsChar(CyrillicTranslit.upperCyrillicLetters, Character.toUpperCase(e.getKeyChar()))) {
                panel.typed[panel.cursor] = e.getKeyChar();
                panel.cursor = panel.findNeighbour(panel.cursor, +1);
                panel.repaint();
            }
        }
    }
    
}
