package rus.data;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * This class compares two Entries by their German key with help of the
 * German collator.
 *
 * @see java.text.Collator
 */
public final class GermanKeyComparator implements Comparator {

  /**
   * This static constant holds German collator.
   */
  private static final Collator germanCollator = Collator.getInstance(Locale.GERMAN);

  /**
   * This method compares two entries only with help German key.
   *
   * @param obj1 first compared entries.
   * @param obj2 second compared entries.
   * @return returns negative integer, zero, or a positive integer as the
   * first argument is less than, equal to, or greater than the second.
   * @see java.text.Collator#compare(String, String)
   */
  @Override
  public final int compare(Object obj1, Object obj2) {
    // Both arguments must be Entry; any other type throws ClassCastException.
    Entry element1 = (Entry) obj1;
    Entry element2 = (Entry) obj2;

    // A German-locale Collator orders strings by German language rules rather than by char code;
    // the collator is a shared static field.
    return germanCollator.compare(element1.getGermanKey(), element2.getGermanKey());
  }
}
