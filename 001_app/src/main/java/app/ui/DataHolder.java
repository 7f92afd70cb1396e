package app.ui;

/**
 * Hilfsklasse, die zwei Datenobjekte hält.
 */
public final class DataHolder {

    /**
     * Each holder creates its own entry list and settings store.
     */
    EntryList entries = new EntryList();

    SettingsStore settings = new SettingsStore();

}
