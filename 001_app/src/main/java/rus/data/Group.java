package rus.data;

import java.io.Serializable;
import java.util.Date;
import java.util.Hashtable;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node of the group hierarchy. Its getParent casts to Group, so every parent node has to be a
 * Group or the cast throws ClassCastException.
 */
public final class Group extends DefaultMutableTreeNode implements Serializable {

	private static final long serialVersionUID = -7128118870127548362L;
	
	/**
	 * Id marker held by a group that has not been given an id yet.
	 */
	public static final long ID_NONE = -1;
    
    /**
     * Global switch read by getDescription and getComment. While it is false both return null even
     * when a value is stored, and clone then copies that null.
     */
    public static boolean useGroupDescription = true;
    
    private String name = "";
    private String description = "";
    private long id = ID_NONE;
    private Date created;
    private Date modified;
    private int priority = 1;
    
    private String comment = null;
    private String remark = null;
    private Hashtable extras = null;

    public boolean licensed = false;
    
    /**
     * Returns the name.
     * @return String
     */
    public final String getName() {
        return name;
    }

    /**
     * Sets the name.
     * @param name The name to set
     */
    public final void setName(String name) {
        this.name = name;
    }

    /**
     * Sets the description.
     * @param description The description to set
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the description.
     * @return String
     */
    public final String getDescription() {
    	// Returns null rather than the stored text while useGroupDescription is false, so callers
    	// have to cope with null here.
    	if (useGroupDescription) return description;
    	else return null;
    }

    /**
     * Returns the created.
     * @return Date
     */
    public final Date getCreated() {
        return created;
    }

    /**
     * Sets the created.
     * @param created The created to set
     */
    public final void setCreated(Date created) {
        this.created = created;
    }

    /**
     * Returns the modified.
     * @return Date
     */
    public final Date getModified() {
        return modified;
    }

    /**
     * Sets the modified.
     * @param modified The modified to set
     */
    public final void setModified(Date modified) {
        this.modified = modified;
    }


    /**
     * Returns the id.
     * @return long
     */
    public final long getId() {
        return id;
    }

    /**
     * Sets the id.
     * @param id The id to set
     */
    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Returns the priority.
     * @return int
     */
    public final int getPriority() {
        return priority;
    }

    /**
     * Sets the priority.
     * @param priority The priority to set
     */
    public final void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public final String toString() {
    	// The tree shows the node by this text, so a null name makes toString return null.
    	return name;
    }

    /**
     * Returns the comment.
     * @return String
     */
    public final String getComment() {
    	if (useGroupDescription) return comment;
    	else return null;
    }

    /**
     * Sets the comment.
     * @param comment The comment to set
     */
    public final void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Returns the extras.
     * @return Hashtable
     */
    public final Hashtable getExtras() {
        return extras;
    }

    /**
     * Sets the extras.
     * @param extras The extras to set
     */
    public final void setExtras(Hashtable extras) {
        this.extras = extras;
    }

    /**
     * Clones the group, but not the child nodes!
     * @see java.lang.Object#clone()
     */
    @Override
    public final Group clone() { 
        // Copies the fields only: the children, the parent and the licensed flag are left out. The
        // dates and the extras table are shared with the original, not copied.
        Group g = new Group();
        
        g.setName(this.getName());
        // The getter is used, so if useGroupDescription is false the clone gets null for the
        // description, and for the comment two lines further on.
        g.setDescription(this.getDescription());
        g.setId(this.getId());
        g.setCreated(this.getCreated());
        g.setModified(this.getModified());
        g.setPriority(this.getPriority());
        g.setComment(this.getComment());
        g.setRemark(this.getRemark());
        g.setExtras(this.getExtras());
        
        return g;
    }
    
    
    /**
     * Returns the parent.
     * @return Group
     */
    @Override
    public final Group getParent() {
        // Throws ClassCastException if the parent is some other kind of tree node. A root node
        // returns null.
        return (Group)super.getParent();
    }

    /**
     * Returns the remark.
     * @return String
     */
    public final String getRemark() {
        return remark;
    }

    /**
     * Sets the remark.
     * @param remark The remark to set
     */
    public final void setRemark(String remark) {
        this.remark = remark;
    }

}
