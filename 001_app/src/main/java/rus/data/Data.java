package rus.data;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Serializable holder of one data set: the group tree root, an index table and a list of items.
 * The getters hand out the stored objects themselves, so changes made by callers show up here.
 */
public class Data implements Serializable {


	private static final long serialVersionUID = 113433718805906881L;
	
    private Group root = null;
    private Hashtable index = null;
    private Vector items = null;
    
    /**
     * Returns the index.
     * @return Hashtable
     */
    public final Hashtable getIndex() {
        return index;
    }

    /**
     * Sets the index.
     * @param index The index to set
     */
    public final void setIndex(Hashtable index) {
        this.index = index;
    }

    /**
     * Returns the root.
     * @return Group
     */
    public final Group getRoot() {
        return root;
    }

    /**
     * Sets the root.
     * @param root The root to set
     */
    public final void setRoot(Group root) {
        this.root = root;
    }

    public final Vector getItems() {
        return items;
    }

    public final void setItems(Vector vector) {
        items = vector;
    }

}
