/*
 * Records a rating event for a company payment, carrying the numeric rating, the cardless
 * confirmation it refers to, the company and a comment. The comment, confirmation and company must
 * be non-null, or the constructor throws.
 */
package o;

import com.model.ixvaza.mitaVan.model.CardlessConfirmation;
import com.model.ixvaza.mitaVan.model.Company;
import kotlin.jvm.internal.Intrinsics;

public final class Rating extends CompanyPaymentEvent {
    public final int rating;
    public final CardlessConfirmation cardlessConfirmation;
    public final Company company;
    private final String comment;

    public Rating(final String comment, final CardlessConfirmation cardlessConfirmation, final Company company, final int rating) {
        super();
        Intrinsics.checkNotNull(comment, "");
        Intrinsics.checkNotNull(cardlessConfirmation, "");
        Intrinsics.checkNotNull(company, "");
        this.comment = comment;
        this.cardlessConfirmation = cardlessConfirmation;
        this.company = company;
        this.rating = rating;
    }
}
