/*
 * Wraps a material settings item binding in a BindingHolder that always reports itself enabled and
 * builds fresh holders of its own type from a given binding.
 */
package o;

final class MaterialSettingsItemHolder extends BindingHolder {
    public MaterialSettingsItemHolder(MaterialSettingsItemBinding materialSettingsItemBinding) {
        Checks.checkParameter(materialSettingsItemBinding, "");
        super(materialSettingsItemBinding);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final ItemHolder newInstance(MaterialSettingsItemBinding materialSettingsItemBinding) {
        Checks.checkParameter(materialSettingsItemBinding, "");
        return new MaterialSettingsItemHolder(materialSettingsItemBinding);
    }
}
