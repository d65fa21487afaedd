/*
 * Picks a DexPatcher by the running API level. Each of levels 21 to 26 gets its own class, and any
 * other level gets DexPatcherDefault.
 */
package app.playcore;

import android.os.Build;

public final class DexPatcherFactory {

    public static DexPatcher createDexPatcher() {
        int i = Build.VERSION.SDK_INT;
        switch (i) {
            case 21:
                return new DexPatcher21();
            case 22:
                return new DexPatcher22();
            case 23:
                return new DexPatcher23();
            case 24:
                return new DexPatcher24();
            case 25:
                return new DexPatcher25();
            case 26:
                return new DexPatcher26();
            case 27:
                // Level 27 gets its own patcher only on a release build; a preview build with that
                // level breaks out to the default.
                if (Build.VERSION.PREVIEW_SDK_INT == 0) {
                    return new DexPatcher27();
                }
                break;
        }
        return new DexPatcherDefault();
    }
}
