/*
 * Models one point-of-sale transaction: an ordered list of sale items (products and discounts,
 * told apart by getType()) plus sale-level tax, tip, service charge, currency, payment and
 * card-response data. Adding, removing and updating lines all scan the same saleItems list and
 * match products or discounts by id. The total methods recompute from that list on every call, so
 * no running sum has to be kept in sync. getTotal layers sale-level tax and tip on a discounted
 * subtotal, and the canAdd checks compare that total against MAX_TOTAL_SALE. A private decoding
 * routine, reached through reflected helper methods, supplies the default name of a manual-amount
 * product.
 */
package com.ixvaza.model;

import android.content.Context;

import com.ixvaza.model.stockControl.Stock;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import o.BundleKeys;
import support.DecodeState;
import support.DrawableLoader;
import o.ImageUtils;
import support.ReflectionCache;

import org.json.JSONObject;

public class Sale {
    /**
     * Keys and tables below are read only by decodeString and decodeMethodName; none of the sale
     * logic touches them.
     */
    private static byte[] encodedBytes;
    private static final byte[] METHOD_NAME_DATA = {};
    private static final int METHOD_NAME_SEED = 199;
    private static final long XOR_KEY = 0x38ded71b10092fc0L;
    private static int offsetKey = 137821992;
    private static int lengthKey = 269052888;
    private static short[] encodedShorts = {};
    private static int charKey = 1838714869;

    private int id;
    private Client client;
    /**
     * Optional sale-level tip; null means no tip, and every total that reads it checks for null
     * first.
     */
    private Tip tip;
    /**
     * Service charge shares the Tip type, but only getTotalWithProductTaxesTipAndService adds it;
     * getTotal ignores it.
     */
    private Tip service;
    /**
     * Optional sale-wide tax applied to the discounted subtotal in getTotal and
     * getSubTotalWithTaxes; separate from the per-product taxes summed by getProductTaxesTotal.
     */
    private Tax tax;
    private double baseTaxAmount;
    private Currency currency;
    private Payment payment;
    /**
     * Saved-sale identity; clearSale resets the hash to null and the id to 0.
     */
    private String savedSaleHash;
    private int savedSaleId;
    /**
     * Upper bound for the canAdd checks; they use a strict greater-than, so a total exactly equal
     * to this value is still allowed.
     */
    public static double MAX_TOTAL_SALE = 9999999999.99;

    /**
     * Card issuer data, cleared together with the authorization code by clearData.
     */
    private JSONObject issuerScripts;
    private String issuerScriptsComplete;

    /**
     * These three flags record an explicit choice of no discount, no tip or no tax; clearSale
     * turns all three back to false.
     */
    private boolean noDiscountSetted = false;
    private boolean noTipSetted = false;
    private boolean noTaxSetted = false;
    private double invoiceAmount;
    /**
     * Starts as an empty string, but clearData sets it to null, so reads after a clear must handle
     * null.
     */
    private String authorizationCode = "";
    private String referenceNumber;
    private boolean hasSignatureResponse;
    private boolean showSignature;
    private boolean qps;

    public boolean isHasSignatureResponse() {
        return hasSignatureResponse;
    }

    public void setHasSignatureResponse(boolean hasSignatureResponse) {
        this.hasSignatureResponse = hasSignatureResponse;
    }

    public boolean isShowSignature() {
        return showSignature;
    }

    public void setShowSignature(boolean showSignature) {
        this.showSignature = showSignature;
    }

    /**
     * Builds a one-line sale for a manually entered amount. The product is marked custom-amount,
     * so addToSale and removeProduct(Product) never merge with it or match it by id. It is added
     * directly as a temporarily placed line, which getLastTemporaryItem can later find.
     */
    public Sale(double amount, Context context, ArrayList<Currency> currencies, String  productName ) {
        this(context, currencies);

        Product product = new Product(currencies, context);
        product.setCustomAmount(true);
        product.setPrice(amount);

        if (productName == null) {
            // fall back to an encoded default
            Object[] decoded = new Object[1];
            // decodeString writes its output into decoded[0], which is then interned before use as
            // the product name.
            decodeString((short) -52, -17417, -2106695650, (byte) 103, -406835432, decoded);
            productName = ((String) decoded[0]).intern();
        }
        product.setName(productName);


        // Both images are loaded from SDK drawables and converted to bitmaps before being stored
        // on the product.
        product.setImage(ImageUtils.toBitmap(DrawableLoader.getDrawable(context.getResources(), com.ixvaza.mpossdk.R.drawable.ic_manual_sale, null)));
        product.setImageBig(ImageUtils.toBitmap(DrawableLoader.getDrawable(context.getResources(), com.ixvaza.mpossdk.R.drawable.ic_manual_sale_big, null)));

        setCurrency(Currency.getActualCurrency(currencies, context));

        // true marks the line as temporarily placed, the flag getLastTemporaryItemPosition and
        // getLastTemporaryItem look for.
        SaleProduct saleProduct = new SaleProduct(product, true);

        saleItems.add(saleProduct);
    }

    public double getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(double invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public double getBaseTaxAmount() {
        return baseTaxAmount;
    }

    public void setBaseTaxAmount(double baseTaxAmount) {
        this.baseTaxAmount = baseTaxAmount;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public void setAuthorizationCode(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public void setReferenceNumber(String referenceNumber) {
        this.referenceNumber = referenceNumber;
    }

    /**
     * Base constructor: the item list starts empty and only the currency is resolved from the
     * given list and context; every other field keeps its default.
     */
    public Sale(Context context, ArrayList<Currency> currencies) {
        setCurrency(Currency.getActualCurrency(currencies, context));
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Default mode; getPercentageFromAllProducts subtracts product taxes from its base only while
     * the mode equals this key.
     */
    private String mode = Constants.KEY_PRODUCT_TAXS; //DEFAULT

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    /**
     * Adds a product as a permanent line, not a temporarily placed one.
     */
    public SaleItem addToSale(Product product) {
        return addToSale(product, false);
    }

    /**
     * For regular products, an existing line with the same id has its quantity raised by one
     * instead of a new line being added. Returns the line that was changed or created. Example:
     * adding product id 7 when a line for id 7 exists bumps that line's quantity by one and
     * returns it.
     */
    public SaleItem addToSale(Product product, boolean isTemporaryPlaced) {
        SaleProduct saleProduct = null;
        boolean shouldAddNew = true;
        // Custom amounts skip the scan, so two manual amounts always stay on separate lines even
        // when their ids match.
        if (!product.isCustomAmount()) {
            for (final SaleItem saleItem : getSaleItems()) {
                if (saleItem.getType() == 1) {
                    SaleProduct currentProduct = (SaleProduct) saleItem;
                    Product productSaved = currentProduct.getProduct();

                    if (product.getId() == productSaved.getId()) {
                        currentProduct.setQuantity(currentProduct.getQuantity() + 1);
                        saleProduct = currentProduct;
                        shouldAddNew = false;
                    }
                }
            }
        }
        if (shouldAddNew) {
            saleProduct = new SaleProduct(product, isTemporaryPlaced);
            getSaleItems().add(saleProduct);
        }
        return saleProduct;
    }

    // Rebuilds an encoded string constant into result[0]
    private static void decodeString(short charOffset, int lengthSeed, int charSeed, byte charMask, int offsetSeed, Object[] result) {
        try {
            DecodeState state = new DecodeState();
            StringBuilder builder = new StringBuilder();
            // A reflected helper turns lengthSeed and lengthKey into the string length. A result
            // of -1 means the length must instead be read from the encoded table, and
            // lengthFromTable records that as 1 or 0.
            int length = (Integer) findMethod(-1932739849, 4, 1636, (char) 30707, (byte) 0, (byte) 0,
                    int.class, int.class).invoke(null, lengthSeed, lengthKey);
            int lengthFromTable = length == -1 ? 1 : 0;
            if (lengthFromTable != 0) {
                // The byte table is preferred; the short table is read only when encodedBytes is
                // null.
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    byte[] decoded = new byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) {
                        decoded[i] = (Byte) findMethod(-553899606, 20, 1303, (char) 50760,
                                (byte) (METHOD_NAME_SEED & 0xa), (byte) ((METHOD_NAME_SEED & 0xa) - 2),
                                int.class).invoke(null, (int) bytes[i]);
                    }
                    bytes = decoded;
                }
                if (bytes != null) {
                    int index = (Integer) findMethod(-1932739849, 4, 1636, (char) 30707, (byte) 0, (byte) 0,
                            int.class, int.class).invoke(null, offsetSeed, offsetKey);
                    // The stored length entry is unmasked with XOR_KEY and shifted by lengthKey,
                    // each step truncated as the casts show.
                    length = (byte) ((byte) (int) (encodedBytes[index] ^ XOR_KEY) + (int) (lengthKey ^ XOR_KEY));
                } else {
                    length = (short) ((short) (int) (encodedShorts[offsetSeed + (int) (offsetKey ^ XOR_KEY)] ^ XOR_KEY)
                            + (int) (lengthKey ^ XOR_KEY));
                }
            }
            // A length of zero or less skips all character building and yields an empty string.
            if (length > 0) {
                // Characters are read backwards from this position; lengthFromTable adds one when
                // the length itself was taken from the table.
                state.position = offsetSeed + length - 2 + (int) (offsetKey ^ XOR_KEY) + lengthFromTable;
                // A reflected helper produces the first character into state.currentChar and
                // returns a StringBuilder, to which that character is appended.
                Object firstPart = findMethod(1461278001, 4, 989, (char) 0,
                        (byte) (METHOD_NAME_SEED & 1), (byte) ((METHOD_NAME_SEED & 1) - 1),
                        Object.class, int.class, int.class, Object.class).invoke(null, state, charSeed, charKey, builder);
                ((StringBuilder) firstPart).append(state.currentChar);
                state.previousChar = state.currentChar;
                byte[] bytes = encodedBytes;
                if (bytes != null) {
                    byte[] decoded = new byte[bytes.length];
                    for (int i = 0; i < bytes.length; i++) {
                        decoded[i] = (byte) (int) (bytes[i] ^ XOR_KEY);
                    }
                    bytes = decoded;
                }
                boolean hasBytes = bytes != null;
                state.index = 1;
                // Each further character is the previous character plus the next table value,
                // offset by charOffset and masked with charMask, so characters must be rebuilt
                // strictly in order.
                while (state.index < length) {
                    if (hasBytes) {
                        byte value = (byte) (int) (encodedBytes[state.position--] ^ XOR_KEY);
                        state.currentChar = (char) (state.previousChar + ((byte) (value + charOffset) ^ charMask));
                    } else {
                        short value = (short) (int) (encodedShorts[state.position--] ^ XOR_KEY);
                        state.currentChar = (char) (state.previousChar + ((short) (value + charOffset) ^ charMask));
                    }
                    builder.append(state.currentChar);
                    state.previousChar = state.currentChar;
                    state.index++;
                }
            }
            result[0] = builder.toString();
        } catch (Throwable e) {
            // Reflection wraps helper failures, so the cause is rethrown when present; sneakyThrow
            // lets it leave as an unchecked throw.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    // Looks up a decoding helper method, caching it by key
    private static Method findMethod(int cacheKey, int classId, int classSeed, char classKey, byte nameStart, byte nameSkip,
                                     Class<?>... parameterTypes) throws Throwable {
        // A cached lookup skips class loading and name decoding. Each key must stand for one
        // class, name and signature, because a different lookup reusing a key would get the first
        // Method back.
        Object method = ReflectionCache.methods.get(cacheKey);
        if (method == null) {
            Class<?> owner = (Class<?>) ReflectionCache.loadClass(classId, classSeed, classKey);
            Object[] name = new Object[1];
            decodeMethodName(nameStart, nameSkip, nameSkip, name);
            // getMethod finds only public methods, and decodeString calls invoke(null, ...), so
            // each helper must be public and static on its owner class.
            method = owner.getMethod((String) name[0], parameterTypes);
            ReflectionCache.methods.put(cacheKey, method);
        }
        return (Method) method;
    }

    /**
     * The position counts only product lines, as in getSaleProductItems, so discount lines do not
     * shift it. Out-of-range positions are ignored, but the index must not be negative.
     */
    public void removeProduct(int productPosition) {
        if (getSaleProductItems().size() > productPosition) {
            SaleItem saleItem = getSaleProductItems().get(productPosition);
            getSaleItems().remove(saleItem);
        }
    }

    /**
     * Removes the first line whose product id matches; custom-amount products are skipped, so this
     * never removes a manual line.
     */
    public void removeProduct(Product product) {
        if (!product.isCustomAmount()) {
            for (final SaleItem saleItem : getSaleItems()) {
                if (saleItem.getType() == 1) {
                    SaleProduct saleProduct = (SaleProduct) saleItem;
                    Product productSaved = saleProduct.getProduct();

                    if (product.getId() == productSaved.getId()) {
                        getSaleItems().remove(saleItem);
                        // Stopping right after remove keeps the for-each iterator from throwing
                        // ConcurrentModificationException on its next step.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes the first line whose id equals item.getId(). Type 2 lines are compared through their
     * discount, and every other line is treated as a product.
     */
    public void deleteItem(Item item) {
        Iterator<SaleItem> iterator = getSaleItems().iterator();

        while(iterator.hasNext()){
            SaleItem saleItem = iterator.next();

            if (saleItem.getType() == 2) {
                SaleDiscount saleDiscount = (SaleDiscount) saleItem;
                Discount discountSaved = saleDiscount.getDiscount();

                if (item.getId() == discountSaved.getId()) {

                    // Removal goes through the list rather than iterator.remove(), so this break
                    // is what stops the iterator from failing on its next call.
                    getSaleItems().remove(saleItem);
                    break;
                }
            } else {
                SaleProduct saleProduct = (SaleProduct) saleItem;
                Product productSaved = saleProduct.getProduct();

                if (item.getId() == productSaved.getId()) {
                    getSaleItems().remove(saleItem);
                    break;
                }
            }
        }
        
    }

    public void removeDiscount(Discount discount) {
    }

    /**
     * For each given non-custom product, removes at most one matching line; the inner break both
     * limits removal to one line per product and avoids iterating a modified list.
     */
    public void removeProduct(ArrayList<Product> products) {
        for (Product product : products) {
            if (!product.isCustomAmount()) {
                for (final SaleItem saleItem : getSaleItems()) {
                    if (saleItem.getType() == 1) {
                        SaleProduct saleProduct = (SaleProduct) saleItem;
                        Product productSaved = saleProduct.getProduct();

                        if (product.getId() == productSaved.getId()) {
                            getSaleItems().remove(saleItem);
                            break;
                        }
                    }
                }
            }

        }
    }

    /**
     * The position counts discount lines only, in the order returned by getSaleDiscountItems.
     */
    public void removeDiscount(int discountPosition) {
        if (getSaleDiscountItems().size() > discountPosition) {
            SaleItem saleItem = getSaleDiscountItems().get(discountPosition);
            getSaleItems().remove(saleItem);
        }
    }

    /**
     * The position indexes the full mixed list of product and discount lines.
     */
    public void removeItem(int itemPosition) {
        if (getSaleItems().size() > itemPosition) {
            SaleItem saleItem = getSaleItems().get(itemPosition);
            getSaleItems().remove(saleItem);
        }
    }

    // item types: 1 product, 2 discount, 3 tax
    private ArrayList<SaleItem> saleItems = new ArrayList<>();

    /**
     * Returns the live list, not a copy; adding or removing through it changes the sale directly,
     * and every method here reads through this getter.
     */
    public ArrayList<SaleItem> getSaleItems() {
        return saleItems;
    }

    /**
     * Builds a new filtered list, so removing from the result does not affect the sale.
     */
    public ArrayList<SaleItem> getSaleProductItems() {
        ArrayList<SaleItem> products = new ArrayList<>();
        for (SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                products.add(saleItem);
            }
        }
        return products;
    }

    /**
     * Matches the product's categoryId against the category's id and returns the products
     * themselves, not their sale lines.
     */
    public ArrayList<Product> getSaleProductItems(Category category) {
        ArrayList<Product> products = new ArrayList<>();
        for (SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                Product product = ((SaleProduct) saleItem).getProduct();
                if (product.getCategoryId() == category.getId()) {
                    products.add(product);
                }
            }
        }
        return products;
    }

    /**
     * Scans from the end so the most recently placed manual line wins; returns -1 when no
     * custom-amount line is temporarily placed.
     */
    public int getLastTemporaryItemPosition() {
        List<SaleItem> allItems = getSaleItems();
        for (int i = allItems.size() - 1; i >= 0; i--) {
            if (allItems.get(i).getType() == 1) {
                SaleProduct saleProduct = (SaleProduct) allItems.get(i);
                Product product = saleProduct.getProduct();
                if (product.isCustomAmount()) {
                    if (saleProduct.isTemporaryPlaced()) {
                        return i;
                    }
                }
            }
        }

        return -1; // NOT FOUND
    }

    /**
     * Same backward scan as getLastTemporaryItemPosition, but returns the line itself, or null
     * when there is none.
     */
    public SaleProduct getLastTemporaryItem() {
        List<SaleItem> allItems = getSaleItems();
        for (int i = allItems.size() - 1; i >= 0; i--) {
            if (allItems.get(i).getType() != 1) {
                continue;
            }
            SaleProduct saleProduct = (SaleProduct) allItems.get(i);
            Product product = saleProduct.getProduct();
            if (product.isCustomAmount()) {
                if (saleProduct.isTemporaryPlaced()) {
                    return saleProduct;
                }
            }
        }

        return null;
    }

    public ArrayList<SaleItem> getSaleDiscountItems() {
        ArrayList<SaleItem> items = new ArrayList<>();
        for (SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 2) {
                items.add(saleItem);
            }
        }
        return items;
    }

    public void clearSaleItems() {
        getSaleItems().clear();
    }

    /**
     * Resets the sale for reuse. Currency, mode, reference number, both signature flags and qps
     * are left as they are.
     */
    public void clearSale() {
        clearSaleItems();
        setIsNoDiscountSetted(false);
        setIsNoTipSetted(false);
        setIsNoTaxSetted(false);
        setTip(null);
        setTax(null);
        setService(null);
        setSavedSaleHash(null);
        setSavedSaleId(0);
        setBaseTaxAmount(0);
        setInvoiceAmount(0);
        setId(0);
        setClient(null);
        clearData();
        payment = null;
    }

    /**
     * Clears card-response data only and leaves items and totals intact; clearSale calls it as
     * part of a full reset.
     */
    public void clearData() {
        setIssuerScript(null);
        setIssuerScriptComplete(null);
        setAuthorizationCode(null);
    }

    /**
     * Wraps the product in a one-element list, so a custom-amount product always yields false.
     */
    public boolean isInSale(Product product) {
        ArrayList<Product> products = new ArrayList<>();
        products.add(product);
        return isInSale(products);
    }

    /**
     * Discounts are matched by id, with no custom-amount exclusion.
     */
    public boolean isInSale(Discount discount) {
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 2) {
                SaleDiscount saleDiscount = (SaleDiscount) saleItem;
                Discount discountSaved = saleDiscount.getDiscount();
                if (discount.getId() == discountSaved.getId()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true as soon as any non-custom product in the list has a line with the same id.
     */
    public boolean isInSale(ArrayList<Product> products) {
        for (Product product : products) {
            if (product.isCustomAmount()) {
                continue;
            }
            for (final SaleItem saleItem : getSaleItems()) {
                if (saleItem.getType() == 1) {
                    SaleProduct saleProduct = (SaleProduct) saleItem;
                    Product productSaved = saleProduct.getProduct();
                    if (product.getId() == productSaved.getId()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Sums each product line's own tax amount; the sale-level tax is not included.
     */
    public double getProductTaxesTotal() {
        double total = 0;
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                SaleProduct saleProduct = (SaleProduct) saleItem;
                total += saleProduct.getTaxesTotalAmount();
            }
        }
        return total;
    }

    /**
     * Sum of product line totals before any discount, sale tax or tip; each line computes its
     * total with this sale passed in.
     */
    public double getClearTotal() {
        double total = 0;
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                total += saleItem.getTotal(this);
            }
        }
        return total;
    }

    /**
     * Total units across product lines, not the number of lines; getSaleSize counts lines.
     */
    public int getQuantity() {
        int quantity = 0;
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                quantity += ((SaleProduct) saleItem).getQuantity();
            }
        }
        return quantity;
    }

    /**
     * Returns the quantity of the first line with the product's id, or 0 if none; custom-amount
     * products are not excluded here.
     */
    public int getQuantityOf(Product product) {
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                if (((SaleProduct) saleItem).getProduct().getId() == product.getId()) {
                    return saleItem.getQuantity();
                }
            }
        }
        return 0;
    }

    /**
     * Replaces the product object on every line whose id matches, not just on the first.
     */
    public void updateProduct(Product product) {
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                if (product.getId() == ((SaleProduct) saleItem).getProduct().getId()) {
                    ((SaleProduct) saleItem).setProduct(product);
                }
            }
        }
    }

    public void updateProduct(List<Product> products) {
        for (Product product : products) {
            updateProduct(product);
        }
    }

    /**
     * Replaces the discount on the first matching line only.
     */
    public void updateDiscount(Discount discount) {
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 2) {
                if (discount.getId() == ((SaleDiscount) saleItem).getDiscount().getId()) {
                    ((SaleDiscount) saleItem).setDiscount(discount);
                    break;
                }
            }
        }
    }

    /**
     * Removes the first discount line with the same id; the break after remove keeps the for-each
     * from continuing over a modified list.
     */
    public void deleteDiscount(Discount discount) {
        for (final SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 2) {
                if (discount.getId() == ((SaleDiscount) saleItem).getDiscount().getId()) {
                    getSaleItems().remove(saleItem);
                    break;
                }
            }
        }
    }

    /**
     * Applies every percentage discount first, then subtracts every fixed amount, so the order of
     * lines in the list does not change the result. Example: a clear total of 100, a percentage
     * line whose discountToApply() is 0.1 and a fixed line returning 5 give 100 * 0.9 - 5 = 85.
     * Subtracting first would give 85.5. The result is not clamped, so large fixed discounts can
     * make it negative.
     */
    public double getSubTotal() {
        double subTotal = getClearTotal();
        for (final SaleItem saleDiscount : getSaleItems()) {
            if (saleDiscount.getType() == 2) {
                SaleDiscount saleDiscountCasted = (SaleDiscount) saleDiscount;
                if (saleDiscountCasted.getDiscountType() == BundleKeys.DiscountType.PERCENTAGE) {
                    // Percentage discounts compound: two 10% lines leave 81% of the clear total,
                    // not 80%.
                    subTotal *= 1 - saleDiscountCasted.discountToApply();
                }
            }
        }
        for (final SaleItem saleDiscount : getSaleItems()) {
            if (saleDiscount.getType() == 2) {
                SaleDiscount saleDiscountCasted = (SaleDiscount) saleDiscount;
                if (saleDiscountCasted.getDiscountType() == BundleKeys.DiscountType.CUSTOM_AMOUNT) {
                    subTotal -= saleDiscountCasted.discountToApply();
                }
            }
        }
        return subTotal;
    }

    /**
     * Subtotal plus sale-level tax, without tip; the tax is computed on the discounted subtotal.
     */
    public double getSubTotalWithTaxes() {
        double total = getSubTotal();

        // Sale tax (if any)
        if (getTax() != null) {
            Tax tax = getTax();
            total += tax.getTotal(total);
        }
        return total;
    }

    /**
     * Tax is computed on the discounted subtotal and the tip on the already taxed amount, so the
     * order of these steps changes the result. Example: with a subtotal of 100 and a tax returning
     * 16 for that base, the tip is computed on 116. The service charge is not added here.
     */
    public double getTotal() {
        double total = getSubTotal();

        // Sale tax (if any)
        if (getTax() != null) {
            total += getTax().getTotal(total);
        }

        // Tip
        if( getTip() != null ){
            total += getTip().getTotal( total );
        }

        return total;
    }

    /**
     * Builds a total from undiscounted parts: the clear total plus per-product taxes. Tip and
     * service are both computed on the clear total, not on the running sum, and neither discounts
     * nor the sale-level tax are applied.
     */
    public double getTotalWithProductTaxesTipAndService() {
        double total = 0;
        double clearTotal = getClearTotal();
        total = clearTotal + getProductTaxesTotal();
        if (getTip() != null) {
            total += getTip().getTotal(clearTotal);
        }

        // Service
        if (getService() != null) {
            total += getService().getTotal(clearTotal);
        }
        return total;
    }

    /**
     * Returns false only when the new total would strictly exceed MAX_TOTAL_SALE; it adds the
     * product's price once, so it checks a single unit.
     */
    public boolean canAddProduct(Product product) {
        return ((getTotal() + product.getPrice()) > MAX_TOTAL_SALE) ? false : true;
    }

    public boolean canAddProduct(double priceToAdd) {
        return ((getTotal() + priceToAdd) > MAX_TOTAL_SALE) ? false : true;
    }

    /**
     * Checks an edit to a line. quantityToMod existing units change price from priceToRemove to
     * priceToAdd, and the remaining quantityToAdd - quantityToMod units are added at priceToAdd.
     * Example: prices 10 and 8 with quantities 3 and 2 give 2 * 2 + 10 * 1 = 14 added to the
     * current total.
     */
    public boolean canAddProduct(double priceToAdd, int quantityToAdd, double priceToRemove, int quantityToMod) {
        double newTotal = getTotal() + ((priceToAdd - priceToRemove) * quantityToMod + priceToAdd * (quantityToAdd - quantityToMod));

        return (newTotal > MAX_TOTAL_SALE) ? false : true;
    }

    /**
     * Any item that is not a Product is cast to Discount, so only these two kinds may be passed.
     */
    public boolean canAddItem(Item item) {
        if (!(item instanceof Product))
            return canAddDiscount((Discount) item);
        else
            return canAddProduct((Product) item);
    }

    /**
     * Accepts every discount; no limit is checked.
     */
    public boolean canAddDiscount(Discount discount) {
        return true;
    }

    /**
     * Adds unconditionally, so several discounts can coexist; addToSale(Discount) allows only one.
     */
    public SaleItem addDiscountToSale(Discount discount) {
        SaleDiscount saleDiscount = new SaleDiscount(discount);
        getSaleItems().add(saleDiscount);
        return saleDiscount;
    }

    /**
     * Adds only when the sale has no discount line yet and returns null otherwise, so callers must
     * check the result for null.
     */
    public SaleItem addToSale(Discount discount) {
        SaleDiscount saleDiscount = null;
        if (!haveDiscount()) {
            saleDiscount = new SaleDiscount(discount);
            getSaleItems().add(saleDiscount);
        }
        return saleDiscount;
    }

    public boolean haveDiscount() {
        for (final SaleItem saleDiscount : getSaleItems()) {
            if (saleDiscount.getType() == 2) {
                return true;
            }
        }
        return false;
    }

    /**
     * Looks for type 3 lines in the item list; the sale-level tax field is not consulted.
     */
    public boolean haveTax() {
        for (final SaleItem saleTax : getSaleItems()) {
            if (saleTax.getType() == 3) {
                return true;
            }
        }
        return false;
    }

    public boolean isNoDiscountSetted() {
        return noDiscountSetted;
    }

    public void setIsNoDiscountSetted(boolean isNoDiscountSetted) {
        this.noDiscountSetted = isNoDiscountSetted;
    }

    public boolean isNoTipSetted() {
        return noTipSetted;
    }

    public void setIsNoTipSetted(boolean isNoTipSetted) {
        this.noTipSetted = isNoTipSetted;
    }

    public boolean isNoTaxSetted() {
        return noTaxSetted;
    }

    public void setIsNoTaxSetted(boolean isNoTaxSetted) {
        this.noTaxSetted = isNoTaxSetted;
    }

    public int getSavedSaleId() {
        return savedSaleId;
    }

    public void setSavedSaleId(int savedSaleId) {
        this.savedSaleId = savedSaleId;
    }

    public String getSavedSaleHash() {
        return savedSaleHash;
    }

    public void setSavedSaleHash(String savedSaleHash) {
        this.savedSaleHash = savedSaleHash;
    }

    public Tip getTip() {
        return tip;
    }

    public void setTip(Tip tip) {
        this.tip = tip;
    }

    public Tax getTax() {
        return tax;
    }

    public void setTax(Tax tax) {
        this.tax = tax;
    }

    public String getCurrencyCode(ArrayList<Currency> currencies, Context context) {
        return Currency.getActualCode(currencies, context);
    }

    public void setIssuerScript(JSONObject issuerScripts) {
        this.issuerScripts = issuerScripts;
    }

    public JSONObject getIssuerScripts() {
        return issuerScripts;
    }

    public void setIssuerScriptComplete(String issuerScriptsComplete) {
        this.issuerScriptsComplete = issuerScriptsComplete;
    }

    public String getIssuerScriptsComplete() {
        return issuerScriptsComplete;
    }


    /**
     * Ratio of per-product taxes to the discounted subtotal. In product-tax mode the taxes are
     * first subtracted from that subtotal. Example: a subtotal of 116 with 16 in product taxes
     * gives 16 / 100 = 0.16. A base of zero or less returns 0 instead of dividing.
     */
    public double getPercentageFromAllProducts() {
        double taxesTotal = 0;
        double allProductTotal = getSubTotal();
        taxesTotal = getProductTaxesTotal();

        if (getMode().equals(Constants.KEY_PRODUCT_TAXS)) {
            allProductTotal -= taxesTotal;
        }

        return allProductTotal > 0 ? taxesTotal / allProductTotal : 0;

    }

    /**
     * For each non-custom product line, passes the product to Stock.productSold with the quantity
     * from getQuantityOf, which reads the first line carrying that id.
     */
    public void affectStock() {

        for (SaleItem saleItem : getSaleItems()) {
            if (saleItem instanceof SaleProduct) {
                Product soldProduct = ((SaleProduct) saleItem).getProduct();
                if (!soldProduct.isCustomAmount()) {
                    Stock.productSold(soldProduct, getQuantityOf(soldProduct));
                }
            }
        }
    }

    /**
     * Sums getClearTotal over product lines that have a tax; getTaxFreeAmount sums the product
     * lines without one, so together they cover each product line once.
     */
    public double getTaxableAmount() {
        double taxableAmount = 0.0;

        for (SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                SaleProduct product = (SaleProduct) saleItem;
                if (product.hasTax()) {
                    taxableAmount += product.getClearTotal();
                }
            }
        }
        return taxableAmount;
    }

    public double getTaxFreeAmount() {
        double taxfreeAmount = 0.0;

        for (SaleItem saleItem : getSaleItems()) {
            if (saleItem.getType() == 1) {
                SaleProduct product = (SaleProduct) saleItem;
                if (!product.hasTax()) {
                    taxfreeAmount += product.getClearTotal();
                }
            }
        }
        return taxfreeAmount;
    }

    public void setService(Tip service) {
        this.service = service;
    }

    public Tip getService() {
        return this.service;
    }

    /**
     * Returns how much one percentage discount removes after the percentage lines before it have
     * been applied in list order. Example: with a clear total of 200 and a first 10% line, the
     * running amount is 180; a second 5% line as the target returns 180 - 171 = 9. Fixed-amount
     * discounts and discounts not in the sale return 0.
     */
    public double getSaleDiscountTotal(SaleDiscount discountToCalculate) {
        if (isInSale(discountToCalculate.getDiscount())) {
            double amount = getClearTotal();
            for (final SaleItem saleDiscount : getSaleItems()) {
                if (saleDiscount.getType() == 2) {
                    SaleDiscount saleDiscountCasted = (SaleDiscount) saleDiscount;
                    if (saleDiscountCasted.getDiscountType() == BundleKeys.DiscountType.PERCENTAGE) {
                        double amountAux = amount * (1 - saleDiscountCasted.discountToApply());
                        // Lines are matched here by object identity, while the isInSale guard
                        // above matches by id.
                        if (saleDiscountCasted.getDiscount() == discountToCalculate.getDiscount()) {
                            return amount - amountAux;
                        } else {
                            amount = amountAux;
                        }
                    }
                }
            }
        }

        return 0.0;
    }

    /**
     * Counts product lines, not units.
     */
    public int getSaleSize() {
        return getSaleProductItems().size();
    }

    public void setQps(boolean qps) {
      this.qps = qps;
    }

    public boolean isQps() {
        return qps;
    }

    // Builds a helper method name from METHOD_NAME_DATA into result[0]
    private static void decodeMethodName(byte start, int skip, short offset, Object[] result) {
        // The output holds 1 - 3 * skip bytes, so skip must be 0 or below. With skip 0 it holds
        // one byte, and the loop returns on its first pass without reading data.
        int scaledSkip = skip * 3;
        int value = start + 104;
        byte[] data = METHOD_NAME_DATA;
        int position = 3 - offset * 2;
        byte[] chars = new byte[1 - scaledSkip];
        int lastIndex = 0 - scaledSkip;
        int index = -1;
        if (data == null) {
            value = lastIndex + position;
            index = -1;
        }
        while (true) {
            index++;
            position++;
            chars[index] = (byte) value;
            if (index == lastIndex) {
                result[0] = new String(chars, 0);
                return;
            }
            // Each further byte is the previous value plus the next data entry, read forward from
            // the starting position.
            value += data[position];
        }
    }

    /**
     * Erasure turns the cast to T into a no-op, so any Throwable, checked or not, is rethrown
     * without being declared. The RuntimeException return type lets callers write throw
     * sneakyThrow(...) to satisfy flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
