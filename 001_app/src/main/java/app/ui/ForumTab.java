package app.ui;

import javax.swing.JComponent;

import app.trainer.MainWindow;

/**
 * The Class ForumTab. A tab for the word forum.
 */
public final class ForumTab extends BasePage {
        
        /**
         * Instantiates a new forum tab.
         * 
         * @param owner the main window
         */
        public ForumTab(MainWindow owner) {
                // The page title is fixed here and is not taken from Messages.
                super(owner, "Russian Online - W\u00f6rterforum");
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#buildComponent()
         */
        @Override
        public final JComponent buildComponent() {
                // This page builds no component of its own, so it returns null.
                return null;
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#canOpen()
         */
        @Override
        public final boolean canOpen() {
                return super.canOpen();
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#canClose()
         */
        @Override
        public final boolean canClose() {
                return true;
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#onDispose()
         */
        @Override
        public final void onDispose() {
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#getWordListTable()
         */
        @Override
        public final WordListTable getWordListTable() {
                // This page has no word list table, so callers get null.
                return null;
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#onInit()
         */
        @Override
        public final void onInit() {
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#refreshContent()
         */
        @Override
        public final void refreshContent() {
        }

}
