/*
 * Declares two operations on a ClassLoader: one takes two files and a flag and returns a boolean,
 * the other takes a set of files.
 */
package app.playcore;

import java.io.File;
import java.util.Set;

public interface DexPatcher {

    boolean patchClassLoader(ClassLoader classLoader, File file, File file2, boolean flag);

    void installExtraDexFiles(ClassLoader classLoader, Set<File> set);
}
