/*
 * A page that loads a bundled sample HTML file, styled with the application's stylesheet, into a
 * read-only scrolling pane so HTML, CSS and colours can be checked. It holds no data: canLeave
 * always allows leaving, reset, print and commit do nothing, and getData returns null.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;

import javax.swing.JComponent;
import javax.swing.JScrollPane;

import app.trainer.MainWindow;
import app.trainer.Starter;

public final class HtmlTestPage
  extends BasePage
{
  private JScrollPane scrollPane;
  private HtmlTextPane htmlPane;
  
  public HtmlTestPage(MainWindow mainWindow)
  {
    super(mainWindow, "Test: HTML / CSS / Farben");
  }
  
  @Override
  public final JComponent getView()
  {
    // getView builds a new pane and panel each time it is called, and replaces the fields.
    this.htmlPane = new HtmlTextPane(true, true);
    this.htmlPane.setEditable(false);
    this.htmlPane.applyStyleSheet("/rus/resources/format.css", false);
    this.htmlPane.applyBaseUrl();
    // Without a highlighter, a text selection is not shown.
    this.htmlPane.setHighlighter(null);
    try
    {
      this.htmlPane.setPage(Starter.class.getResource("/rus/resources/bsp.html"));
    }
    catch (Exception ignored)
    {
      // leave the view empty if the page cannot be loaded
    }
    // 20 is VERTICAL_SCROLLBAR_AS_NEEDED and 31 is HORIZONTAL_SCROLLBAR_NEVER, so long lines wrap
    // instead of scrolling sideways.
    this.scrollPane = new JScrollPane(this.htmlPane, 20, 31);
    // 0 is SIMPLE_SCROLL_MODE: the whole visible area is repainted on every scroll step, with no
    // blitting.
    this.scrollPane.getViewport().setScrollMode(0);
    
    PanelBuilder builder = DialogUtils.createPanelBuilder("fill:0:grow", "fill:0:grow", true);
    
    builder.add(this.scrollPane, cellConstraints.xy(1, 1));
    return builder.getPanel();
  }
  
  @Override
  public final boolean canLeave()
  {
    return true;
  }
  
  @Override
  public final void reset() {}
  
  @Override
  public final void print() {}
  
  @Override
  public final WordListTable getData()
  {
    // This page has no word table, so callers get null here.
    return null;
  }
  
  @Override
  protected final void commit() {}
}
