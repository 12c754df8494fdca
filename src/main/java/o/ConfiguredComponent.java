/*
 * Component interface exposing a value and a config, with a nested singleton Holder whose static
 * get returns one shared ComponentValueHolder built from the default ComponentValue.
 */
package o;

public interface ConfiguredComponent extends BaseComponent {
    public static final Holder HOLDER = Holder.INSTANCE;

    final class Holder {
        static final Holder INSTANCE = new Holder();
        private static final ComponentValueHolder VALUE = new ComponentValueHolder((ComponentValue) ComponentValue.Defaults.DEFAULT);

        private Holder() {
        }

        public static ComponentValueHolder get() {
            return VALUE;
        }
    }

    ComponentValue getValue();

    ComponentConfig getConfig();
}
