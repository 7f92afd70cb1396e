package app.ui;

import java.awt.Image;
import java.awt.print.Printable;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JFrame;

/**
 * Unterstützt Erweiterungen, die nur auf speziellen Java-Versionen verfügbar sind.
 */
public final class SwingCompat {
    
    /**
     * Läuft Java 1.6 oder neuer?
     * 
     * @return <code>true</code> ab Java 1.6 (auch 9, 11, 17 ...)
     */
    public static final boolean isJava16() {
        // "1.x" versions count from 1.6 on; versions without the "1." prefix (9 and later) always
        // count. A missing property gives false.
        String version = System.getProperty("java.version", "");
        return version.startsWith("1.") ? version.compareTo("1.6") >= 0 : version.length() > 0;
    }
    
    /**
     * Before Java 1.6 only the first image is used, so the list must not be empty.
     */
    public static final void setWindowIcons(JFrame frame, List images) {
        if (isJava16() == false) {
            frame.setIconImage((Image) images.get(0));
            return;
        }
        // per Reflektion aufrufen
        try {
            // Reflection is used so this code also runs where setIconImages is absent. Errors are
            // only printed.
            Method[] mtds = frame.getClass().getMethods();
            for (int i = 0; i < mtds.length; i++) {
                if (!Modifier.isPublic(mtds[i].getModifiers()) ||
                        !mtds[i].getName().equals("setIconImages") ||
                        mtds[i].getParameterTypes().length != 1) {
                    continue;
                }
                Object[] params = { images };
                mtds[i].invoke(frame, params);
            }
        } catch (Exception e) {
            e.printStackTrace(System.err);
        }
    }
    
    public static final Printable getPrintable(HtmlTextPane pane, MessageFormat footerFormat) {
        if (isJava16() == false) {
            return null;
        }
        try {
            Method meth = null;
            Class clazz = pane.getClass();
            do {
                try {
                    // getDeclaredMethod sees only one class, so the loop walks up the superclasses
                    // until it finds the method.
                    meth = clazz.getDeclaredMethod("getPrintable", new Class[] { MessageFormat.class, MessageFormat.class });
                } catch (Exception ex) {
                }
            } while (meth == null && (clazz = clazz.getSuperclass()) != null);
            if (meth == null || clazz == null) {
                return null;
            }
            Object ret = null;
            // The header format is null and only the footer is passed. Any result that is not a
            // Printable yields null.
            if ((ret = meth.invoke(pane, new Object[] { null, footerFormat })) instanceof Printable) {
                return (Printable) ret;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace(System.err);
            return null;
        }
    }

}
