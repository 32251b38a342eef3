/*
 * Subclasses AppInfo without adding any fields, so it carries the same data.
 */
package pl.weldevo.core.moreapps;

public class ExtendedAppInfo extends AppInfo {
}
