package appinfo;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Reads the app's version name and label from the package manager.
 */
public final class AppInfo {
   /**
    * Returns the manifest's versionName, or "" when the package can't be read.
    */
   public static String getVersionName(Context context) {
      try {
         return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
      } catch (PackageManager.NameNotFoundException e) {
         return "";
      }
   }

   public static String getAppName(Context context) {
      return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
   }
}
