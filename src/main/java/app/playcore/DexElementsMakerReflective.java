/*
 * Implements makeDexElements by handing c.e the target object, the method name, and each parameter
 * type paired with its argument, then casting the result to Object[].
 */
package app.playcore;

import java.io.File;
import java.util.ArrayList;

final class DexElementsMakerReflective implements DexElementsMaker {
    @Override
    public final Object[] makeDexElements(Object obj, ArrayList arrayList, File file, ArrayList arrayList2) {
        return (Object[]) com.google.android.play.core.internal.c.e(obj, "makeDexElements", Object[].class, ArrayList.class, arrayList, File.class, file, ArrayList.class, arrayList2);
    }
}
