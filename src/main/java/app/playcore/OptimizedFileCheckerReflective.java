/*
 * Passes c.g the object's class, the name optimizedPathFor, and two typed file arguments. It
 * treats the result as a path and reports whether a file exists there.
 */
package app.playcore;

import java.io.File;

final class OptimizedFileCheckerReflective implements OptimizedFileCheck {
    @Override
    public final boolean hasOptimizedFile(Object obj, File file, File file2) {
        return new File((String) com.google.android.play.core.internal.c.g(obj.getClass(), "optimizedPathFor", String.class, File.class, file, File.class, file2)).exists();
    }
}
