package o;

/**
 * The answer to a company request: the company that LoadCompanyCallback posts to its CompanyViewModel.
 */
public class CompanyResponse {
    public Company company;
}
