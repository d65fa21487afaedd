/*
 * Makes sure a component is enabled, writing the package manager setting only when needed. A
 * current setting of 1 returns at once. Unless the setting is 2, the component is looked up among
 * the package's activities, services and providers, and nothing is written if it is found and
 * reports itself enabled. Every other path, including a missing package, ends by setting the state
 * to 1.
 */
package app.playcore;

import android.content.ComponentName;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class ComponentEnabler {
    public static void enable(PackageManager packageManager, ComponentName componentName, int i) {
        int componentEnabledSetting = packageManager.getComponentEnabledSetting(componentName);
        if (componentEnabledSetting == 1) {
            return;
        }
        if (componentEnabledSetting != 2) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 516);
                // The arrays are searched in this order and null arrays are skipped. The first
                // component whose name equals the class name wins.
                ComponentInfo[][] componentInfoArr = {packageInfo.activities, packageInfo.services, packageInfo.providers};
                ComponentInfo foundInfo;
                int i2 = 0;
                loop0:
                while (true) {
                    if (i2 >= 3) {
                        foundInfo = null;
                        break;
                    }
                    ComponentInfo[] componentInfoArr2 = componentInfoArr[i2];
                    if (componentInfoArr2 != null) {
                        for (ComponentInfo componentInfo : componentInfoArr2) {
                            if (componentInfo.name.equals(className)) {
                                foundInfo = componentInfo;
                                break loop0;
                            }
                        }
                    }
                    i2++;
                }
                // The component is enabled by default in the manifest; nothing to change.
                if (foundInfo != null && foundInfo.isEnabled()) {
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        // A NameNotFoundException from the lookup is swallowed, so that case also reaches this
        // call.
        packageManager.setComponentEnabledSetting(componentName, 1, 1);
    }
}
