/*
 * Keeps the whole dictionary in static state: a tree of Group nodes under a root, a map from group
 * id to Group, and a map from each Group to the Vector of its Entry objects. Mutators such as
 * addEntry, setEntryField, addGroup and deleteGroup update these maps, then stamp dates through
 * touchEntry and touchGroup, which climb towards the root and raise the dirty flag. searchEntries
 * gathers entries from chosen groups and narrows them through a fixed chain of filters read from a
 * SearchFilter. Registered tables and tree panels are refreshed only when notifyChanged or
 * notifyChangedAll is called.
 */
package rus.data;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.text.BadLocationException;
import javax.swing.tree.TreePath;

import app.trainer.MainWindow;
import app.trainer.Starter;
import app.trainer.AppSettings;

import app.ui.WordListTable;
import app.ui.GroupTreePanel;
import app.ui.ExtraChildTreeModel;
import app.ui.HtmlTextPane;

public final class WordStore
{
	public final static Comparator entryComparator=new EntryIComparator();
	public final static Comparator groupComparator=new GermanKeyComparator();

	/**
	 * Russian-side keys are lowercased with this locale; German-side and transliteration keys use
	 * the German one.
	 */
	private final static Locale russianLocale=new Locale("ru","ru");
	private final static Locale germanLocale=Locale.GERMAN;

	/**
	 * Keys are Long ids, both boxed explicitly and autoboxed, so lookups by a long id match either
	 * way; Hashtable rejects null keys and values.
	 */
	private final static Hashtable groupsById=new Hashtable();
	/**
	 * Keyed by the Group object, not its id; setGroupId does not re-key groupsById, so a group's
	 * id must be final before it is registered.
	 */
	private final static Hashtable entriesByGroup=new Hashtable();
	/**
	 * Created lazily by getExtraTable, replaced by setExtraTable and emptied by
	 * resetDictionary(1).
	 */
	private static Hashtable extraTable;

	/**
	 * Priority 3 groups are never date-stamped by touchGroup and end its climb, which is what
	 * keeps the root out of the dirty bookkeeping.
	 */
	private final static Group root=createGroup("ROOT",3);
	private final static Group userGroup=createGroup("Benutzerwörterbuch",6);

	private final static Vector refreshListeners=new Vector(10);
	private final static Vector groupListeners=new Vector(10);

	/**
	 * Shared filter; resetDictionary resets it and getGroupsSearchDefault runs it, and
	 * searchEntries writes back into it.
	 */
	private final static SearchFilter defaultCriteria=new SearchFilter();

	/**
	 * One pane reused by toPlainText for every HTML-to-text conversion of group descriptions.
	 */
	private final static HtmlTextPane htmlEditor=new HtmlTextPane();

	/**
	 * Runs after root and userGroup are built, so it discards the dirty=true that their touchGroup
	 * calls set.
	 */
	private static boolean dirty=false;
	/**
	 * Static fields initialize in textual order, so root and userGroup drew ids 1 and 2 from the
	 * default 0 before this runs; later ids continue from the current time in milliseconds.
	 */
	private static long counter=System.currentTimeMillis();

	static
		{
		// Holds entries without a group; it is never put into the tree, so getAllEntries and
		// resetDictionary reach it through findGroup(-1).
		Group defaultGroup=createGroup("[Einträge ohne Gruppenzuordnung]",5);
		setGroupId(defaultGroup,6,-1);
		// createGroup registers nothing, so the bucket is registered here by hand; the empty
		// Vector lets resetDictionary call size() on it without a null check.
		groupsById.put(new Long(-1),defaultGroup);
		entriesByGroup.put(defaultGroup,new Vector());
		htmlEditor.setContentType("text/html");
		// Root has no children yet, so addGroup appends userGroup; later groups added to root are
		// inserted before it.
		addGroup(root,userGroup);
		// addGroup set dirty, but the initial state must count as unsaved-free.
		dirty=false;
		}

	/**
	 * The first call hands over the other root's extras map; later calls keep the current map
	 * object and refill it, so any holder of that map sees the new contents.
	 */
	public static final void importIndex(Data data)
		{
		if (root.getExtras()==null) root.setExtras(data.getRoot().getExtras());
		else
		{
		root.getExtras().clear();
		root.getExtras().putAll(data.getRoot().getExtras());
		}
		}

	public static final void resetDictionary(int what)
		{
		// Mode 1 deletes every root child except the last one (userGroup), dropping their entries,
		// then removes type 1 entries from the ungrouped bucket and empties the extra table; mode
		// 2 deletes userGroup's subgroups and own entries plus type 2 ungrouped entries. Other
		// values only reset the filter and notify.
		if (what==1)
			{
			while (root.getChildCount()>1) deleteGroup((Group)root.getChildAt(0),true,false);
			// Entries are collected first because removeEntries edits the very Vector being
			// scanned.
			Vector markedForDeletion=new Vector();
			Group g=findGroup(-1);
			Vector entries=(Vector)entriesByGroup.get(g);
			for (int i=0; i<entries.size(); i++) if (((Entry)entries.get(i)).type==1) markedForDeletion.add(entries.get(i));
			removeEntries(markedForDeletion);
			if (extraTable!=null)
			extraTable.clear();
			}
		else if (what==2)
			{
			while (userGroup.getChildCount()>0) deleteGroup((Group)userGroup.getChildAt(0),true,false);
			// Passing the live bucket is possible because removeEntries iterates over its own
			// copy.
			if (entriesByGroup.get(userGroup)!=null) removeEntries((Vector)entriesByGroup.get(userGroup));
			Vector markedForDeletion=new Vector();
			Group g=findGroup(-1);
			Vector entries=(Vector)entriesByGroup.get(g);
			for (int i=0; i<entries.size(); i++) if (((Entry)entries.get(i)).type==2) markedForDeletion.add(entries.get(i));
			removeEntries(markedForDeletion);
			}
		defaultCriteria.reset();
		dirty=false;
		notifyChanged(true,true);
		}

	/**
	 * Works on a copy so callers may pass a group's live bucket. Each entry whose group is
	 * registered and has a bucket gets group id -1 and is taken out of that bucket; it is not
	 * added to the -1 bucket, so getAllEntries no longer finds it. Entries whose group is unknown
	 * are skipped.
	 */
	public static final void removeEntries(Vector entries)
		{
		Vector temporary=new Vector(entries);
		for (int i=0; i<temporary.size(); i++)
			{
			Entry entry=(Entry)temporary.get(i);
			Group g=(Group)groupsById.get(entry.getGroupId());
			Vector d;
			if (g!=null)
			if ((d=(Vector)entriesByGroup.get(g))!=null)
				{
				moveEntry((Entry)temporary.get(i),6,-1);
				d.remove(temporary.get(i));
				touchGroup(g);
				}
			}
		dirty=true;
		}

	/**
	 * Reaches only entries that getAllEntries finds, i.e. those in a bucket.
	 */
	public static final void clearRecentFlags()
		{
		Vector all=getAllEntries();
		for (int i=0; i<all.size(); i++) ((Entry)all.get(i)).recentlyAdded=false;
		}

	/**
	 * Each entry is re-added through refreshEntry, so its group must be registered; addEntry
	 * appends without checking for an existing copy in the bucket.
	 */
	public static final synchronized void setEntriesType(Vector entries, int type)
		{
		for (int i=0; i<entries.size(); i++)
			{
			((Entry)entries.get(i)).type=type;
			refreshEntry((Entry)entries.get(i));
			}
		}

	public static final void refreshEntry(Entry entry)
		{
		// groupsById.get returns null for an unregistered id, and addEntry then fails on
		// g.getPriority().
		addEntry((Group)groupsById.get(new Long(entry.getGroupId())),entry);
		}

	public static final void addEntry(Group g, Entry entry)
		{
		// Entries for an unlicensed priority 1 group are silently dropped.
		if (g.getPriority()==1 && g.licensed==false) return;
		Vector entries;
		// The first entry for a group creates its bucket and also registers the group by id, so a
		// group can become findable through addEntry alone.
		if ((entries=(Vector)entriesByGroup.get(g))==null)
			{entries=new Vector(100); groupsById.put(new Long(g.getId()),g);}
		entries.add(entry);
		// Sets the entry's group id to this group; if it was already there, nothing is stamped.
		moveEntry(entry,6,g.getId());
		entriesByGroup.put(g,entries);
		touchGroup(g);
		dirty=true;
		}


	/**
	 * Stamps the created date once and the modified date every time, then climbs through the
	 * owning group; for any type but 4 the entry's group id must name a registered group, or
	 * touchGroup receives null.
	 */
	private static final void touchEntry(Entry entry)
		{
		if (entry.type==4) return; // type 4 entries keep their dates
		if (entry.getCreated()==null) entry.setCreated(new Date());
		entry.setModified(new Date());
		dirty=true;
		touchGroup((Group)groupsById.get(new Long(entry.getGroupId())));
		}

	/**
	 * The field argument is ignored; an unchanged id leaves the entry untouched.
	 */
	public static final void moveEntry(Entry entry, int field, long value)
		{
		if (value==entry.getGroupId()) return;
		entry.setGroupId(value);
		touchEntry(entry);
		}

	/**
	 * Wraps every Ё/ё in the Russian text and both notes, and every Jo/jo in the transliteration,
	 * in braces, then collapses doubled braces so repeated calls are stable: "{Ё}ж" becomes
	 * "{{Ё}}ж" and is folded back to "{Ё}ж". The fields must be non-null. searchEntries looks for
	 * these braces in its vowel check.
	 */
	public static final void highlightEntry(Entry entry)
		{
		setEntryField(entry,1,getEntryField(entry,1).replaceAll("Ё","{Ё}").replaceAll("ё","{ё}").replaceAll("\\{\\{","{").replaceAll("\\}\\}","}"));
		setEntryField(entry,5,getEntryField(entry,5).replaceAll("Ё","{Ё}").replaceAll("ё","{ё}").replaceAll("\\{\\{","{").replaceAll("\\}\\}","}"));
		setEntryField(entry,4,getEntryField(entry,4).replaceAll("Ё","{Ё}").replaceAll("ё","{ё}").replaceAll("\\{\\{","{").replaceAll("\\}\\}","}"));
		setEntryField(entry,3,getEntryField(entry,3).replaceAll("Jo","{Jo}").replaceAll("jo","{jo}").replaceAll("\\{\\{","{").replaceAll("\\}\\}","}"));
		}

	/**
	 * Field 7 is the created date, 8 the modified date; others are ignored. touchEntry then runs,
	 * so for any type but 4 a modified date set here is immediately overwritten with the current
	 * time.
	 */
	private static void setEntryDate(Entry entry, int field, Date date)
		{
		switch (field)
			{
			case 7:entry.setCreated(date);break;
			case 8:entry.setModified(date);break;
			default:return;
			}
		touchEntry(entry);
		}

	/**
	 * Text fields 1 to 5 store the value and derive a lowercased search key with markers stripped:
	 * 1 Russian to 13, 2 German to 15, 3 transliteration to 14, 4 Russian note to 17, 5 German
	 * note to 16. Fields 13 to 17 set a key directly without touching its text. An unchanged value
	 * or unknown field returns before touchEntry, so no date or dirty change happens.
	 */
	public static final void setEntryField(Entry entry, int field, String value)
		{
		switch (field)
			{
			case 1:
				if (sameString(value,entry.getRussian())) return;
				entry.setRussian(value);
				entry.setRussianKey(EntryFormatter.stripMarkers(value,true).toLowerCase(russianLocale));
				break;
			case 5:
				if (sameString(value,entry.getGermanNote())) return;
				entry.setGermanNote(value);
				entry.setGermanNoteKey(EntryFormatter.stripMarkers(value,false).toLowerCase(germanLocale));
				break;
			case 4:
				if (sameString(value,entry.getRussianNote())) return;
				entry.setRussianNote(value);
				entry.setRussianNoteKey(EntryFormatter.stripMarkers(value,false).toLowerCase(russianLocale));
				break;
			case 3:
				if (sameString(value,entry.getTransliteration())) return;
				entry.setTransliteration(value);
				entry.setTransliterationKey(EntryFormatter.stripMarkers(value,true).toLowerCase(germanLocale));
				break;
			case 2:
				if (sameString(value,entry.getGerman())) return;
				entry.setGerman(value);
				entry.setGermanKey(EntryFormatter.stripMarkers(value,true).toLowerCase(germanLocale));
				break;
			case 13:
				if (sameString(value,entry.getRussianKey())) return;
				entry.setRussianKey(value);
				break;
			case 16:
				if (sameString(value,entry.getGermanNoteKey())) return;
				entry.setGermanNoteKey(value);
				break;
			case 17:
				if (sameString(value,entry.getRussianNoteKey())) return;
				entry.setRussianNoteKey(value);
				break;
			case 14:
				if (sameString(value,entry.getTransliterationKey())) return;
				entry.setTransliterationKey(value);
				break;
			case 15:
				if (sameString(value,entry.getGermanKey())) return;
				entry.setGermanKey(value);
				break;
			default:return;
			}
		touchEntry(entry);
		}

	/**
	 * Uses the same field numbers as setEntryField; unknown numbers give null.
	 */
	public static final String getEntryField(Entry entry, int field)
		{
		switch (field)
			{
			case 1:return entry.getRussian();
			case 5:return entry.getGermanNote();
			case 4:return entry.getRussianNote();
			case 3:return entry.getTransliteration();
			case 2:return entry.getGerman();
			case 16:return entry.getGermanNoteKey();
			case 13:return entry.getRussianKey();
			case 17:return entry.getRussianNoteKey();
			case 14:return entry.getTransliterationKey();
			case 15:return entry.getGermanKey();
			}
		return null;
		}

	/**
	 * The field argument has no effect here.
	 */
	public static final long getEntryGroupId(Entry entry, int field)
		{
		return entry.getGroupId();
		}

	/**
	 * Changes only the Group's own id; the groupsById key is left as it was.
	 */
	private static void setGroupId(Group g, int field, long value)
		{
		if (value==g.getId()) return;
		g.setId(value);
		touchGroup(g);
		}

	/**
	 * 9 name, 10 HTML description, 18 remark, 11 the lowercased plain text that setGroupField
	 * derives from the description; unknown numbers give null.
	 */
	public static final String getGroupField(Group g, int field)
		{
		switch (field)
			{
			case 9:return g.getName();
			case 10:return g.getDescription();
			case 18:return g.getRemark();
			case 11:return g.getComment();
			}
		return null;
		}

	public static final int getGroupType(Group g, int field)
		{
		return g.getPriority();
		}

	public static final long getGroupId(Group g, int field)
		{
		return g.getId();
		}

	/**
	 * Groups of priority 3 or 4 get no dates and do not set dirty, but the climb still passes
	 * through them; e.g. touching a child of userGroup stamps the child and userGroup, then
	 * reaches root and stops there.
	 */
	public static final void touchGroup(Group g)
		{
		if (g.getPriority()!=4 && g.getPriority()!=3)
			{
			if (g.getCreated()==null) g.setCreated(new Date());
			g.setModified(new Date());
			dirty=true;
			}
		if (!g.isRoot()) touchGroup(g.getParent());
		}

	/**
	 * The remark is read as a file path and only its last name part is compared, so remark
	 * "dict/verbs.xml" matches id "verbs.xml". The first match in Hashtable order wins; no match
	 * returns -1, the ungrouped bucket's id.
	 */
	public static final long findGroupIdByFile(String id)
		{
		Iterator i=groupsById.values().iterator();
		while (i.hasNext())
			{
			Group g=(Group)i.next();
			String fname=getGroupField(g,18);
			if (fname==null) continue;
			File f=new File(fname);
			if (f.getName().equals(id)) return g.getId();
			}
		return -1;
		}

	/**
	 * Only name, description and remark are settable; a new description also refreshes the
	 * plain-text comment field 11 through toPlainText.
	 */
	public static final void setGroupField(Group g, int field, String value)
		{
		switch (field)
			{
			case 9:
				if (sameString(value,g.getName())) return;
				g.setName(value);
				break;
			case 10:
				if (sameString(value,g.getDescription())) return;
				g.setDescription(value);
				g.setComment(toPlainText(value));
				break;
			case 18:
				if (sameString(value,g.getRemark())) return;
				g.setRemark(value);
				break;
			default:return;
			}
		touchGroup(g);
		}

	/**
	 * Blank input returns "" without using the pane; a null source throws at trim before the try
	 * block. Any failure while reading the rendered document also yields "".
	 */
	private static final String toPlainText(String htmlSource)
		{
		if (htmlSource.trim().equals("")) return "";
		htmlEditor.setText(htmlSource);
		try
			{
			return htmlEditor.getDocument().getText(0,htmlEditor.getDocument().getLength()).toLowerCase();
			}
		catch (BadLocationException e)
			{}
		catch (Exception hoho)
			{}
		return "";
		}

	/**
	 * Two nulls count as equal, a null and a string never do.
	 */
	private static final boolean sameString(String a, String b)
		{
		if (a==null && b==null) return true;
		if (a!=null && b!=null) return a.equals(b);
		return false;
		}

	/**
	 * The type is set first so the field and date setters already honour the type 4 rule in
	 * touchEntry. The entry is not added to any group; recentlyAdded stays set until
	 * clearRecentFlags.
	 */
	public static final Entry createEntry(String russian, String german, int type)
		{
		Entry entry=new Entry();
		entry.type=type;
		setEntryField(entry,1,russian);
		setEntryField(entry,2,german);
		setEntryDate(entry,7,new Date());
		setEntryDate(entry,8,new Date());
		entry.recentlyAdded=true;
		return entry;
		}

	/**
	 * An entry counts as empty when all five text fields are blank after trimming; the fields must
	 * be non-null, and a null entry is empty.
	 */
	public static final boolean isEmptyEntry(Entry entry, boolean strict)
		{
		if (entry==null) return true;
		if (getEntryField(entry,1).trim().equals("")==false) return false;
		if (getEntryField(entry,2).trim().equals("")==false) return false;
		if (getEntryField(entry,5).trim().equals("")==false) return false;
		if (getEntryField(entry,4).trim().equals("")==false) return false;
		if (getEntryField(entry,3).trim().equals("")==false) return false;
		return true;
		}

	public static final Entry newEntry()
		{
		// Type 4 makes every touchEntry return at once, so a blank entry never needs a registered
		// group.
		return createEntry("","",4);
		}

	/**
	 * Children are cleared first but stay attached in the tree; only their buckets and id mappings
	 * go. With keepEntries the entries move through addEntry into the -1 bucket, taking id -1,
	 * before the bucket is dropped.
	 */
	private static final void clearGroup(Group g, boolean recursive, boolean keepEntries)
		{
		if (recursive==true) if (g.isLeaf()==false) for (int i=0; i<g.getChildCount(); i++) clearGroup((Group)g.getChildAt(i),recursive,keepEntries);
		Vector entries;
		if ((entries=(Vector)entriesByGroup.get(g))!=null) if (keepEntries==true)  for (int i=0; i<entries.size(); i++) addEntry(findGroup(-1),(Entry)entries.get(i));
		entriesByGroup.remove(g);
		groupsById.remove(new Long(g.getId()));
		}

	/**
	 * Any exception while detaching from the parent is swallowed; the final touch runs on the
	 * detached group.
	 */
	public static final void deleteGroup(Group g, boolean recursive, boolean keepEntries)
		{
		clearGroup(g,recursive,keepEntries);
		try {if (g.getParent()!=null) g.getParent().remove(g);} catch (Exception icant) {}
		touchGroup(g);
		}

	public static final synchronized void notifyChanged(boolean notifyGroupModel, boolean notifyRefreshers)
		{
		// Always includes the main window's pages, so MainWindow.getInstance() must already exist.
		notifyChangedAll(notifyGroupModel,notifyRefreshers,true);
		}

	public static final synchronized void notifyChangedAll(boolean notifyGroupModel, boolean notifyRefreshers, boolean notifyPages)
		{
		if (notifyRefreshers==true) notifyRefresh(256);
		if (notifyGroupModel==true) notifyGroupListeners();
		if (notifyPages==true) MainWindow.getInstance().notifyPages();
		}

	private final static synchronized void notifyRefresh(int options)
		{
		for (int i=0; i<refreshListeners.size(); i++)
			((WordListTable)refreshListeners.get(i)).refreshWhenShown();
		}

	private final static synchronized void notifyGroupListeners()
		{
		for (int i=0; i<groupListeners.size(); i++)
			((GroupTreePanel)groupListeners.get(i)).refreshWhenShown();
		}

	/**
	 * Each call returns one more than the previous one.
	 */
	public static final long nextId()
		{
		return ++counter;
		}

	public static final void clearDirty()
		{
		dirty=false;
		}

	/**
	 * A null parent means root. In versions two and four every new group is licensed; in versions
	 * zero and one a group is licensed under a parent named "Zahlen", or when itself named
	 * "Zahlen", which also stores its id in Starter.lastSaveTime for the link in
	 * getGroupDescription. Version one priority 1 groups are licensed when the component named
	 * after their ancestor directly below root is present.
	 */
	public static final void addGroup(Group parent, Group newGroup)
		{
		if (newGroup==null) return;
		if (parent==null) parent=root;

		if(Starter.settings.isVersionTwo()) newGroup.licensed=true;
		else if (Starter.settings.isVersionFour()) newGroup.licensed=true;
		else if (Starter.settings.isZeroOrOne())
			{
			if (parent!=null && "Zahlen".equals(getGroupField(parent,9))) newGroup.licensed=true;
			else if ("Zahlen".equals(getGroupField(newGroup,9))) {newGroup.licensed=true; Starter.lastSaveTime=newGroup.getId();}
			if (Starter.settings.isVersionOne() && newGroup.getPriority()==1)
			if (parent!=null && parent.getPriority()!=3) // the licence follows the ancestor directly below the root
				{
				Group ancestor=parent;
				while (ancestor.getParent()!=null && ancestor.getParent().getPriority()!=3) ancestor=ancestor.getParent();
				if (Starter.settings.hasComponent(1,getGroupField(ancestor,9))) newGroup.licensed=true;
				}
			else if (Starter.settings.hasComponent(1,getGroupField(newGroup,9))) newGroup.licensed=true;
			}
			// With root children [A, userGroup] the new group goes to index 1, giving [A, new,
			// userGroup].
			if (parent==root && root.getChildCount()>0) parent.insert(newGroup,root.getChildCount()-1); // keep userGroup last always
			else parent.add(newGroup);

		// Registration by id happens here, but no bucket is created until the first addEntry;
		// panels are told to forget any cached state for the group.
		groupsById.put(newGroup.getId(),newGroup);
		touchGroup(newGroup);
		for (int i=0; i<groupListeners.size(); i++)
			((GroupTreePanel)groupListeners.get(i)).forgetGroup(newGroup);
		dirty=true;
		}

	/**
	 * The group is neither registered nor placed in the tree; callers must pass it to addGroup.
	 * Priority is set before naming so touchGroup already skips priorities 3 and 4.
	 */
	public static final Group createGroup(String name, int type)
		{
		Group group=new Group();
		if (type!=group.getPriority())
			{
			group.setPriority(type);
			touchGroup(group);
			}
		setGroupField(group,9,name);
		setGroupId(group,6,nextId());
		return group;
		}

	public static final Group findGroup(long id)
		{
		return (Group)groupsById.get(id);
		}

	public static final int countEntries(Group parent, boolean recursive)
		{
		int counts[]=countItems(parent,recursive);
		return counts[0];
		}

	/**
	 * Returns {entries, subgroups}. Non-recursive counts only the group's own bucket and reports 0
	 * subgroups; recursive sums every descendant, e.g. 2 own entries, child A with 3 and its child
	 * B with 1 gives {6, 2}.
	 */
	public static final int[] countItems(Group parent, boolean recursive)
		{
		int counts[]=new int[2];
		if (recursive==false)
			{
			if (entriesByGroup.get(parent)==null) {counts[0]=0; counts[1]=0;}
			else {counts[0]=((Vector)entriesByGroup.get(parent)).size(); counts[1]=0;}
			return counts;
			}
		counts[0]=0;
		counts[1]=0;
		countRecursive(parent,counts);
		return counts;
		}

	private static final void countRecursive(Group parent, int counts[])
		{
		if (entriesByGroup.get(parent)!=null)
		counts[0]+=((Vector)entriesByGroup.get(parent)).size();
		if (parent.isLeaf()) return;
		counts[1]+=parent.getChildCount();
		for (int i=0; i<parent.getChildCount(); i++)
		countRecursive((Group)parent.getChildAt(i),counts);
		}

	public static final void addRefreshListener(WordListTable table)
		{
		refreshListeners.add(table);
		}

	public static final void addGroupListener(GroupTreePanel panel)
		{
		groupListeners.add(panel);
		}

	public static final void removeGroupListener(GroupTreePanel panel)
		{
		groupListeners.remove(panel);
		}

	public static final SearchFilter getDefaultCriteria()
		{
		return defaultCriteria;
		}

	public static final TreePath getGroupPath(long id)
		{
		if (groupsById.get(new Long(id))!=null)
		return new TreePath(((Group)groupsById.get(new Long(id))).getPath());
		return null;
		}

	public static final Vector listEntries(int type)
		{
		SearchFilter c=new SearchFilter();
		c.setDictionaries(false,true);
		return searchEntries(c);
		}

	/**
	 * Depth-first: a group's own entries come before those of its children.
	 */
	private static final void collectEntries(Group parent, Vector entries)
		{
		if (entriesByGroup.get(parent)!=null)
		entries.addAll((Collection)entriesByGroup.get(parent));
		if (parent.isLeaf()) return;
		for (int i=0; i<parent.getChildCount(); i++)
			collectEntries((Group)parent.getChildAt(i),entries);
		}

	/**
	 * The -1 bucket is outside the tree, so it is gathered separately and comes last.
	 */
	public static final Vector getAllEntries()
		{
		Vector entries=new Vector(4000);
		collectEntries(root,entries);
		collectEntries(findGroup(-1),entries);
		return entries;
		}

	/**
	 * Gathers entries from all groups, from the listed group ids alone, or from those ids and
	 * their subtrees, then removes entries that fail the text keys, the dictionary switches, the
	 * length bounds, the simple-word rules and the word limits, with include and exclude applied
	 * in between. Values of -1 mean no limit throughout.
	 */
	public static final Vector searchEntries(SearchFilter criteria)
		{
		Vector groups=criteria.getGroupsInclude();
		Vector include=criteria.getEntriesInclude();
		Vector exclude=criteria.getEntriesExclude();
		Vector entries=new Vector(500);
		int maxEntries=criteria.getMaximum();
		Entry entry=criteria.getEntry();
		if (groups==null) entries.addAll(getAllEntries());
		else
		{
		if (criteria.isRecurse()==false)
		for (int i=0; i<groups.size(); i++)
			{
			Group group=null;
			if ((group=(Group)groupsById.get(groups.get(i)))!=null)
			if (entriesByGroup.get(group)!=null)
			entries.addAll((Collection)entriesByGroup.get(group));
			}
		else
			{
			Vector recursiveIds=new Vector();
			// Edits the filter's own group list, so a nested id disappears from the SearchFilter
			// too; without this a subtree would be gathered twice.
			removeNestedIds(groups);
			// Fills recursiveIds with group ids, not entries.
			collectSubtreeEntries(groups,recursiveIds);
			for (int i=0; i<recursiveIds.size(); i++)
				{
				Group group=null;
				if ((group=(Group)groupsById.get(recursiveIds.get(i)))!=null)
				if (entriesByGroup.get(group)!=null)
				entries.addAll((Collection)entriesByGroup.get(group));
				}
			}
		}
		// Empty key fields in the filter's entry impose no constraint; each non-empty one must
		// occur as a substring of the matching key.
		if (isEmptyEntry(criteria.getEntry(),false)==false)
			{
			String russian=getEntryField(entry,13).equals("")==true?null:getEntryField(entry,13);
			String russianAlt=russian!=null?russian.replace('\u0435','\u0451'):null; // also match with ё written for е
			String transliteration=getEntryField(entry,14).equals("")==true?null:getEntryField(entry,14);
			String german=getEntryField(entry,15).equals("")==true?null:getEntryField(entry,15);
			String germanAlt=german!=null?german.replaceAll("ss","ß"):null; // also match with ß written for ss
			String germanNote=getEntryField(entry,16).equals("")==true?null:getEntryField(entry,16);
			String russianNote=getEntryField(entry,17).equals("")==true?null:getEntryField(entry,17);
			Vector markForRemoval=new Vector();
			Entry current=null;
			for (int i=0; i<entries.size(); i++) // filter by text fields
				{
				current=(Entry)entries.get(i);
				// Russian and German keys also pass with their variant: search "елка" tries "ёлка"
				// too, and "strasse" tries "straße"; the replacement changes every е or ss at
				// once.
				if ((russian!=null && getEntryField(current,13).indexOf(russian)==-1 && russianAlt!=null && getEntryField(current,13).indexOf(russianAlt)==-1) || (transliteration!=null && getEntryField(current,14).indexOf(transliteration)==-1)
				 || (german!=null && getEntryField(current,15).indexOf(german)==-1 && germanAlt!=null && getEntryField(current,15).indexOf(germanAlt)==-1) || (germanNote!=null && getEntryField(current,16).indexOf(germanNote)==-1)
				 || (russianNote!=null && getEntryField(current,17).indexOf(russianNote)==-1)) markForRemoval.add(current);
				}
			for (int i=0; i<markForRemoval.size(); i++) entries.remove(markForRemoval.get(i));
			}

		// Type 1 entries count as internal dictionary, type 2 as user dictionary, matching the two
		// resetDictionary modes.
		if (criteria.isUseInternalDictionary()==false)
			{
			Vector markForRemoval=new Vector();
			for (int i=0; i<entries.size(); i++) if (((Entry)entries.get(i)).type==1) markForRemoval.add(entries.get(i));
			for (int i=0; i<markForRemoval.size(); i++) entries.remove(markForRemoval.get(i));
			}

		if (criteria.isUseUserDictionary()==false)
			{
			Vector markForRemoval=new Vector();
			for (int i=0; i<entries.size(); i++) if (((Entry)entries.get(i)).type==2) markForRemoval.add(entries.get(i));
			for (int i=0; i<markForRemoval.size(); i++) entries.remove(markForRemoval.get(i));
			}

		// Included entries are added even if they failed the filters above, but the later length,
		// simple-word and word-count filters still apply to them.
		if (include.size()>0)
			{
			for (int i=0; i<include.size(); i++)
				if (entries.indexOf(include.get(i))==-1)
				entries.add(include.get(i));
			}

		// Exclusion runs after inclusion, so an entry named in both lists ends up excluded.
		if (exclude.size()>0)
			{
			Vector temp=new Vector();
			for (int i=0; i<exclude.size(); i++) if (entries.indexOf(exclude.get(i))!=-1) temp.add(exclude.get(i));
			for (int i=0; i<temp.size(); i++) entries.remove(temp.get(i));
			}
			int minLengthGerman=criteria.getLengthGermanMin();
			int maxLengthGerman=criteria.getLengthGermanMax();
			int minLengthRussian=criteria.getLengthRussianMin();
			int maxLengthRussian=criteria.getLengthRussianMax();
			boolean filterLength=(minLengthGerman==-1 && maxLengthGerman==-1 && minLengthRussian==-1 && maxLengthRussian==-1)==false;
			if (filterLength==true)
			{
			// An entry may be marked twice; removing an already removed object is a no-op.
			Vector markForRemoval=new Vector();
			for (int i=0; i<entries.size(); i++)
			{
			String g=getEntryField((Entry)entries.get(i),15);
			if (minLengthGerman!=-1 && g.length()<minLengthGerman) markForRemoval.add(entries.get(i));
			if (maxLengthGerman!=-1 && g.length()>maxLengthGerman) markForRemoval.add(entries.get(i));
			String r=getEntryField((Entry)entries.get(i),13);
			if (minLengthRussian!=-1 && r.length()<minLengthRussian) markForRemoval.add(entries.get(i));
			if (maxLengthRussian!=-1 && r.length()>maxLengthRussian) markForRemoval.add(entries.get(i));
			}
			for (int i=0; i<markForRemoval.size(); i++) entries.remove(markForRemoval.get(i));
			}

			boolean filterSimple=criteria.isSimpleGermanWordsOnly() || criteria.isSimpleRussianWordsOnly();
			if (filterSimple)
			{
			Vector markForRemoval=new Vector();
			// A Russian key passes only if every character is in upperCyrillicLetters, so a space
			// or hyphen drops it. With vowel checking on, a key with one vowel or none is dropped,
			// and one with two or more is kept only if its Russian text is empty or holds a brace
			// as written by highlightEntry; e.g. "дом" is dropped.
			boolean checkVocals=criteria.getVocalMin()>1; // only perform vocal separation count if filter above one
			if (criteria.isSimpleRussianWordsOnly())
			for (int i=0; i<entries.size(); i++)
			{
			boolean valid=true;
			int vocals=0;
			String text=getEntryField((Entry)entries.get(i),13).toUpperCase();
			for (int j=0; j<text.length(); j++)
			{
			if (CyrillicTranslit.containsChar(CyrillicTranslit.upperCyrillicLetters,text.charAt(j))==false)
				{
				valid=false;
				break;
				}
			if (checkVocals!=false) if (CyrillicTranslit.containsChar(CyrillicTranslit.upperVowels,Character.toUpperCase(text.charAt(j)))) vocals++;
			}
			if (valid==true)
				{
				if (checkVocals!=false && vocals>1)
				{
				String source=getEntryField((Entry)entries.get(i),1);
				valid=source.length()==0; // an empty source keeps the entry
				for (int j=0; j<source.length(); j++) if (source.charAt(j)=='{') {valid=true; break;}
				}
				else if (checkVocals!=false && vocals<2) valid=false;
				}
			if (valid==false) markForRemoval.add(entries.get(i));
			}
			if (criteria.isSimpleGermanWordsOnly())
			for (int i=0; i<entries.size(); i++)
			{
			boolean valid=true;
			// Every character of the uppercased German key must be in qwertzLetters.
			String text=getEntryField((Entry)entries.get(i),15).toUpperCase();
			for (int j=0; j<text.length(); j++) if (CyrillicTranslit.containsChar(CyrillicTranslit.qwertzLetters,text.charAt(j))==false) {valid=false; break;}
			if (valid==false) markForRemoval.add(entries.get(i));
			}
			for (int k=0; k<markForRemoval.size(); k++) entries.remove(markForRemoval.get(k));
			}

		int maxWords=-1;
		if ((maxWords=criteria.getMaxWordsRussian())!=-1)
			{
			Vector markForRemoval=new Vector();
			for (int i=0; i<entries.size(); i++)
				{
				String text=getEntryField((Entry)entries.get(i),13);
				// Starts at 1 word; an entry is removed once words exceed maxWords, so maxWords 2
				// drops "a b c" and keeps "a b".
				int spaces=1;
				for (int j=0; j<text.length(); j++) if (text.charAt(j)==32) if (++spaces>maxWords) {markForRemoval.add(entries.get(i)); break;}
				}
			for (int i=0; i<markForRemoval.size(); i++) entries.remove(markForRemoval.get(i));
			}
		if ((maxWords=criteria.getMaxWordsGerman())!=-1)
			{
			Vector markForRemoval=new Vector();
			for (int i=0; i<entries.size(); i++)
				{
				String text=getEntryField((Entry)entries.get(i),15);
				int spaces=1;
				// Each space counts, so "a  b" with two spaces reaches 3 and is removed when the
				// limit is 2.
				for (int j=0; j<text.length(); j++) if (text.charAt(j)==32) if (++spaces>maxWords) {markForRemoval.add(entries.get(i)); break;}
				}
			for (int i=0; i<markForRemoval.size(); i++) entries.remove(markForRemoval.get(i));
			}

		// The filter receives the count of entries that passed, taken before the cap below.
		criteria.setVocalMax(entries.size());

		// Above the cap a random sample is returned whatever isShuffle says: 500 matches with
		// maximum 20 are shuffled and the first 20 kept.
		if (maxEntries!=-1 && entries.size()>maxEntries)
			{
			Collections.shuffle(entries);
			entries=new Vector(entries.subList(0,maxEntries));
			}
		else if (criteria.isShuffle()) Collections.shuffle(entries);
		return entries;
		}

	/**
	 * True when candidate is the group itself or one of its ancestors below root; root never
	 * matches, and an unknown id gives false.
	 */
	private static final boolean isAncestorId(long id, long candidate)
		{
		Group current=(Group)groupsById.get(id);
		if (current==null) return false;
		while (!current.isRoot())
			{
			if (current.getId()==candidate) return true;
			else current=current.getParent();
			}
		return false;
		}

	private static final void addIdRecursive(Group candidate, Vector ids)
		{
		ids.add(new Long(candidate.getId()));
		if (candidate.isLeaf()) return;
		for (int i=0; i<candidate.getChildCount(); i++)
			addIdRecursive((Group)candidate.getChildAt(i),ids);
		}

	public static final Vector getGroupsSearchDefault()
		{
		return searchEntries(defaultCriteria);
		}

	/**
	 * Drops each id that has another listed id as an ancestor, so [A, child of A] becomes [A].
	 */
	public static final void removeNestedIds(Vector groups)
		{
		if (groups.size()<=1) return;
		Vector markForRemoval=new Vector();
		for (int i=0; i<groups.size(); i++)
		for (int j=0; j<groups.size(); j++)
		if (i==j) continue;
		else
		if (isAncestorId(((Long)groups.get(i)).longValue(),((Long)groups.get(j)).longValue())==true)
			{
			markForRemoval.add(groups.get(i));
			break;
			}
		for (int i=0; i<markForRemoval.size(); i++) groups.remove(markForRemoval.get(i));
		}

	public static final void collectSubtreeEntries(Vector groups, Vector entries)
		{
		// Unknown ids are skipped; known ones add their whole subtree's ids in pre-order.
		for (int i=0; i<groups.size(); i++)
			if(groupsById.get(groups.get(i))!=null)
			addIdRecursive((Group)groupsById.get(groups.get(i)),entries);
		}

	public static final boolean hasGroup(Group g)
		{
		if (groupsById.get(g.getId())!=null) return true;
		return false;
		}

	/**
	 * Merges from into to: its entries are appended to to's bucket, children whose name already
	 * exists under to are merged recursively, the rest are reparented, and from is then deleted.
	 * The loop ends only because each step takes the first child out of from.
	 */
	public static final void moveGroup(Group from, Group to)
		{
		Vector entries;
		if ((entries=(Vector)entriesByGroup.get(from))!=null)
			{
			for (int i=0; i<entries.size(); i++) addEntry(to,(Entry)entries.get(i));
			entriesByGroup.remove(from);
			}
		while (from.getChildCount()>0)
			if (containsSubgroup((Group)from.getChildAt(0),to))
				{
				moveGroup((Group)from.getChildAt(0),findChildGroup(getGroupField((Group)from.getChildAt(0),9),to,false));
				}
			else reparentGroup((Group)from.getChildAt(0),to);
		touchGroup(to);
		touchGroup(from);
		deleteGroup(from,false,false);
		}

	public static final boolean containsSubgroup(Group toCheck, Group parent)
		{
		// Compares names with the direct children of parent only.
		if (findChildGroup(getGroupField(toCheck,9),parent,false)!=null) return true;
		return false;
		}

	public static final boolean isEmptyGroup(Group g)
		{
		if (entriesByGroup.get(g)==null) return true;
		if (((Vector)entriesByGroup.get(g)).size()==0) return true;
		return false;
		}

	/**
	 * Moves an entry by dir places within its bucket, clamped to the ends: in [a, b, c] moving c
	 * by -5 gives [c, a, b] and returns 0. Returns -1 when the group, bucket or entry is missing.
	 */
	public static final int moveEntryWithin(Entry entry, int dir)
		{
		Group g=(Group)groupsById.get(entry.getGroupId());
		if (g==null) return -1;
		Vector entries=null;
		if ((entries=(Vector)entriesByGroup.get(g))==null) return -1;
		int index;
		if ((index=entries.indexOf(entry))==-1) return -1;
		entries.remove(entry);
		int newIndex=index+dir;
		if (newIndex<0) newIndex=0;
		else if (newIndex>entries.size()) newIndex=entries.size();
		entries.insertElementAt(entry,newIndex);
		touchGroup(g);
		return newIndex;
		}

	public static final void reparentGroup(Group from, Group to)
		{
		// The old parent is stamped first; addGroup then reapplies licensing and keeps userGroup
		// last under root.
		touchGroup(from.getParent());
		addGroup(to,from);
		}

	public static final Group findChildGroup(String name, Group parent, boolean recursive)
		{
		// Only direct children are searched, by exact name; the first match wins.
		if (parent==null) parent=root;
		for (int i=0; i<parent.getChildCount(); i++)
			if (getGroupField((Group)parent.getChildAt(i),9).equals(name)) return (Group)parent.getChildAt(i);
		return null;
		}

	public static final String getGroupDescription(Group g)
		{
		// Escaping is decided by the original group's priority, even when the text is inherited
		// from an ancestor.
		boolean performanceFix=g.getPriority()==2 && AppSettings.isTreatUserExplanationsAsHtml()==false;
		if (g.licensed==false) return "<DIV CLASS=\"boxtext\"><i><u>Hinweis</u>: Die Erklärungen und Dialoge für diese Gruppe sind nur in der Vollversion verfügbar. In der Schnupperversion ist nur die Gruppe <a href=\"ID:"+Starter.lastSaveTime+"\"><span style=\"color:blue\"><u>Zahlen</u></span></a> enthalten.</i></DIV>";
		Group parent=g;
		while (getGroupField(g,10).trim().equals("") && g.isRoot()==false) g=g.getParent();
		if (hasDescription(g,false))
			{
			if (g!=parent) return "<DIV CLASS=\"boxtext\"><i>Beschreibung übernommen aus der Gruppe \""+getGroupField(g,9)+"\"</i></DIV>"+(performanceFix==true?HtmlText.escapeHtml(getGroupField(g,10)):getGroupField(g,10));
			else return performanceFix==true?HtmlText.escapeHtml(getGroupField(g,10)):getGroupField(g,10);
			}
		// User groups get a hint to add a description instead of the subgroup list.
		if (parent.getPriority()==2) return "<DIV CLASS=\"boxtext\"><i>Für diese Gruppe wurde noch keine Beschreibung eingegeben. Im <a href=\"RUS:WordAdminUser\"><span style=\"color:blue\"><u>Benutzerwörterbuch</u></span></a> können Sie zu jeder Gruppe eine Beschreibung <a href=\"RUS:WordAdminUser\"><span style=\"color:blue\"><u>hinzufügen</u></span></a>.</i></DIV>";

		// list the subgroups that have a description
		Vector subs=new Vector();
		// Only direct children with their own description are offered as ID links; if there are
		// none the result is "".
		for (int i=0; i<parent.getChildCount(); i++) if (hasDescription((Group)parent.getChildAt(i),false)) subs.add((Group)parent.getChildAt(i));
		if (subs.size()>0)
			{
			StringBuffer buf=new StringBuffer();
			buf.append("<DIV CLASS=\"boxmenu\">");
			buf.append("Hinweis");
			buf.append("</DIV>");
			buf.append("<DIV CLASS=\"boxtext\">");
			buf.append("Dieser Hauptgruppe sind keine Erklärungen zugeordnet. Bitte wählen Sie eine der ");
			buf.append("folgenden Untergruppen mit Erklärungen aus:<br>");
			buf.append("<ul>");
			for (int i=0; i<subs.size(); i++)
			{
			buf.append("<li>");
			buf.append("<a href=\"ID:"+((Group)subs.get(i)).getId()+"\"><span style=\"color:blue\">"+getGroupField((Group)subs.get(i),9)+"</span></a>");
			buf.append("</li>");
			buf.append("<br>");
			}
			buf.append("</ul>");
			buf.append("</DIV>");
			return buf.toString();
			}
		return "";
		}

	public static final boolean hasDescription(Group g, boolean recursive)
		{
		// Recursive mode climbs to the first non-blank description or to root before testing.
		if (recursive==true) for (; getGroupField(g,10).trim().equals("") && g.isRoot()==false; g=g.getParent());
		if (getGroupField(g,10).trim().equals("")) return false;
		return true;
		}

	public static final ExtraChildTreeModel createTreeModel(int types)
		{
		return new ExtraChildTreeModel(root,types);
		}

	public static final Group getRoot() {return root;}
	public static final Group getUserGroup() {return userGroup;}

	public static final void setExtraTable(Hashtable table) {extraTable=table;}
	public static final Hashtable getExtraTable()
		{
		// Created on first access so callers never get null.
		if (extraTable==null) extraTable=new Hashtable();
		return extraTable;
		}

	public static final boolean isDirty() {return dirty;}
	}
