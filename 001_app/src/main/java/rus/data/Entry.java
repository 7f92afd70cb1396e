package rus.data;

import java.io.Serializable;
import java.util.Date;

/**
 * One dictionary entry: five texts (the Russian one marks stress with {..}), a search key for each
 * of them, its group and dates. Entries are read and written through WordStore.setEntryField and
 * getEntryField, which keep the keys in step with the texts. Identity matters: equals and
 * hashCode stay those of Object, as the include and exclude lists look entries up by reference.
 */
public final class Entry implements Serializable {

	/**
	 * Fixed so that serialized entries stay readable after the class changes; changing it breaks
	 * reading saved dictionaries.
	 */
	private static final long serialVersionUID = 4216835593082647163L;

	/** 1 internal dictionary, 2 user dictionary, 4 temporary entry whose dates are never set */
	public int type;

	/** Marks an entry added since the dictionary was last saved; it is not saved with it. */
	public transient boolean recentlyAdded;

	/**
	 * An entry belongs to no group until setGroupId is called.
	 */
	private long groupId = Group.ID_NONE;
	/**
	 * Both dates stay null until they are set; for type 4 they are never set.
	 */
	private Date created;
	private Date modified;

	/**
	 * All texts and keys start empty, never null.
	 */
	private String russian = "";
	private String german = "";
	private String transliteration = "";
	private String russianNote = "";
	private String germanNote = "";

	private String russianKey = "";
	private String germanKey = "";
	private String transliterationKey = "";
	private String russianNoteKey = "";
	private String germanNoteKey = "";

	public final long getGroupId() {
		return groupId;
	}

	public final void setGroupId(long groupId) {
		this.groupId = groupId;
	}

	public final Date getCreated() {
		return created;
	}

	public final void setCreated(Date created) {
		this.created = created;
	}

	public final void setModified(Date modified) {
		this.modified = modified;
	}

	public final String getRussian() {
		return russian;
	}

	/**
	 * This sets the text alone; russianKey is left as it was. The same holds for every text setter
	 * here.
	 */
	public final void setRussian(String russian) {
		this.russian = russian;
	}

	public final String getGerman() {
		return german;
	}

	public final void setGerman(String german) {
		this.german = german;
	}

	public final String getTransliteration() {
		return transliteration;
	}

	public final void setTransliteration(String transliteration) {
		this.transliteration = transliteration;
	}

	/** The example ("Beispiel"). */
	public final String getRussianNote() {
		return russianNote;
	}

	public final void setRussianNote(String russianNote) {
		this.russianNote = russianNote;
	}

	/** The remark ("Bemerkung"). */
	public final String getGermanNote() {
		return germanNote;
	}

	public final void setGermanNote(String germanNote) {
		this.germanNote = germanNote;
	}

	public final String getRussianKey() {
		return russianKey;
	}

	public final void setRussianKey(String russianKey) {
		this.russianKey = russianKey;
	}

	public final String getGermanKey() {
		return germanKey;
	}

	public final void setGermanKey(String germanKey) {
		this.germanKey = germanKey;
	}

	public final String getTransliterationKey() {
		return transliterationKey;
	}

	public final void setTransliterationKey(String transliterationKey) {
		this.transliterationKey = transliterationKey;
	}

	public final String getRussianNoteKey() {
		return russianNoteKey;
	}

	public final void setRussianNoteKey(String russianNoteKey) {
		this.russianNoteKey = russianNoteKey;
	}

	public final String getGermanNoteKey() {
		return germanNoteKey;
	}

	public final void setGermanNoteKey(String germanNoteKey) {
		this.germanNoteKey = germanNoteKey;
	}
}
