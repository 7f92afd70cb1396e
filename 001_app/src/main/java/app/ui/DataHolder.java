package app.ui;

import java.util.Vector;

import app.trainer.AppSettings;

/**
 * Hilfsklasse, die zwei Datenobjekte hält.
 */
public final class DataHolder {

    /**
     * Each holder creates its own entry list and settings store.
     */
    Vector entries = new Vector();

    AppSettings settings = new AppSettings();

}
