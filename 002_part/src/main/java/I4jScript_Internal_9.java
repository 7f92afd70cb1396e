/*
 * Shows a form component on Windows and hides it on every other platform; evaluate casts four
 * positional arguments and passes them to eval.
 */
import com.install4j.api.Util;
import com.install4j.runtime.installer.helper.Script;

public class I4jScript_Internal_9 extends Script {



    private void eval(final com.install4j.api.context.Context context, final com.install4j.api.formcomponents.FormComponent component, final javax.swing.JCheckBox checkBox, final com.install4j.api.formcomponents.FormEnvironment environment) throws Exception {
        // Only the component is used; the checkbox, context and environment arguments are ignored.
        component.setVisible(Util.isWindows());
    }

    @Override
    protected Object evaluate(Object[] args) throws Exception {
        eval((com.install4j.api.context.Context) args[0], (com.install4j.api.formcomponents.FormComponent) args[1], (javax.swing.JCheckBox) args[2], (com.install4j.api.formcomponents.FormEnvironment) args[3]);
        // Returns null because the visibility change is the script's only effect.
        return null;
     }

}
