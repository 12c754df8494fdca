/*
 * Declares one operation that turns a Uri into a database Cursor.
 */
package o;

import android.database.Cursor;
import android.net.Uri;

interface ReaderBusyConnectingState {

    Cursor queryCursor(Uri uri);
}
