/*
 * Produces a DisplayResult from a host activity, a label set and a locale. Impl.INSTANCE requires
 * all three to be non-null through Validator, then returns a FiamActivityBinder cast to
 * DisplayResult. Instances keeps a single Lazy built with a fixed string, reachable through get()
 * and the HOLDER constant.
 */
package o;

public interface InAppMessageDisplay {
  final class Instances {
    static final Instances INSTANCE = new Instances();
    private static final Lazy<InAppMessageDisplay> DISPLAY = new Lazy<>("PackageViewDescriptorFactory");

    private Instances() {}

    public static Lazy<InAppMessageDisplay> get() {
      return Instances.DISPLAY;
    }
  }

  DisplayResult display(HostActivity fiamHostActivity, LabelSet faicltyLabels, LocaleSpec locale);

  Instances HOLDER = Instances.INSTANCE;

  final class Impl implements InAppMessageDisplay {
    public static final Impl INSTANCE = new Impl();

    private Impl() {}

    @Override
    public final DisplayResult display(HostActivity fiamHostActivity,
      LabelSet faicltyLabels, LocaleSpec locale) {
      Validator.checkNotNull(fiamHostActivity, "");
      Validator.checkNotNull(faicltyLabels, "");
      Validator.checkNotNull(locale, "");
      return (DisplayResult) new FiamActivityBinder(fiamHostActivity, faicltyLabels, locale);
    }
  }
}
