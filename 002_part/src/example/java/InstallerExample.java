import java.lang.reflect.Proxy;
import java.util.Map;

import com.install4j.api.context.InstallerContext;
import com.install4j.api.formcomponents.FormComponent;

/**
 * Does the installer's part for the two condition scripts, which install4j normally runs: it hands
 * each script the context and arguments it expects through the script's own evaluate and prints
 * what comes back.
 */
public class InstallerExample {

	/** A context that answers the two questions script 12 asks. */
	static InstallerContext context(boolean executeLauncherAction, boolean unattended) {
		// Every method but the two that script 12 asks about falls to the default branch below.
		return (InstallerContext) Proxy.newProxyInstance(InstallerExample.class.getClassLoader(),
				new Class<?>[] { InstallerContext.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getBooleanVariable":
						return Map.of("executeLauncherAction", executeLauncherAction).getOrDefault(args[0], false);
					case "isUnattended":
						return unattended;
					default:
						// A boolean method must not get null back, since unboxing it would throw
						// NullPointerException, so those get false; every other method gets null.
						return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
	}

	/** A form component that only remembers its visibility. */
	static FormComponent component() {
		// The state sits in a one-element array because a lambda can only capture effectively
		// final locals. Components start visible.
		boolean[] visible = { true };
		return (FormComponent) Proxy.newProxyInstance(InstallerExample.class.getClassLoader(),
				new Class<?>[] { FormComponent.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "setVisible":
						visible[0] = (Boolean) args[0];
						return null;
					case "isVisible":
						return visible[0];
					default:
						return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
					}
				});
	}

	static Object runScript12(boolean executeLauncherAction, boolean unattended) throws Exception {
		// The context goes first in the argument array, followed by one null.
		return new I4jScript_Internal_12().evaluate(new Object[] { context(executeLauncherAction, unattended), null });
	}

	static boolean runScript9() throws Exception {
		FormComponent component = component();
		// The component goes second in the argument array, and script 9's effect is read back
		// afterwards from its visibility.
		new I4jScript_Internal_9().evaluate(new Object[] { context(false, false), component, null, null });
		return component.isVisible();
	}

	public static void main(String[] args) throws Exception {
		// Prints all four combinations of the two flags.
		for (boolean execute : new boolean[] { true, false })
			for (boolean unattended : new boolean[] { false, true })
				System.out.println("I4jScript_Internal_12 executeLauncherAction=" + execute + " unattended=" + unattended
						+ " -> " + runScript12(execute, unattended));
		System.out.println("I4jScript_Internal_9 on " + System.getProperty("os.name") + " -> component visible: "
				+ runScript9());
	}
}
