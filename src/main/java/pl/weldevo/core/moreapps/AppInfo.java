/*
 * Describes one app entry. Gson maps packageName and name from snake-case JSON keys, while the
 * other fields keep their Java names. toString joins all five fields with semicolons.
 */
package pl.weldevo.core.moreapps;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class AppInfo {
    @SerializedName("package_name")
    public String packageName;
    @SerializedName("name")
    public String name;
    public String iconUrl;
    public String storeUrl;
    public boolean featured;

    @NonNull
    @Override
    public String toString() {
        return "AppInfo(" + packageName + ";" + name + ";" + iconUrl + ";" + storeUrl + ";" + featured + ")";
    }
}
