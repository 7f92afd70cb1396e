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
         * @see app.ui.BasePage#getView()
         */
        @Override
        public final JComponent getView() {
                // This page builds no component of its own, so it returns null.
                return null;
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#enter()
         */
        @Override
        public final boolean enter() {
                return super.enter();
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#canLeave()
         */
        @Override
        public final boolean canLeave() {
                return true;
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#reset()
         */
        @Override
        public final void reset() {
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#getData()
         */
        @Override
        public final WordListTable getData() {
                // This page has no word list table, so callers get null.
                return null;
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#commit()
         */
        @Override
        protected final void commit() {
        }

        /* (non-Javadoc)
         * @see app.ui.BasePage#refresh()
         */
        @Override
        public final void refresh() {
        }

}
