package app.ui;

import com.jgoodies.forms.factories.Borders;
import com.jgoodies.forms.factories.FormFactory;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.ColumnSpec;
import com.jgoodies.forms.layout.FormLayout;
import com.jgoodies.forms.layout.RowSpec;
import com.jgoodies.forms.layout.Sizes;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.TitledBorder;

import rus.data.Group;
import rus.data.WordStore;

public final class GroupInfoDialog extends JDialog
{
	private static final long serialVersionUID = 8548242800247642932L;
	/**
	 * Group whose extras are read and, on Next, written; close and dialogClosed set it to null, so
	 * it cannot be used after either runs.
	 */
	Group group;
	private Group otherGroup;
	/**
	 * Captured when the dialog is built. It is shown as the new date and time and stored under b
	 * on Next, so the saved time is the opening time, not the moment Next is pressed.
	 */
	Date date;
	/**
	 * Word and group counts written on Next; they are assigned only when otherGroup is null and
	 * otherwise stay 0.
	 */
	int number, groupCount;
	/**
	 * True unless Next was pressed; see the constructor.
	 */
	boolean cancelled;

	private JPanel contentPanel;
	private JPanel versionPanel;
	private JLabel numberLabel;
	private JLabel oldNumberLabel;
	private JTextField oldNumberField;
	private JLabel newNumberLabel;
	JTextField newNumberField;
	private JLabel dateLabel;
	private JLabel oldDateLabel;
	private JTextField oldDateField;
	private JLabel newDateLabel;
	private JTextField newDateField;
	private JLabel timeLabel;
	private JLabel oldTimeLabel;
	private JTextField oldTimeField;
	private JLabel newTimeLabel;
	private JTextField newTimeField;

	private JPanel otherPanel;
	private JLabel copyrightLabel;
	JTextField copyrightField;
	private JLabel remarksLabel;
	private JScrollPane remarksScroll;
	JTextArea remarksArea;

	private JPanel statsPanel;
	private JLabel wordCountLabel;
	private JLabel oldWordCountLabel;
	private JTextField oldWordCountField;
	private JLabel newWordCountLabel;
	private JTextField newWordCountField;
	private JLabel groupCountLabel;
	private JLabel oldGroupCountLabel;
	private JTextField oldGroupCountField;
	private JLabel newGroupCountLabel;
	private JTextField newGroupCountField;

	private JPanel buttonPanel;
	private JButton nextButton;
	private JButton cancelButton;


	/**
	 * A number of 0 or more overrides the counted word count; a negative value, as the
	 * four-argument constructor passes, uses counts[0] from countItems instead. The modal argument
	 * goes to super, but initComponents then calls setModal(true). Missing extras tables are
	 * created empty, so the constructor may modify both group and otherGroup.
	 */
	public GroupInfoDialog( Frame owner, boolean modal, Group group, Group otherGroup, int number)
	{
		super(owner, modal);
		this.initComponents();

		this.group = group;
		this.date = new Date();
		this.otherGroup = otherGroup;

		// extras keys: a = number, b = date, c = copyright, d = remarks, e = word count, f = group count
		if( this.group.getExtras() == null)
			this.group.setExtras( new Hashtable());
		final Object number_ = this.group.getExtras().get( "a");
		final Object date_ = this.group.getExtras().get( "b");
		final Object copyright_ = this.group.getExtras().get( "c");
		final Object remarks_ = this.group.getExtras().get( "d");
		final Object wordCount_ = this.group.getExtras().get( "e");
		final Object groupCount_ = this.group.getExtras().get( "f");

		// Each stored value is shown only when it has the type nextButtonPressed writes (String,
		// Date or Integer); any other value shows as an empty field.
		this.oldNumberField.setText( ((number_ != null) && (number_ instanceof String)) ? (String)number_ : "");
		// The single Date under b fills both the date field and the time field.
		this.oldDateField.setText( ((date_ != null) && (date_ instanceof Date)) ? CommonUtils.formatDate( "dd.MM.yyyy", (Date)date_) : "");
		this.oldTimeField.setText( ((date_ != null) && (date_ instanceof Date)) ? CommonUtils.formatDate( "kk:mm:ss", (Date)date_) : "");
		this.oldWordCountField.setText( ((wordCount_ != null) && (wordCount_ instanceof Integer)) ? ""+wordCount_ : "");
		this.oldGroupCountField.setText( ((groupCount_ != null) && (groupCount_ instanceof Integer)) ? ""+groupCount_ : "");

		if( this.otherGroup == null)
		{
			// The new number starts as the previous one and stays editable in this branch.
			this.newNumberField.setText( this.oldNumberField.getText());
			this.newDateField.setText( CommonUtils.formatDate( "dd.MM.yyyy", this.date));
			this.newTimeField.setText( CommonUtils.formatDate( "kk:mm:ss", this.date));
			this.copyrightField.setText( ((copyright_ != null) && (copyright_ instanceof String)) ? (String)copyright_ : "");
			this.remarksArea.setText( ((remarks_ != null) && (remarks_ instanceof String)) ? (String)remarks_ : "");

			// counts[0] is used as the word count and counts[1] as the group count. For example,
			// number -1 with counts {120, 4} shows 120 and 4, while number 100 shows 100 whatever
			// counts[0] is.
			int[] counts = WordStore.countItems( this.group, true);
			this.number = (number < 0) ? counts[0] : number;
			this.newWordCountField.setText( ""+this.number);
			this.groupCount = counts[1];
			this.newGroupCountField.setText( ""+this.groupCount);
		}
		else
		{
			// In comparison mode the editable fields are locked. Next would still store what they
			// show, taken from otherGroup, together with the new date.
			this.copyrightField.setEditable( false);
			this.remarksArea.setEditable( false);
			this.newNumberField.setEditable( false);

			if( this.otherGroup.getExtras() == null)
				this.otherGroup.setExtras( new Hashtable());
			final Object newNumber_ = this.otherGroup.getExtras().get( "a");
			final Object newDate_ = this.otherGroup.getExtras().get( "b");
			final Object newCopyright_ = this.otherGroup.getExtras().get( "c");
			final Object newRemarks_ = this.otherGroup.getExtras().get( "d");
			final Object newWordCount_ = this.otherGroup.getExtras().get( "e");
			final Object newGroupCount_ = this.otherGroup.getExtras().get( "f");

			this.newNumberField.setText( ((newNumber_ != null) && (newNumber_ instanceof String)) ? (String)newNumber_ : "");
			this.newDateField.setText( ((newDate_ != null) && (newDate_ instanceof Date)) ? CommonUtils.formatDate( "dd.MM.yyyy", (Date)newDate_) : "");
			this.newTimeField.setText( ((newDate_ != null) && (newDate_ instanceof Date)) ? CommonUtils.formatDate( "kk:mm:ss", (Date)newDate_) : "");
			this.copyrightField.setText( ((newCopyright_ != null) && (newCopyright_ instanceof String)) ? (String)newCopyright_ : "");
			this.remarksArea.setText( ((newRemarks_ != null) && (newRemarks_ instanceof String)) ? (String)newRemarks_ : "");
			this.newWordCountField.setText( ((newWordCount_ != null) && (newWordCount_ instanceof Integer)) ? ""+newWordCount_ : "");
			this.newGroupCountField.setText( ((newGroupCount_ != null) && (newGroupCount_ instanceof Integer)) ? ""+newGroupCount_ : "");
		}
		// cancelled starts true and is set false only by the Next button. isCancelled therefore
		// returns true after a cancel or window close.
		this.cancelled = true;
		// Packed again now that the fields hold text. setLocationRelativeTo(null) then centres the
		// dialog on the screen, replacing the owner-relative position set in initComponents.
		this.pack();
		this.nextButton.requestFocusInWindow();
		// Pressing Enter in the dialog triggers Next.
		this.getRootPane().setDefaultButton( this.nextButton);
		this.setLocationRelativeTo( null);
	}


	/**
	 * Always modal whatever modal says, and passes -1 so the word count comes from countItems.
	 */
	public GroupInfoDialog( Frame owner, boolean modal, Group group, Group otherGroup)
		{ this( owner, true, group, otherGroup, -1); }


	public final boolean isCancelled()
		{ return this.cancelled; }


	/**
	 * Hides and disposes first, then drops the references; anything that needs group must run
	 * before this call.
	 */
	final void close()
	{
		this.setVisible( false);
		this.dispose();

		this.group = null;
		this.date = null;
	}


	/**
	 * Clears the same references as close, but neither hides the dialog nor changes cancelled.
	 */
	void dialogClosed( WindowEvent event)
	{
		this.group = null;
		this.date = null;
	}


	/**
	 * The flag is cleared before the writes. Values are stored as String, Date and Integer, the
	 * same types the constructor checks, so a later dialog on this group shows them in the
	 * previous column. Key e receives number, which may be the override given to the constructor.
	 * close must come last because it sets group to null.
	 */
	void nextButtonPressed( ActionEvent event)
	{
		this.cancelled = false;
		this.group.getExtras().put( "a", this.newNumberField.getText());
		this.group.getExtras().put( "b", this.date);
		this.group.getExtras().put( "c", this.copyrightField.getText());
		this.group.getExtras().put( "d", this.remarksArea.getText());
		this.group.getExtras().put( "f", this.groupCount);
		this.group.getExtras().put( "e", this.number);
		this.close();
	}


	/**
	 * Sets the flag after close; it is already true, because only Next clears it.
	 */
	void cancelButtonPressed( ActionEvent event)
	{
		this.close();
		this.cancelled = true;
	}


	/**
	 * Creates every component, then lays them out with FormLayout: a single-column content panel
	 * holds the version panel, the further-details panel, the statistics panel and the button row.
	 * It runs first in the constructor, before any text is filled in.
	 */
	private void initComponents()
	{
		this.contentPanel = new JPanel();
		this.versionPanel = new JPanel();
		this.numberLabel = new JLabel();
		this.oldNumberLabel = new JLabel();
		this.oldNumberField = new JTextField();
		this.newNumberLabel = new JLabel();
		this.newNumberField = new JTextField();
		this.dateLabel = new JLabel();
		this.oldDateLabel = new JLabel();
		this.oldDateField = new JTextField();
		this.newDateLabel = new JLabel();
		this.newDateField = new JTextField();
		this.timeLabel = new JLabel();
		this.oldTimeLabel = new JLabel();
		this.oldTimeField = new JTextField();
		this.newTimeLabel = new JLabel();
		this.newTimeField = new JTextField();

		this.otherPanel = new JPanel();
		this.copyrightLabel = new JLabel();
		this.copyrightField = new JTextField();
		this.remarksLabel = new JLabel();
		this.remarksScroll = new JScrollPane();
		this.remarksArea = new JTextArea();

		this.statsPanel = new JPanel();
		this.wordCountLabel = new JLabel();
		this.oldWordCountLabel = new JLabel();
		this.oldWordCountField = new JTextField();
		this.newWordCountLabel = new JLabel();
		this.newWordCountField = new JTextField();
		this.groupCountLabel = new JLabel();
		this.oldGroupCountLabel = new JLabel();
		this.oldGroupCountField = new JTextField();
		this.newGroupCountLabel = new JLabel();
		this.newGroupCountField = new JTextField();

		this.buttonPanel = new JPanel();
		this.nextButton = new JButton();
		this.cancelButton = new JButton();

		CellConstraints cc = new CellConstraints();

		this.setResizable( false);
		this.setModal( true);
		this.setTitle( "Zusatzinformationen");
		// The close box neither hides nor disposes the dialog by itself; the window event goes to
		// the listener added next.
		this.setDefaultCloseOperation( WindowConstants.DO_NOTHING_ON_CLOSE);
		this.addWindowListener( new WindowClosedAdapter( this));
		{
			Container contentPane = this.getContentPane();
			contentPane.setLayout( new FormLayout( "default", "default"));

			this.contentPanel.setBorder( Borders.DIALOG_BORDER);
			// Rows 1, 3, 5 and 7 hold the three panels and the buttons; the wider unrelated gap
			// sets the buttons apart.
			this.contentPanel.setLayout( new FormLayout( ColumnSpec.decodeSpecs("default"),
																					 new RowSpec[] {
																						 FormFactory.DEFAULT_ROWSPEC,
																						 FormFactory.LINE_GAP_ROWSPEC,
																						 FormFactory.DEFAULT_ROWSPEC,
																						 FormFactory.LINE_GAP_ROWSPEC,
																						 FormFactory.DEFAULT_ROWSPEC,
																						 FormFactory.UNRELATED_GAP_ROWSPEC,
																						 FormFactory.DEFAULT_ROWSPEC,
																					 }));

			this.versionPanel.setBorder( new CompoundBorder( new TitledBorder( "Version"),
																											 Borders.DLU2_BORDER));
			this.versionPanel.setLayout( new FormLayout(
				new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.UNRELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.UNRELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
				},
				new RowSpec[] {
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC,
				}));
			((FormLayout)this.versionPanel.getLayout()).setColumnGroups( new int[][] { new int[] { 3, 7 }, new int[] { 5, 9 }});
			// The column groups set just above give columns 3 and 7 (the bisher and neu labels)
			// one shared width, and columns 5 and 9 (the fields) another, so old and new values
			// line up.
			this.numberLabel.setText( "Nummer:");
			this.versionPanel.add( this.numberLabel, cc.xy( 1, 1));
			this.oldNumberLabel.setText( "bisher");
			this.versionPanel.add( this.oldNumberLabel, cc.xy( 3, 1));
			this.oldNumberField.setColumns( 8);
			// Previous values are display-only; of the version fields, only newNumberField is left
			// editable here.
			this.oldNumberField.setEditable( false);
			this.versionPanel.add( this.oldNumberField, cc.xy( 5, 1));
			this.newNumberLabel.setText( "neu");
			this.versionPanel.add( this.newNumberLabel, cc.xywh( 7, 1, 1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			this.newNumberField.setColumns( 8);
			this.versionPanel.add( this.newNumberField, cc.xy( 9, 1));

			this.dateLabel.setText( "Datum:");
			this.versionPanel.add( this.dateLabel, cc.xy( 1, 3));
			this.oldDateLabel.setText( "bisher");
			this.versionPanel.add( this.oldDateLabel, cc.xy( 3, 3));
			this.oldDateField.setEditable( false);
			this.oldDateField.setColumns( 8);
			this.versionPanel.add( this.oldDateField, cc.xy( 5, 3));
			this.newDateLabel.setText( "neu");
			this.versionPanel.add( this.newDateLabel, cc.xywh( 7, 3, 1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			// The new date and time come from date or otherGroup and can never be edited.
			this.newDateField.setEditable( false);
			this.newDateField.setColumns( 8);
			this.versionPanel.add( this.newDateField, cc.xy( 9, 3));

			this.timeLabel.setText( "Uhrzeit:");
			this.versionPanel.add( this.timeLabel, cc.xy( 1, 5));
			this.oldTimeLabel.setText( "bisher");
			this.versionPanel.add( this.oldTimeLabel, cc.xy( 3, 5));
			this.oldTimeField.setEditable( false);
			this.oldTimeField.setColumns( 8);
			this.versionPanel.add( this.oldTimeField, cc.xy( 5, 5));
			this.newTimeLabel.setText( "neu");
			this.versionPanel.add( this.newTimeLabel, cc.xywh( 7, 5, 1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			this.newTimeField.setEditable( false);
			this.newTimeField.setColumns( 8);
			this.versionPanel.add( this.newTimeField, cc.xy( 9, 5));

			this.contentPanel.add( this.versionPanel, cc.xy( 1, 1));

			this.otherPanel.setBorder( new CompoundBorder( new TitledBorder( "Weitere Angaben"),
																										 Borders.DLU2_BORDER));
			this.otherPanel.setLayout( new FormLayout(
				new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					new ColumnSpec( ColumnSpec.FILL, Sizes.DEFAULT, 1.0)
				},
				new RowSpec[] {
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC
				}));
			this.copyrightLabel.setText( "Copyright");
			this.otherPanel.add( this.copyrightLabel, cc.xy( 1, 1));
			this.copyrightField.setColumns( 10);
			this.otherPanel.add( this.copyrightField, cc.xy( 3, 1));
			this.remarksLabel.setText( "Bemerkungen");
			this.otherPanel.add( this.remarksLabel, cc.xy( 1, 3));
			// With both scrollbars off, the area shows three word-wrapped rows at the panel's
			// width.
			this.remarksScroll.setHorizontalScrollBarPolicy( JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			this.remarksScroll.setVerticalScrollBarPolicy( JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			this.remarksArea.setRows( 3);
			this.remarksArea.setWrapStyleWord( true);
			// Uses the text field font so the remarks match the single-line fields.
			this.remarksArea.setFont( UIManager.getFont( "TextField.font"));
			this.remarksArea.setLineWrap( true);
			this.remarksScroll.setViewportView( this.remarksArea);
			this.otherPanel.add( this.remarksScroll, cc.xy( 3, 3));

			this.contentPanel.add( this.otherPanel, cc.xy( 1, 3));

			this.statsPanel.setBorder( new CompoundBorder( new TitledBorder( "Statistische Angaben"),
																										 Borders.DLU2_BORDER));
			this.statsPanel.setLayout( new FormLayout(
				new ColumnSpec[] {
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC
				},
				new RowSpec[] {
					FormFactory.DEFAULT_ROWSPEC,
					FormFactory.LINE_GAP_ROWSPEC,
					FormFactory.DEFAULT_ROWSPEC
				}));
			((FormLayout)this.statsPanel.getLayout()).setColumnGroups( new int[][] { new int[] { 3, 7 }, new int[] { 5, 9 }});
			// The statistics rows use the same column grouping as the version panel, so the bisher
			// and neu labels and their fields line up.
			this.wordCountLabel.setText( "Anzahl W\u00f6rter:");
			this.statsPanel.add( this.wordCountLabel, cc.xy( 1, 1));
			this.oldWordCountLabel.setText( "bisher");
			this.statsPanel.add( this.oldWordCountLabel, cc.xy( 3, 1));
			this.oldWordCountField.setColumns( 8);
			this.oldWordCountField.setEditable( false);
			this.statsPanel.add( this.oldWordCountField, cc.xy( 5, 1));
			this.newWordCountLabel.setText( "neu");
			this.statsPanel.add( this.newWordCountLabel, cc.xywh( 7, 1, 1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			this.newWordCountField.setColumns( 8);
			// Counts are never typed in; the new values come from countItems or otherGroup.
			this.newWordCountField.setEditable( false);
			this.statsPanel.add( this.newWordCountField, cc.xy( 9, 1));

			this.groupCountLabel.setText( "Anzahl Gruppen:");
			this.statsPanel.add( this.groupCountLabel, cc.xy( 1, 3));
			this.oldGroupCountLabel.setText( "bisher");
			this.statsPanel.add( this.oldGroupCountLabel, cc.xy( 3, 3));
			this.oldGroupCountField.setEditable( false);
			this.oldGroupCountField.setColumns( 8);
			this.statsPanel.add( this.oldGroupCountField, cc.xy( 5, 3));
			this.newGroupCountLabel.setText( "neu");
			this.statsPanel.add( this.newGroupCountLabel, cc.xywh( 7, 3, 1, 1, CellConstraints.RIGHT, CellConstraints.DEFAULT));
			this.newGroupCountField.setEditable( false);
			this.newGroupCountField.setColumns( 8);
			this.statsPanel.add( this.newGroupCountField, cc.xy( 9, 3));

			this.contentPanel.add( this.statsPanel, cc.xy( 1, 5));

			// The first column fills and grows, pushing the two buttons to the right; the group
			// {3, 5} gives both buttons the same width.
			this.buttonPanel.setLayout( new FormLayout(
				new ColumnSpec[] {
					new ColumnSpec( ColumnSpec.FILL, Sizes.DEFAULT, 1.0),
					FormFactory.LABEL_COMPONENT_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC,
					FormFactory.UNRELATED_GAP_COLSPEC,
					FormFactory.DEFAULT_COLSPEC
				},
				RowSpec.decodeSpecs( "default")));
			((FormLayout)this.buttonPanel.getLayout()).setColumnGroups( new int[][] { new int[] { 3, 5 }});
			this.nextButton.setText( "Weiter");
			this.nextButton.addActionListener( new OwnerActionListener( this));
			this.buttonPanel.add( this.nextButton, cc.xy( 3, 1));
			this.cancelButton.setText( "Abbrechen");
			this.cancelButton.addActionListener( new OwnerActionListenerAlt( this));
			this.buttonPanel.add( this.cancelButton, cc.xy( 5, 1));

			this.contentPanel.add( this.buttonPanel, cc.xy( 1, 7));

			contentPane.add( this.contentPanel, cc.xy(	1, 1));
		}
		// This pack sizes the still-empty components; the constructor packs again after filling
		// them.
		this.pack();
		this.setLocationRelativeTo( this.getOwner());
	}
}
