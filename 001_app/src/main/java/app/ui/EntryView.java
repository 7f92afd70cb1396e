/*
 * Shows one vocabulary entry as labelled fields, in one of two layouts, and lets the user jump
 * from the entry's group to its explanations. showEntry fills the labels and, when the group has a
 * description, writes the group name as link markup and stores the group id in jumpTarget. This
 * view is the command listener of the groups pane. onAction reacts to the jump command by
 * selecting the stored id in the main window's explanation panel. Passing null to showEntry clears
 * every field and sets jumpTarget back to -1.
 */
package app.ui;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;

import javax.swing.JLabel;
import javax.swing.JPanel;

import app.trainer.MainWindow;
import rus.data.Entry;
import rus.data.EntryFormatter;
import rus.data.Group;
import rus.data.WordStore;

public final class EntryView
  implements CommandListener
{
  private JLabel russianLabel = new JLabel();
  private JLabel transcriptionLabel = new JLabel();
  private JLabel germanLabel = new JLabel();
  private JLabel exampleLabel = new JLabel();
  private JLabel remarkLabel = new JLabel();
  /**
   * Markup pane for the group name. It gets this view as its command listener, so the commands in
   * its link markup reach onAction.
   */
  private HyperlinkTextPane groupsField;
  /**
   * Id of the group the link jumps to. It is -1 while no linked group is shown.
   */
  private long jumpTarget = -1L;
  private final JPanel panel;
  private CellConstraints layoutConstraints = new CellConstraints();
  
  /**
   * Layout 0 stacks six label/value pairs in one two-column block. Any other value puts them in
   * three rows across two side-by-side pairs of columns.
   */
  public EntryView(int layout)
  {
    this.russianLabel.setVerticalAlignment(JLabel.TOP);
    this.transcriptionLabel.setVerticalAlignment(JLabel.TOP);
    this.germanLabel.setVerticalAlignment(JLabel.TOP);
    this.exampleLabel.setVerticalAlignment(JLabel.TOP);
    this.remarkLabel.setVerticalAlignment(JLabel.TOP);
    this.groupsField = new HyperlinkTextPane(this, "", false, true);
    PanelBuilder builder;
    // The odd rows 1 to 11 hold the six pairs, and the 1dlu rows between them are spacers.
    if (layout == 0)
    {
      builder = DialogUtils.createPanelBuilder("left:pref, 2dlu, pref", "default, 1dlu, default, "
        + "1dlu, default, 1dlu, default, 1dlu, default," + "1dlu, default", false);
      builder.addLabel(Messages.translate("Component.EntryView.Russian"), this.layoutConstraints.xy(1, 1));
      
      builder.add(this.russianLabel, this.layoutConstraints.xy(3, 1));
      builder.addLabel(Messages.translate("Component.EntryView.Transcription"), this.layoutConstraints.xy(1, 3));
      
      builder.add(this.transcriptionLabel, this.layoutConstraints.xy(3, 3));
      builder.addLabel(Messages.translate("Component.EntryView.German"), this.layoutConstraints.xy(1, 5));
      
      builder.add(this.germanLabel, this.layoutConstraints.xy(3, 5));
      builder.addLabel(Messages.translate("Component.EntryView.Example"), this.layoutConstraints.xy(1, 7));
      
      builder.add(this.exampleLabel, this.layoutConstraints.xy(3, 7));
      builder.addLabel(Messages.translate("Component.EntryView.Remark"), this.layoutConstraints.xy(1, 9));
      
      // A width of 1 in xyw takes one column, the same as xy.
      builder.add(this.remarkLabel, this.layoutConstraints.xyw(3, 9, 1));
      builder.addLabel(Messages.translate("Component.EntryView.Groups"), this.layoutConstraints.xyw(1, 11, 1));
      
      builder.add(this.groupsField, this.layoutConstraints.xyw(3, 11, 1));
      
      this.panel = builder.getPanel();
      return;
    }
    // Both value columns use size 0 with grow 0.5. They share the spare width equally, no matter
    // how wide their text is.
    builder = DialogUtils.createPanelBuilder("left:pref, 2dlu, fill:0:grow(0.5), 10dlu, left:pref, 2dlu, fill:0:grow(0.5)", "10dlu, 1dlu, 10dlu, 1dlu, 10dlu", false);
    builder.addLabel(Messages.translate("Component.EntryView.Russian"), this.layoutConstraints.xy(1, 1));
    
    builder.add(this.russianLabel, this.layoutConstraints.xy(3, 1));
    builder.addLabel(Messages.translate("Component.EntryView.Transcription"), this.layoutConstraints.xy(1, 3));
    
    builder.add(this.transcriptionLabel, this.layoutConstraints.xy(3, 3));
    builder.addLabel(Messages.translate("Component.EntryView.German"), this.layoutConstraints.xy(1, 5));
    
    builder.add(this.germanLabel, this.layoutConstraints.xy(3, 5));
    builder.addLabel(Messages.translate("Component.EntryView.Example"), this.layoutConstraints.xy(5, 1));
    
    builder.add(this.exampleLabel, this.layoutConstraints.xy(7, 1));
    builder.addLabel(Messages.translate("Component.EntryView.Remark"), this.layoutConstraints.xy(5, 3));
    
    builder.add(this.remarkLabel, this.layoutConstraints.xy(7, 3));
    builder.addLabel(Messages.translate("Component.EntryView.Groups"), this.layoutConstraints.xy(5, 5));
    
    builder.add(this.groupsField, this.layoutConstraints.xy(7, 5));
    
    this.panel = builder.getPanel();
  }
  
  /**
   * The label texts come from EntryFormatter.renderText. The group is looked up in WordStore to
   * decide between a link and plain text.
   */
  public final void showEntry(Entry entry)
  {
    // Null clears every label and the link target, so a view left over from an earlier entry never
    // keeps a stale jump.
    if (entry == null)
    {
      this.russianLabel.setText("");
      this.transcriptionLabel.setText("");
      this.germanLabel.setText("");
      this.exampleLabel.setText("");
      this.remarkLabel.setText("");
      this.groupsField.setMarkup("");
      this.jumpTarget = -1L;
      return;
    }
    // Field numbers are paired with the labels here: 1 Russian, 3 transcription, 2 German, 4
    // example, 5 remark.
    this.russianLabel.setText(EntryFormatter.renderText(entry, 1));
    this.transcriptionLabel.setText(EntryFormatter.renderText(entry, 3));
    this.germanLabel.setText(EntryFormatter.renderText(entry, 2));
    this.exampleLabel.setText(EntryFormatter.renderText(entry, 4));
    this.remarkLabel.setText(EntryFormatter.renderText(entry, 5));
    StringBuffer markup = new StringBuffer();
    Group group;
    // The group is found through the id in field 6 of the entry. Only a group that has a
    // description gets a link; any other group's name is shown as plain text.
    if (WordStore.hasDescription(group = WordStore.findGroup(WordStore.getEntryGroupId(entry, 6)), true))
    {
      // group name as a link that jumps to the group's explanations
      markup.append("$" + WordStore.getGroupField(group, 9) + "|" + "RUS:jumpToExplanations" + "$");
      // Saved so onAction knows the target without looking the group up again.
      this.jumpTarget = WordStore.getGroupId(group, 6);
    }
    else
    {
      // Plain name, no link. jumpTarget is cleared so the id of an earlier entry cannot be used.
      markup.append(WordStore.getGroupField(group, 9));
      this.jumpTarget = -1L;
    }
    // The markup replaces the whole previous content of the groups pane.
    this.groupsField.setMarkup(markup.toString());
  }
  
  public final JPanel getPanel()
  {
    return this.panel;
  }
  
  /**
   * Only the jump command is acted on; every other command is ignored. The target is whatever the
   * last showEntry call stored, and can be -1.
   */
  @Override
  public final void onAction(String command)
  {
    if (command.equals("RUS:jumpToExplanations")) {
      MainWindow.getInstance().explanationPanel.selectEntry(this.jumpTarget);
    }
  }
}
