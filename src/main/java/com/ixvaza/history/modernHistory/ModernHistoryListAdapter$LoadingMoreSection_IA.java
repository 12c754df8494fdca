/*
 * Declares an empty final class that holds no fields, no methods and no state.
 */
package com.ixvaza.history.modernHistory;

public final class ModernHistoryListAdapter$LoadingMoreSection_IA {

}
