/*
 * Shows a sale cart on a detail screen and keeps it in step with cart changes. The presenter reads
 * the cart through the view's view model, asks the facturator for the subtotal and tells the view
 * which list entries to redraw. After setView, the first cart update rebuilds the subtotal and the
 * whole list. Later updates go to a double-dispatch callback, which picks the matching partial
 * redraw. User actions go to the view model, clearing goes through a confirmation request first,
 * and analytics events are logged when the screen comes to the foreground and when an item is
 * selected.
 */
package com.ixvaza.features.sale.cart.presentation;

import com.ixvaza.core.analytics.analytics_public.AnalyticsLogger;
import com.ixvaza.core.analytics.analytics_public.events.SelectCartItemEvent;
import com.ixvaza.core.analytics.analytics_public.events.ViewCartEvent;
import com.ixvaza.features.sale.cart.presentation.SaleCartDetailMVPInterface.SaleCartDetailPresenter;
import com.ixvaza.features.sale.cart.presentation.SaleCartDetailMVPInterface.SaleCartDetailView;
import com.ixvaza.features.sale.model.cartModifications.SaleCartModification;
import com.model.geopagos.checkout.facturators.Facturator;
import com.model.ixvaza.model.MaterialLoginData;
import com.model.ixvaza.model.MaterialSaleCart;

import o.ActiveMapping;
import o.CheckoutConfig;
import support.CartItem;
import o.Mapping;
import common.LazyValue;
import support.ServiceLocator;

public class MaterialSaleCartDetailPresenter implements SaleCartDetailPresenter {

    /**
     * Not transient, so it is written out with the presenter. onLoginDataChanged replaces its
     * checkout config.
     */
    private Facturator facturator;
    /**
     * Transient: on a deserialized presenter this is null until setView supplies the new view, and
     * most methods here reach through it.
     */
    private transient SaleCartDetailView view;
    /**
     * Field initializers do not run on deserialization, so a restored presenter sees false here.
     * setView sets it back to true so that the next cart update rebuilds the whole screen.
     */
    private transient boolean initialUpdatePending = true;

    /**
     * Resolved through ServiceLocator instead of being serialized, so it is null after
     * deserialization and looked up again in setView.
     */
    private transient LazyValue<AnalyticsLogger> analyticsLoggerProvider;

    public MaterialSaleCartDetailPresenter(Facturator facturator, SaleCartDetailView view) {
        this.analyticsLoggerProvider = ServiceLocator.provide(AnalyticsLogger.class);
        this.facturator = facturator;
        this.view = view;
    }

    @Override
    public void setView(SaleCartDetailView view) {
        this.view = view;
        // Needed only for a deserialized presenter, because a constructed one already has the
        // provider from its constructor.
        if (analyticsLoggerProvider == null) {
            analyticsLoggerProvider = ServiceLocator.provide(AnalyticsLogger.class);
        }
        this.initialUpdatePending = true;
    }

    @Override
    public void onViewIsOnForeground() {
        // The provider must already be set by the constructor or by setView, or this call fails.
        analyticsLoggerProvider.get().logEvent(new ViewCartEvent());
    }

    @Override
    public void onSaleCartUpdated(final SaleCartModification modifications) {
        // The first update after setView ignores what changed and redraws the subtotal and the
        // full list, so a freshly attached view matches the cart. The modification argument is not
        // read on this path.
        if (initialUpdatePending) {
            initialUpdatePending = false;
            view.updateSubTotal(facturator.calculateSubtotal(view.getCartViewModel().getSaleCart()));
            view.updateItemList(view.getCartViewModel().getSaleCart().allItems());
        } else {
            // Later updates let the modification call back whichever of the four handlers fits its
            // kind, so only the affected list entry is redrawn where possible.
            modifications.checkModification(new SaleCartModification.DoubleDispatchInterface() {
                @Override
                public void allItemChanged(MaterialSaleCart saleCart) {
                    view.updateSubTotal(facturator.calculateSubtotal(view.getCartViewModel().getSaleCart()));
                    view.updateItemList(view.getCartViewModel().getSaleCart().allItems());
                }

                @Override
                public void itemAdded(CartItem item, MaterialSaleCart saleCart) {
                    // Tests the cart passed in by the modification, not the view model's cart.
                    // When its items and services are both empty, only the added item goes to
                    // addItemToList. With any existing entry, the whole list is rebuilt instead.
                    if (saleCart.items.isEmpty() && saleCart.services.isEmpty()) {
                        view.updateSubTotal(facturator.calculateSubtotal(view.getCartViewModel().getSaleCart()));
                        view.addItemToList(view.getCartViewModel().getSaleCart().allItems(), item);
                    } else {
                        // Calls this callback's own allItemChanged, which recomputes the subtotal
                        // and replaces the full list.
                        allItemChanged(saleCart);
                    }
                }

                @Override
                public void itemUpdated(CartItem item, int value, MaterialSaleCart saleCart) {
                    // Each partial handler recomputes the subtotal from the view model's cart
                    // before it passes the full map and the changed key to the view.
                    view.updateSubTotal(facturator.calculateSubtotal(view.getCartViewModel().getSaleCart()));
                    view.updateItemOnList(view.getCartViewModel().getSaleCart().allItems(), item, value);
                }

                @Override
                public void itemRemoved(CartItem item, MaterialSaleCart saleCart) {
                    view.updateSubTotal(facturator.calculateSubtotal(view.getCartViewModel().getSaleCart()));
                    view.removeItemFromList(view.getCartViewModel().getSaleCart().allItems(), item);
                }
            });
        }
    }

    @Override
    public void onLoginDataChanged(MaterialLoginData loginData) {
        // Builds a new CheckoutConfig from the login data's default currency and hands it to the
        // facturator used for subtotals. loginData and its currencyConfig must not be null.
        facturator.setConfig(new CheckoutConfig(loginData.currencyConfig.defaultCurrency));
    }

    @Override
    public void onClearSaleRequested() {
        // Clearing takes two steps: this only asks the view for confirmation, and the cart is
        // emptied later in onClearSaleAccepted.
        view.requestClearSaleConfirmation();
    }

    @Override
    public void onClearSaleAccepted() {
        view.getCartViewModel().clearSaleCart();
    }

    @Override
    public boolean cartIsEmpty() {
        return view.getCartViewModel().getSaleCart().isEmpty();
    }

    @Override
    public void onCartItemClick(CartItem item) {
        // Items that are not a Mapping are ignored, so no event is logged and no dialog opens.
        if (item instanceof Mapping) {
            analyticsLoggerProvider.get().logEvent(new SelectCartItemEvent(((Mapping) item).getName()));
            // The current quantity is read from the cart's items map, so the clicked item must be
            // a key there. A missing key gives null, and intValue then throws.
            view.showCartEditionDialogFor(item, view.getCartViewModel().getSaleCart().items.get(item).intValue());
        }
    }

    @Override
    public void clearProduct(Mapping product) {
        // Only the view model is changed here; the presenter does not redraw the view itself.
        view.getCartViewModel().clearItem(product);
    }

    @Override
    public void updateProductQuantity(Mapping product, int value) {
        view.getCartViewModel().updateItemQuantity(product, value);
    }

    @Override
    public void updateItem(ActiveMapping activeMapping) {
        view.getCartViewModel().updateItem(activeMapping);
    }
}
