package o;

import com.ixvaza.logger.context.LogElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import support.CardData;

/**
 * Logs the card read of processCardOnline through the presenter's logCardData.
 */
final class CardDataLogger implements Function1<LogElement, Unit> {
    private final SaleFlowPresenter presenter;
    private final CardData data;

    CardDataLogger(SaleFlowPresenter presenter, CardData data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public final Unit invoke(LogElement element) {
        presenter.logCardData(data, element);
        return Unit.INSTANCE;
    }
}
