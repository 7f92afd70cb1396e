package rus.data;

import java.util.Comparator;

/**
 * This class is just for comparing two Entries. It is realized for
 * comparing russian equivalent of the entry.
 * @see java.util.Comparator
 */
public final class EntryIComparator implements Comparator{
    
    /**
     * This method just compares two entries by russian equivalent in entry.
     * @see CyrillicTranslit#collator
     * @param obj1 first compared entry.
     * @param obj2 second compared entry.
     * @return returns negative integer, zero, or a positive integer as the 
     * first argument is less than, equal to, or greater than the second.
     */
    @Override
    public final int compare(Object obj1, Object obj2) {
        // Both arguments must be Entry; any other type throws ClassCastException.
        Entry element1 = (Entry)obj1;
        Entry element2 = (Entry)obj2;
        // Ordering follows CyrillicTranslit.collator applied to each entry's Russian key.
        return CyrillicTranslit.collator.compare(element1.getRussianKey(), element2.getRussianKey());
    }
}
