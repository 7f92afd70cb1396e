package app.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.util.Arrays;

import javax.swing.JComponent;

/**
 * Implementation of a FocusTraversalPolicy backed by an array of components.
 */
public final class ArrayFocusTraversalPolicy extends FocusTraversalPolicy {
	
	private final JComponent[] components;
		
	/**
	 * @param aComps	array of components for this policy
	 */
	public ArrayFocusTraversalPolicy(JComponent[] aComps) {
		super();
		
		components = aComps;
	}

	/**
	 * @param container	the container
	 * @param component	the current component for this container
	 */
	@Override
	public final Component getComponentAfter(Container container, Component component) {
		int indx;
		// An unknown component gives index -1 and so returns components[0]; the last entry wraps
		// to the first.
		if((indx = Arrays.asList(components).indexOf(component)) == components.length-1) {
			return components[0];
		} else {
			return components[indx+1];
		}
	}

	/**
	 * @param container	the container
	 * @param component the current component for this container
	 */
	@Override
	public final Component getComponentBefore(Container container, Component component) {
		int indx;
		// Going back from the first entry wraps to the last; an unknown component gives -1 and
		// also returns the last entry.
		if((indx = Arrays.asList(components).indexOf(component)) <= 0) {
			return components[components.length-1];
		} else {
			return components[indx-1];
		}
	}

	/**
	 * @param container	the container
	 */
	@Override
	public final Component getFirstComponent(Container container) { return components[0]; }

	/**
	 * @param container	the container
	 */
	@Override
	public final Component getLastComponent(Container container) { return components[components.length-1]; }

	/**
	 * @param container	the container
	 */
	@Override
	public final Component getDefaultComponent(Container container) { return components[0]; }

}
