package o;

import java.io.Serializable;

import support.ReaderData;

/**
 * Makes the sale flow's card data source factory for the reader the payment goes through. It comes
 * with the login data's configuration; nothing in the tree makes one, the program that loads this
 * SDK hands it in.
 */
public interface DataSourceFactoryProvider extends Serializable {
    DataSourceFactory create(ReaderData reader);
}
