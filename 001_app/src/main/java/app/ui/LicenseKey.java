/*
 * Parses and checks a license code entered together with a user name, and exposes an edition, a
 * set of content-category flags and an issue date. parseLicense reads the base-36 code as one big
 * integer and pulls fields out of it bit by bit in the order given by Hashes.permutation, checking
 * as it goes. Any failed check calls reset and returns false, so an object holds either every
 * value of an accepted code or its empty state. When Starter.admin is set, isValid and the version
 * queries return fixed answers instead. The static categories table maps category names to bit
 * positions in components.
 */
package app.ui;

import java.math.BigInteger;
import java.util.Random;
import java.util.Vector;

import app.trainer.Starter;

public final class LicenseKey {
   /**
    * Array index equals the bit index in components; hasComponent looks only at entries of kind 1.
    */
   private static TypedLabel[] categories;
   private String name = null;
   private String licenseCode = null;
   private BigInteger decoded = null;
   private BigInteger components;
   private int version;
   private int type;
   private int year;
   private int month;
   private int day;

   private LicenseKey() {
      this.components = randomComponents();
      this.version = 0;
      this.type = 0;
   }

   /**
    * All 80 bits are cleared after the random draw, so every category starts unset.
    */
   private static BigInteger randomComponents() {
      BigInteger components = new BigInteger(80, new Random());

      for(int i = 0; i < 80; ++i) {
         components = components.clearBit(i);
      }

      return components;
   }

   public static final LicenseKey create() {
      return new LicenseKey();
   }

   public static final LicenseKey createFrom(String name, String licenseCode) {
      LicenseKey key;
      (key = new LicenseKey()).parseLicense(name, licenseCode);
      return key;
   }

   public final String getName() {
      return this.name;
   }

   public final String getLicenseCode() {
      return this.licenseCode;
   }

   public final boolean parseLicense(String inputName, String inputKey) {
      // Clears any earlier result first, so a failed parse never leaves values from a previous
      // code.
      this.reset();
      if(inputName != null && inputKey != null) {
         String name = "";

         try {
            // Radix 36 accepts digits and letters; any other character throws, which this turns
            // into a rejection.
            this.decoded = new BigInteger(inputKey, 36);
         } catch (Exception e) {
            this.reset();
            return false;
         }

         // the bits are read backwards through the permutation table; most values are stored three times and the copies must agree
         int bitIndex = 377;
         int[] permutation = Hashes.permutation;
         int count = 0;

         int i;
         // Ten triplicated bits use positions 377 down to 348, leaving bitIndex at 347; count fits
         // in 10 bits (at most 1023).
         for(i = 9; i >= 0; --i) {
            boolean tb1;
            boolean tb2;
            boolean tb3;
            if(((tb1 = this.decoded.testBit(permutation[bitIndex--])) != (tb2 = this.decoded.testBit(permutation[bitIndex--]))) || tb1 != (tb3 = this.decoded.testBit(permutation[bitIndex--])) || tb2 != tb3) {
               this.reset();
               return false;
            }

            if(tb1) {
               count |= 1 << i;
            }
         }

         // the stored count must equal the number of set bits in the first 348 positions
         for(i = 0; i < 348; ++i) {
            if(this.decoded.testBit(permutation[i])) {
               --count;
            }
         }

         if(count != 0) {
            this.reset();
            return false;
         }

         // 80 triplicated bits use 240 positions (347 down to 108); bit i set here enables
         // categories[i].
         for(i = 79; i >= 0; --i) {
            boolean tb1;
            boolean tb2;
            boolean tb3;
            if(((tb1 = this.decoded.testBit(permutation[bitIndex--])) != (tb2 = this.decoded.testBit(permutation[bitIndex--]))) || tb1 != (tb3 = this.decoded.testBit(permutation[bitIndex--])) || tb2 != tb3) {
               this.reset();
               return false;
            }

            if(tb1) {
               this.components = this.components.setBit(i);
            }
         }

         // 8 triplicated bits use positions 107 down to 84.
         for(i = 7; i >= 0; --i) {
            boolean tb1;
            boolean tb2;
            boolean tb3;
            if(((tb1 = this.decoded.testBit(permutation[bitIndex--])) != (tb2 = this.decoded.testBit(permutation[bitIndex--]))) || tb1 != (tb3 = this.decoded.testBit(permutation[bitIndex--])) || tb2 != tb3) {
               this.reset();
               return false;
            }

            if(tb1) {
               this.version |= 1 << i;
            }
         }

         // the upper three bits of the version byte hold the type
         this.type = 0;
         // type keeps these bits in place without shifting (so 0, 32, ... 224), and version keeps
         // only its low five bits (0 to 31).
         this.type |= this.version & 128;
         this.type |= this.version & 64;
         this.type |= this.version & 32;
         this.version &= -129;
         this.version &= -65;
         this.version &= -33;

         // From here each field is stored once: day 5 bits, month 4, year 3, checksum 8, hash 64,
         // using positions 83 down to 0 exactly.
         for(i = 4; i >= 0; --i) {
            if(this.decoded.testBit(permutation[bitIndex--])) {
               this.day |= 1 << i;
            }
         }

         // Day and month are stored minus one, so 5 bits give 1 to 32 and 4 bits give 1 to 16; the
         // year is a 3-bit offset from a fixed base year.
         ++this.day;

         for(i = 3; i >= 0; --i) {
            if(this.decoded.testBit(permutation[bitIndex--])) {
               this.month |= 1 << i;
            }
         }

         ++this.month;

         for(i = 2; i >= 0; --i) {
            if(this.decoded.testBit(permutation[bitIndex--])) {
               this.year |= 1 << i;
            }
         }

         this.year += 2007;
         int checksum = 0;

         for(i = 7; i >= 0; --i) {
            if(this.decoded.testBit(permutation[bitIndex--])) {
               checksum |= 1 << i;
            }
         }

         long hash = 0L;

         for(i = 63; i >= 0; --i) {
            if(this.decoded.testBit(permutation[bitIndex--])) {
               hash |= 1L << i;
            }
         }

         // The stored hash must equal the sum of the two Hashes.hashIgnoreCase values, widened to
         // long before adding.
         if((long)Hashes.hashIgnoreCase(inputName) + Hashes.hashIgnoreCase(name) != hash) {
            this.reset();
            return false;
         } else if((Hashes.digitSum(hash) & 0xff) != checksum) {
            this.reset();
            return false;
         } else {
            // Reached only when every check passed; the parsed values are also printed to standard
            // output.
            this.name = inputName;
            this.licenseCode = inputKey;
            System.out.println("components=" + this.components);
            System.out.println("version=" + this.version);
            System.out.println("type=" + this.type);
            System.out.println("Datum: " + this.day + "." + this.month + "." + this.year);
            return true;
         }
      } else {
         return false;
      }
   }

   public final boolean isValid() {
      if(Starter.admin) {
         return true;
      } else {
         // Only a successful parse leaves decoded non-null.
         return this.decoded != null;
      }
   }

   /**
    * Returns the bit at the first kind-1 label equal to label, e.g. "Essen" at index 4 tests bit
    * 4; an unknown label gives false.
    */
   public final boolean hasComponent(int kind, String label) {
      for(int i = 0; i < categories.length; ++i) {
         if(categories[i].kind == 1 && categories[i].value.equals(label)) {
            return this.components.testBit(i);
         }
      }

      return false;
   }

   public final boolean isVersionZero() {
      if(Starter.admin) {
         return false;
      } else {
         return this.getVersion() == 0;
      }
   }

   public final boolean isVersionOne() {
      if(Starter.admin) {
         return false;
      } else {
         return this.getVersion() == 1;
      }
   }

   public final boolean isZeroOrOne() {
      return this.isVersionZero() || this.isVersionOne();
   }

   public final boolean isVersionTwo() {
      if(Starter.admin) {
         return true;
      } else {
         return this.getVersion() == 2;
      }
   }

   public final boolean isVersionFour() {
      if(Starter.admin) {
         return true;
      } else {
         return this.getVersion() == 4;
      }
   }

   /**
    * Whether the start-up data update ("Datenaktualisierung") runs. Nothing in this build says what
    * that update would do, so it never runs.
    */
   public final boolean shouldRunUpdate() {
      return false;
   }

   /**
    * A key that was never parsed, or failed to parse, counts as version 0.
    */
   private int getVersion() {
      if(this.decoded == null) {
         return 0;
      } else {
         return this.version;
      }
   }

   /**
    * Restores the state the constructor sets up.
    */
   private final void reset() {
      this.decoded = null;
      this.licenseCode = null;
      this.name = null;
      this.components = randomComponents();
      this.version = 0;
      this.type = 0;
      this.year = this.month = this.day = 0;
   }

   static {
      // Order matters: each label's position is the components bit it reads, so inserting or
      // reordering entries shifts every later category. There are 13 labels for the 80 available
      // bits.
      Vector labels;
      (labels = new Vector(80)).add(new TypedLabel(0, "Download"));
      labels.add(new TypedLabel(0, "CD/DVD"));
      labels.add(new TypedLabel(1, "Menschen"));
      labels.add(new TypedLabel(1, "Wohnung und Hausarbeit"));
      labels.add(new TypedLabel(1, "Essen"));
      labels.add(new TypedLabel(1, "Ausbildung"));
      labels.add(new TypedLabel(1, "Arbeit und Berufe"));
      labels.add(new TypedLabel(1, "Kultur und Sport"));
      labels.add(new TypedLabel(1, "Staat und Stadt"));
      labels.add(new TypedLabel(1, "Natur"));
      labels.add(new TypedLabel(1, "Kalender und Zeit"));
      labels.add(new TypedLabel(1, "Kommunikation"));
      labels.add(new TypedLabel(1, "Wichtige Wörter"));
      categories = (TypedLabel[])labels.toArray(new TypedLabel[0]);
   }
}
