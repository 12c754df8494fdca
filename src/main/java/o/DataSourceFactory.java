package o;

/**
 * A card data source's factory, as the sale flow gets it from its provider. The provider comes with
 * the login data's configuration (handed in by the program that loads this SDK); the tree calls
 * none of the factory's members.
 */
public interface DataSourceFactory {
}
