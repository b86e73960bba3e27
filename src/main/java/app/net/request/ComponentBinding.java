/*
 * Pairs a ModuleInterface subtype with an instance of it; the constructor sets both public fields,
 * which stay mutable.
 */
package app.net.request;

public class ComponentBinding {

    public ModuleInterface instance;
    public Class<? extends ModuleInterface> type;

    public ComponentBinding(Class<? extends ModuleInterface> type, ModuleInterface instance) {
        this.type = type;
        this.instance = instance;
    }
}
