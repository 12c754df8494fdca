package model;

import android.content.Context;

import java.util.Currency;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.ixvaza.cps.model.model.MaterialCurrency;

import o.AmountFormatter;
import o.Currency2;
import o.CurrencyProvider;
import o.ItemListListener;

/**
 * The app's currencies by ISO code (alphabetic, or numeric as the server sometimes sends it), with
 * the symbol, names and decimals that the platform's currency data gives. Currencies are built once
 * and kept.
 */
public class DefaultCurrencyProvider implements CurrencyProvider, ItemListListener {
    private static DefaultCurrencyProvider instance = null;

    private final Map<String, Currency2> currencies = new HashMap<>();
    private final ArrayList<Currency2> loginCurrencies = new ArrayList<>();
    private Context context;

    public static synchronized DefaultCurrencyProvider getInstance() {
        if (instance == null) {
            instance = new DefaultCurrencyProvider();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized boolean hasCurrencyWithCode(String code) {
        return findCurrency(code) != null;
    }

    /**
     * @throws IllegalArgumentException when no currency has that code.
     */
    @Override
    public synchronized Currency2 getCurrencyFor(String code) {
        Currency2 cached = currencies.get(code);
        if (cached != null) {
            return cached;
        }
        Currency currency = findCurrency(code);
        if (currency == null) {
            throw new IllegalArgumentException("Unknown currency " + code);
        }
        Currency2 result = new Currency2(
                currency.getCurrencyCode(),
                currency.getSymbol(),
                currency.getDisplayName(new Locale("es")),
                currency.getDisplayName(Locale.ENGLISH),
                1.0,
                currency.getDefaultFractionDigits() == 0 ? Currency2.Decimals.ZERO : Currency2.Decimals.TWO);
        currencies.put(code, result);
        return result;
    }

    /**
     * Keeps the logged-in account's currencies with the symbol and decimals the login gives; an empty
     * list (the session ended) drops them.
     */
    @Override
    public synchronized void update(List<AmountFormatter> list) {
        currencies.clear();
        loginCurrencies.clear();
        for (AmountFormatter formatter : list) {
            MaterialCurrency info = formatter.getInfo();
            Currency platform = findCurrency(info.getCode());
            currencies.put(info.getCode(), new Currency2(
                    info.getCode(),
                    info.getSymbol(),
                    platform == null ? info.getCode() : platform.getDisplayName(new Locale("es")),
                    platform == null ? info.getCode() : platform.getDisplayName(Locale.ENGLISH),
                    1.0,
                    info.getExponent() == MaterialCurrency.Exponent.ZERO ? Currency2.Decimals.ZERO : Currency2.Decimals.TWO));
            loginCurrencies.add(currencies.get(info.getCode()));
        }
    }

    /** The logged-in account's currencies, in the login's order (empty before a login). */
    public synchronized ArrayList<Currency2> getCurrencies() {
        return new ArrayList<>(loginCurrencies);
    }

    private static Currency findCurrency(String code) {
        if (code == null || code.isEmpty()) {
            return null;
        }
        try {
            int numericCode = Integer.parseInt(code);
            for (Currency currency : Currency.getAvailableCurrencies()) {
                if (currency.getNumericCode() == numericCode) {
                    return currency;
                }
            }
            return null;
        } catch (NumberFormatException notNumeric) {
            try {
                return Currency.getInstance(code.toUpperCase(Locale.ROOT));
            } catch (IllegalArgumentException unknown) {
                return null;
            }
        }
    }
}
