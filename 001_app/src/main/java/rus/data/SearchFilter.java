package rus.data;

import java.util.Observable;
import java.util.Vector;

import app.ui.CommonUtils;

/**
 * This class is used for filtering words.
 *
 * @see WordStore
 */
public final class SearchFilter extends Observable {
  /**
   * Vector groups of the filter. Null stands for all groups.
   */
  public static final Vector defaultGroups = null;

  /**
   * Entry holding the restrictions of the filter.
   */
  private Entry entry;
  /**
   * Vector groups for matching. Contains list groups, from which an
   * entry may be in order to match.
   */
  private Vector groupsInclude = defaultGroups;
  /**
   * Collection entriesInclude for matching.
   */
  private Vector entriesInclude;
  /**
   * Collection entriesExclude for which matching is forbidden.
   */
  private Vector entriesExclude;
  /**
   * Maximal quantity of matching entries.
   */
  private int maximum;
  /**
   * Defines whether matching happen to work internal or user dictionaries.
   */
  private boolean useInternalDictionary;
  /**
   * Defines whether matching happen to work internal or user dictionaries.
   */
  private boolean useUserDictionary;
  /**
   * Defines whether recursive searching is allowed.
   */
  private boolean recurse;
  /**
   * Defines whether it is necessary to shuffle result list.
   */
  private boolean shuffle;
  /**
   * Value of length of the russian word.
   */
  private int lengthRussianMin;
  /**
   * Value of length of the russian word.
   */
  private int lengthRussianMax;
  /**
   * Value of length of the german word.
   */
  private int lengthGermanMin;
  /**
   * Value of length of the german word.
   */
  private int lengthGermanMax;
  /**
   * Flag indicates that the russian word must be simple without ","
   * and "-" symbols.
   */
  private boolean simpleRussianWordsOnly;
  /**
   * Flag indicates that the german word must be simple without ","
   * and "-" symbols.
   */
  private boolean simpleGermanWordsOnly;
  /**
   * Minimal quantity vocals in word.
   */
  private int vocalMin;
  /**
   * Maximal max words in Russian part of the entry.
   */
  private int maxWordsRussian;
  /**
   * Maximal max words in German part of the entry.
   */
  private int maxWordsGerman;
  /**
   * Maximal quantity vocals in word.
   */
  private int vocalMax;
  /**
   * This flag indicates that some filter restrictions are set.
   */
  private boolean filterSet;

  /**
   * Constructor of the filter.
   */
  public SearchFilter() {
    // -1 means no limit; updateState counts only -1 as an unset maximum, so any other sentinel
    // would mark the filter as set.
    maximum = -1;
    useInternalDictionary = true;
    useUserDictionary = true;
    // Every filter owns a fresh restriction entry; reset replaces it the same way rather than
    // clearing fields in place.
    entry = WordStore.newEntry();
    groupsInclude = defaultGroups;
    // Both entry lists are created once here and only cleared afterwards, so references returned
    // by the getters stay valid across reset and the set methods.
    entriesInclude = new Vector();
    entriesExclude = new Vector();
    shuffle = false;
    lengthRussianMin = -1;
    lengthRussianMax = -1;
    lengthGermanMin = -1;
    lengthGermanMax = -1;
    simpleRussianWordsOnly = false;
    simpleGermanWordsOnly = false;
    vocalMin = -1;
    maxWordsRussian = -1;
    maxWordsGerman = -1;
    vocalMax = -1;
    filterSet = false;
    recurse = true;
  }

  /**
   * Method clones filter and makes advanced copy attributes of arrays.
   *
   * @return return cloned object.
   */
  @Override
  public final SearchFilter clone() {
    // The new filter starts from constructor defaults and only the fields copied below carry over;
    // vocalMax is not copied, so the copy keeps -1 for it.
    SearchFilter newFilter;

    newFilter = new SearchFilter();
    newFilter.maximum = maximum;
    newFilter.filterSet = filterSet;
    newFilter.recurse = recurse;
    newFilter.useInternalDictionary = useInternalDictionary;
    newFilter.useUserDictionary = useUserDictionary;

    // A null group list means all groups and must stay null; copying it into an empty Vector would
    // instead restrict the copy to no groups.
    if (groupsInclude == null) {
      newFilter.groupsInclude = null;
    } else {
      newFilter.groupsInclude = new Vector(groupsInclude);
    }
    // Fresh Vectors keep later add or remove calls on either filter from changing the other's
    // lists; the elements themselves are shared.
    newFilter.entriesInclude = new Vector(entriesInclude);
    newFilter.entriesExclude = new Vector(entriesExclude);

    newFilter.shuffle = shuffle;
    newFilter.lengthRussianMin = lengthRussianMin;
    newFilter.lengthRussianMax = lengthRussianMax;
    newFilter.lengthGermanMin = lengthGermanMin;
    newFilter.lengthGermanMax = lengthGermanMax;
    newFilter.simpleRussianWordsOnly = simpleRussianWordsOnly;
    newFilter.simpleGermanWordsOnly = simpleGermanWordsOnly;
    newFilter.vocalMin = vocalMin;
    newFilter.maxWordsRussian = maxWordsRussian;
    newFilter.maxWordsGerman = maxWordsGerman;

    Entry clonedEntry;
    // The restriction entry is rebuilt from fields 1 and 2 and then fields 4, 5 and 3 are copied
    // over, so the copy never shares the original's Entry object.
    clonedEntry
      = WordStore.createEntry(WordStore.getEntryField(entry, 1),
          WordStore.getEntryField(entry, 2),
          4);
    WordStore.setEntryField(clonedEntry,
        4,
        WordStore.getEntryField(entry, 4));
    WordStore.setEntryField(clonedEntry,
        5,
        WordStore.getEntryField(entry, 5));
    WordStore.setEntryField(clonedEntry,
        3,
        WordStore.getEntryField(entry, 3));

    // Going through setEntry recomputes filterSet from the copied values and notifies observers of
    // the new filter.
    newFilter.setEntry(clonedEntry);
    return newFilter;
  }

  /**
   * This method stringifies filter.
   *
   * @return returns string representation this filter.
   * @see java.lang.Object#toString()
   */
  @Override
  public final String toString() {
    // Only some fields are listed; vocalMax is not part of the text.
    StringBuffer result = new StringBuffer();
    result.append("Filter:\n").append("maximum=").append(maximum).append(",\n");
    result.append("filterSet=").append(filterSet).append(",\n");
    result.append("recurse=").append(recurse).append(",\n");
    result.append("useInternalDictionary=").append(useInternalDictionary).append(",\n");
    result.append("useUserDictionary=").append(useUserDictionary).append(",\n");
    result.append("groupsInclude=");

    if (groupsInclude == null) {
      result.append("ALL_GROUPS");
    } else {
      result.append(CommonUtils.joinList(groupsInclude));
    }
    result.append(",\n");
    result.append("entriesInclude=").append(CommonUtils.joinList(entriesInclude)).append(",\n");
    result.append("entriesExclude=").append(CommonUtils.joinList(entriesExclude)).append(",\n");
    result.append("shuffle=").append(shuffle).append(",\n");
    result.append("lengthRussianMin/lengthRussianMax=").append(lengthRussianMin).append("/").append(lengthRussianMax).append(",\n");
    result.append("lengthGermanMin/lengthGermanMax=").append(lengthGermanMin).append("/").append(lengthGermanMax).append(",\n");
    result.append("simpleRussianWordsOnly=").append(simpleRussianWordsOnly).append(",\n");
    result.append("simpleGermanWordsOnly=").append(simpleGermanWordsOnly).append(",\n");
    result.append("vocalMin=").append(vocalMin).append(",\n");
    result.append("maxWordsRussian=").append(maxWordsRussian).append(",\n");
    result.append("maxWordsGerman=").append(maxWordsGerman).append(",\n");
    result.append("");
    return result.toString();
  }

  /**
   * This method recomputes the filterSet flag and notifies, that filter
   * is changed.
   */
  private final void updateState() {
    // The filter counts as set unless every condition in the next check holds; the dictionary
    // flags, lengths, shuffle and recurse never affect the result.
    filterSet = true;

    // For example, all groups, no included or excluded entries, maximum -1 and an empty entry give
    // false; a single excluded entry gives true.
    if (groupsInclude == null && entriesInclude.size() == 0 && entriesExclude.size() == 0 && maximum == -1) {
      if (WordStore.isEmptyEntry(entry, false)) {
        filterSet = false;
      } else {
        filterSet = true;
      }
    }
    // notify
    setChanged();
    // Every setter that calls updateState fires a notification, even when the stored value did not
    // change.
    notifyObservers(null);
  }

  /**
   * This method returns indicates that some filter restrictions are set.
   *
   * @return returns flag "isFilterSet": true - there are some filter
   * restrictions, false - there are not some restrictions.
   */
  public final boolean isFilterSet() {
    return filterSet;
  }

  /**
   * Method receive value entry.
   *
   * @return value of entry.
   */
  public final Entry getEntry() {
    return entry;
  }

  /**
   * This method returns maximum quantity of filtered entries.
   *
   * @return returns maximum quantity of filtered entries.
   */
  public final int getMaximum() {
    return maximum;
  }

  /**
   * This method sets maximum quantity of filtered entries.
   *
   * @param maximum the maximum to set.
   */
  public final void setMaximum(int maximum) {
    this.maximum = maximum;
    this.updateState();
  }

  /**
   * This method returns indicates that not all dictionaries are used.
   *
   * @return returns true if and only if when one of the dictionary is
   * not used.
   */
  public final boolean isDictionaryLimited() {
    // True when either dictionary is switched off, including when both are.
    return !(useInternalDictionary && useUserDictionary);
  }

  /**
   * This method sets all attributes to their defaults.
   */
  public final void reset() {
    // The entry lists are emptied in place rather than replaced, so Vectors obtained earlier from
    // the getters also become empty.
    this.entry = WordStore.newEntry();
    this.groupsInclude = defaultGroups;
    this.entriesInclude.removeAllElements();
    this.entriesExclude.removeAllElements();
    this.maximum = -1;
    this.vocalMax = -1;
    this.recurse = true;
    this.useInternalDictionary = true;
    this.useUserDictionary = true;
    this.shuffle = false;
    this.lengthRussianMin = -1;
    this.lengthRussianMax = -1;
    this.lengthGermanMin = -1;
    this.lengthGermanMax = -1;
    this.simpleRussianWordsOnly = false;
    this.simpleGermanWordsOnly = false;
    this.vocalMin = -1;
    this.maxWordsRussian = -1;
    this.maxWordsGerman = -1;
    // One notification is sent after all fields are restored, not one per field.
    this.updateState();
  }

  /**
   * This method sets entry restrictions of the filter.
   *
   * @param entry The entry to set.
   */
  public final void setEntry(Entry entry) {
    this.entry = entry;
    this.updateState();
  }

  /**
   * This method sets included entries.
   *
   * @param entriesInclude The entriesInclude to set.
   */
  public final void setEntriesInclude(Vector entriesInclude) {
    // Clearing first and then adding keeps the exclude list consistent: any entry named here is
    // also removed from entriesExclude.
    this.entriesInclude.removeAllElements();
    this.addEntriesInclude(entriesInclude);
  }

  /**
   * Method returns current value entriesInclude.
   *
   * @return Value entriesInclude.
   */
  public final Vector getEntriesInclude() {
    // This returns the live list, so changes made through it bypass updateState and send no
    // notification.
    return entriesInclude;
  }

  /**
   * This method receives groupsInclude restriction.
   *
   * @return Value groupsInclude. Returnvalue can be null.
   */
  public final Vector getGroupsInclude() {
    return groupsInclude;
  }

  /**
   * This method adds new included entries to list entriesInclude.
   *
   * @param newEntriesInclude included entries.
   */
  public final void addEntriesInclude(Vector newEntriesInclude) {
    int i;

    // Duplicates are skipped, so the list holds each entry once; an entry moved here is dropped
    // from the excluded list, keeping the two lists disjoint.
    for (i = 0; i < newEntriesInclude.size(); i++) {
      if (this.entriesInclude.indexOf(newEntriesInclude.get(i)) == -1) {
        this.entriesInclude.add(newEntriesInclude.get(i));
      }
      // Vector.remove(Object) removes only the first match; this is enough because
      // addEntriesExclude never stores duplicates.
      if (this.entriesExclude.indexOf(newEntriesInclude.get(i)) != -1) {
        this.entriesExclude.remove(newEntriesInclude.get(i));
      }
    }
    this.updateState();
  }

  /**
   * This method sets excluded entries.
   *
   * @param entriesExclude The entriesExclude to set.
   */
  public final void setEntriesExclude(Vector entriesExclude) {
    this.entriesExclude.removeAllElements();
    this.addEntriesExclude(entriesExclude);
  }

  /**
   * This method returns current value entriesExclude.
   *
   * @return Value entriesExclude.
   */
  public final Vector getEntriesExclude() {
    return entriesExclude;
  }

  /**
   * This method adds new excluded entries to list entriesExclude.
   *
   * @param newEntriesExclude excluded entries.
   */
  public final void addEntriesExclude(Vector newEntriesExclude) {
    // Mirror of addEntriesInclude: an entry added here leaves entriesInclude, so whichever call
    // comes last wins.
    for (int i = 0; i < newEntriesExclude.size(); i++) {
      if (this.entriesExclude.indexOf(newEntriesExclude.get(i)) == -1) {
        this.entriesExclude.add(newEntriesExclude.get(i));
      }
      if (this.entriesInclude.indexOf(newEntriesExclude.get(i)) != -1) {
        this.entriesInclude.remove(newEntriesExclude.get(i));
      }
    }
    this.updateState();
  }

  /**
   * This method adds new restricted group.
   *
   * @param group restricted group.
   */
  public final void addGroup(long group) {
    // With null meaning all groups, adding one group narrows the filter to that group alone rather
    // than adding to all groups.
    if (this.groupsInclude == null) {
      this.setGroup(group);
    } else {
      // Groups are stored as Long objects; indexOf relies on Long.equals, so each group id appears
      // only once.
      if (this.groupsInclude.indexOf(Long.valueOf(group)) == -1) {
        this.groupsInclude.add(Long.valueOf(group));
      }
      this.updateState();
    }
  }

  /**
   * This method sets groupsInclude restriction.
   *
   * @param groupsInclude The groupsInclude to set.
   */
  public final void setGroupsInclude(Vector groupsInclude) {
    // The given Vector is stored without a copy, so later changes by the caller alter this filter
    // with no notification; null restores all groups.
    this.groupsInclude = groupsInclude;
    this.updateState();
  }

  /**
   * This method sets one special group, from which matching words
   * are to be.
   *
   * @param group The group to set.
   */
  public final void setGroup(long group) {
    Vector v;

    // setGroup replaces any earlier group list with a one-element list.
    v = new Vector(1);
    v.add(Long.valueOf(group));
    this.setGroupsInclude(v);
  }

  /**
   * Method receives value vocalMax.
   *
   * @return value of vocalMax.
   */
  public final int getVocalMax() {
    return this.vocalMax;
  }

  /**
   * This method sets recurse to value newRecurse.
   *
   * @param newRecurse true - if you want recursively search words, false
   * - otherwise.
   */
  public final void setRecurse(boolean newRecurse) {
    this.recurse = newRecurse;
    this.updateState();
  }

  /**
   * This method returns value recurse.
   *
   * @return returns flag recurse: true - if there are recursively search
   * assertions, false - otherwise.
   */
  public final boolean isRecurse() {
    return this.recurse;
  }

  /**
   * Sets, which dictionary to use. Internal and user dictionaries are used
   * by default.
   *
   * @param newUseInternalDictionary true - if you want to use internal
   * dictionary.
   * @param newUseUserDictionary     true - if you want to use user
   * dictionary.
   */
  public final void setDictionaries(boolean newUseInternalDictionary, boolean newUseUserDictionary) {
    this.useInternalDictionary = newUseInternalDictionary;
    this.useUserDictionary = newUseUserDictionary;
    this.updateState();
  }

  /**
   * Method shows if we use internal dictionary.
   *
   * @return flag true - if we use internal dictionary, false - otherwise.
   * @see #setDictionaries(boolean, boolean) .
   */
  public final boolean isUseInternalDictionary() {
    return this.useInternalDictionary;
  }

  /**
   * Method determines whether we use user dictionary.
   *
   * @return flag true - if we use user dictionary, false - otherwise.
   * @see #setDictionaries(boolean, boolean) .
   */
  public final boolean isUseUserDictionary() {
    return this.useUserDictionary;
  }

  /**
   * Method sets vocalMax attributes value.
   *
   * @param value New value of the attribute vocalMax.
   */
  public final void setVocalMax(int value) {
    // This setter does not call updateState, so observers are not notified.
    this.vocalMax = value;
  }

  /**
   * Method returns value shuffle.
   *
   * @return value of shuffle.
   */
  public final boolean isShuffle() {
    return this.shuffle;
  }

  /**
   * Method enables shuffle.
   *
   * @param value ignored, shuffle is always set to true.
   */
  public final void setShuffle(boolean value) {
    // The argument is ignored and shuffle can only be switched on here; reset is the only way back
    // to false.
    this.shuffle = true;
    this.updateState();
  }

  /**
   * Function sets range of permissible lengths of a word.
   *
   * @param lengthRussianMin minimal length of the word.
   * @param lengthRussianMax maximal length of the word.
   */
  public final void setRussianLength(int lengthRussianMin, int lengthRussianMax) {
    // Neither bound is checked against the other; -1 is the value the constructor and reset use
    // for each bound.
    this.lengthRussianMin = lengthRussianMin;
    this.lengthRussianMax = lengthRussianMax;
    this.updateState();
  }

  /**
   * Method returns minimal length of Russian words in filter.
   *
   * @return minimal length of Russian words.
   */
  public final int getLengthRussianMin() {
    return this.lengthRussianMin;
  }

  /**
   * Method returns maximal length of Russian words in filter.
   *
   * @return maximal length of Russian words.
   */
  public final int getLengthRussianMax() {
    return this.lengthRussianMax;
  }

  /**
   * Function sets range of permissible lengths of the German word.
   *
   * @param lengthGermanMin minimal length of the word.
   * @param lengthGermanMax maximal length of the word.
   */
  public final void setGermanLength(int lengthGermanMin, int lengthGermanMax) {
    this.lengthGermanMin = lengthGermanMin;
    this.lengthGermanMax = lengthGermanMax;
    this.updateState();
  }

  /**
   * This method returns minimal length of the german words.
   *
   * @return returns minimal length of the german words.
   */
  public final int getLengthGermanMin() {
    return this.lengthGermanMin;
  }

  /**
   * This method returns maximal length of the german words.
   *
   * @return returns maximal length of the german words.
   */
  public final int getLengthGermanMax() {
    return this.lengthGermanMax;
  }

  /**
   * Function returns parameter simpleRussianWordsOnly.
   *
   * @return function returns parameter simpleRussianWordsOnly.
   */
  public final boolean isSimpleRussianWordsOnly() {
    return this.simpleRussianWordsOnly;
  }

  /**
   * This method sets that russian word should be single without word
   * separator symbols.
   *
   * @param value ignored, simpleRussianWordsOnly is always set to true.
   */
  public final void setSimpleRussianWordsOnly(boolean value) {
    // As with shuffle, the flag can only become true here; reset restores false.
    this.simpleRussianWordsOnly = true;
    this.updateState();
  }

  /**
   * This method returns whether german word should be single without
   * separator symbols.
   *
   * @return returns is german word should be single without
   * separator symbols.
   */
  public final boolean isSimpleGermanWordsOnly() {
    return this.simpleGermanWordsOnly;
  }

  /**
   * This method sets that the german word should be single without
   * separator symbols.
   *
   * @param value ignored, simpleGermanWordsOnly is always set to true.
   */
  public final void setSimpleGermanWordsOnly(boolean value) {
    this.simpleGermanWordsOnly = true;
    this.updateState();
  }

  /**
   * This method returns minimal vocal symbols quantity in words.
   *
   * @return returns minimal vocal symbols quantity in words.
   */
  public final int getVocalMin() {
    return this.vocalMin;
  }

  /**
   * This method sets vocalMin parameter to 2.
   *
   * @param value ignored.
   */
  public final void setVocalMin(int value) {
    // Any argument results in 2, and no notification is sent.
    this.vocalMin = 2;

  }

  /**
   * This method sets maxWordsRussian value to 1.
   *
   * @param value ignored.
   */
  public final void setMaxWordsRussian(int value) {
    // Any argument results in 1, and no notification is sent. maxWordsGerman has no setter, so it
    // stays -1 until reset.
    this.maxWordsRussian = 1;
  }

  /**
   * This method returns maxWordsRussian value.
   *
   * @return returns maxWordsRussian value.
   */
  public final int getMaxWordsRussian() {
    return maxWordsRussian;
  }

  /**
   * This method returns maxWordsGerman value.
   *
   * @return returns maxWordsGerman value.
   */
  public final int getMaxWordsGerman() {
    return maxWordsGerman;
  }

}
