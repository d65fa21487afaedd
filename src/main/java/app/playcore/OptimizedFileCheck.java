/*
 * Asks whether an optimized file exists for a given object and pair of files.
 */
package app.playcore;

import java.io.File;

public interface OptimizedFileCheck {
    boolean hasOptimizedFile(Object obj, File file, File file2);
}
