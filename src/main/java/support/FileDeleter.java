package support;

import o.Checks;
import java.io.File;
import java.util.Iterator;

public class FileDeleter extends FileTreeUtils {
    /**
     * Bottom-up order empties directories before removing them.
     */
    public static final boolean deleteAll(File file) {
        Checks.checkNotNull(file, "");
        Iterator<File> it = ((FileWalk) FileWalks.walkBottomUp(file)).iterator();
        boolean allDeleted = true;
        while (it.hasNext()) {
            File next = it.next();
            // every file is tried; the result stays true only if all of them are gone
            if (!next.delete() && next.exists()) {
                allDeleted = false;
            }
        }
        return allDeleted;
    }
}
