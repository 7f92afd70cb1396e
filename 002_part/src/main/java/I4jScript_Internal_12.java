/*
 * Decides whether a launcher action should run: true only when the executeLauncherAction variable
 * is set and the installer is not unattended.
 */
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

public class I4jScript_Internal_12 extends Script {



    private boolean eval(final com.install4j.api.context.InstallerContext context, final com.install4j.api.actions.InstallAction action) throws Exception {
        return (Boolean) (context.getBooleanVariable("executeLauncherAction") && !context.isUnattended());
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        // Expects the installer context at args[0] and the action at args[1], and returns the
        // boolean result in wrapped form.
        return PrimitiveWrapper.wrap(eval((com.install4j.api.context.InstallerContext) args[0], (com.install4j.api.actions.InstallAction) args[1]));
    }

}
