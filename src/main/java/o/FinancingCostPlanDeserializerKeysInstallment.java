/*
 * Declares a suspend-style PDF download by id, resuming with a RepositoryResponse typed by
 * TextTriple and PdfFileWrapper.
 */
package o;

import com.telvavel.ixvaza.model.PdfFileWrapper;
import com.ixvaza.repository.core.RepositoryResponse;

public interface FinancingCostPlanDeserializerKeysInstallment
{
    java.lang.Object downloadPDF(final String id, final kotlin.coroutines.Continuation<? super RepositoryResponse<TextTriple, PdfFileWrapper>> continuation);
}
