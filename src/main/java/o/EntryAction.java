package o;

/**
 * The kind of a company the merchant can pay or recharge, as the company list sends it: a plain
 * service or recharge (OTHER), a transport card (TRANSPORT_CARD) or a cardless payment
 * (CARDLESS_PAYMENT). An ActionEntry carries it as its action.
 */
public enum EntryAction {
    OTHER,
    TRANSPORT_CARD,
    CARDLESS_PAYMENT
}
