/*
 * Holds label, text, style and enabled-flag values and uses them to build repositories.
 */
package app;

public final class ServicesRepositoryFactory implements BinTable {

    public final TextResource primaryText;
    public final TextResource secondaryText;
    public final String label;
    public final SuccessSendBillFragmentBindingImpl2 style;
    public final boolean enabled;

    public ServicesRepositoryFactory(String label, TextResource primaryText, TextResource secondaryText, SuccessSendBillFragmentBindingImpl2 style, boolean enabled) {
        this.label = label;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.style = style;
        this.enabled = enabled;
    }

    @Override
    public final BaseRepository create(CrashlyticsReportSessionUser input, ZonedChronologyZonedDurationField holder) {
        return new ServicesRepository(input, holder, this);
    }
}
