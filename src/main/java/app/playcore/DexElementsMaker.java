/*
 * Abstracts a makeDexElements call that takes an object, two lists and a file and returns an
 * element array.
 */
package app.playcore;

import java.io.File;
import java.util.ArrayList;

public interface DexElementsMaker {
    Object[] makeDexElements(Object obj, ArrayList arrayList, File file, ArrayList arrayList2);
}
