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
  public final JComponent createMainComponent()
  {
    // Read-only HTML view of a sample page with the app's stylesheet, for checking styles and
    // colours.
    this.htmlPane = new HtmlTextPane(true, true);
    this.htmlPane.setEditable(false);
    this.htmlPane.applyStyleSheet("/rus/resources/format.css", false);
    this.htmlPane.applyBaseUrl();
    // A null highlighter means text cannot be shown as selected.
    this.htmlPane.setHighlighter(null);
    try
    {
      this.htmlPane.setPage(Starter.class.getResource("/rus/resources/bsp.html"));
    }
    catch (Exception ignored)
    {
      // leave the view empty if the page cannot be loaded
    }
    this.scrollPane = new JScrollPane(this.htmlPane, 20, 31);
    // Scroll mode 0 is blit scrolling in JViewport.
    this.scrollPane.getViewport().setScrollMode(0);
    
    PanelBuilder builder = DialogUtils.createPanelBuilder("fill:0:grow", "fill:0:grow", true);
    
    builder.add(this.scrollPane, CellConstraints2.xy(1, 1));
    return builder.getPanel();
  }
  
  @Override
  public final boolean canClose()
  {
    return true;
  }
  
  @Override
  public final void onDeactivate() {}
  
  @Override
  public final void printPage() {}
  
  @Override
  public final WordListTable getPageType()
  {
    return null;
  }
  
  @Override
  public final void onLoad() {}
}
