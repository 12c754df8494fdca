package o;

/** The sign of a balance that MoneyPair pairs with an amount. It declares no members. */
public interface BalanceSign {
}
