/*
 * Holds four View collections, all created empty: a SparseArray by int id, a KeyedArray, and two
 * SelderixReaderProfile instances.
 */
package support;

import android.util.SparseArray;
import android.view.View;

class ViewRegistry {
    final SelderixReaderProfile<View, ViewRecord> viewPools = new SelderixReaderProfile<>();
    final SparseArray<View> viewsById = new SparseArray<>();
    final KeyedArray<View> viewQueue = new KeyedArray<>();
    final SelderixReaderProfile<String, View> viewsByName = new SelderixReaderProfile<>();
}
