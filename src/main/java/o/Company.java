package o;

/**
 * The company that the company screen shows, as a company request answers it (CompanyResponse).
 */
public class Company {
}
