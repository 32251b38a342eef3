/*
 * Marker interface that gives ad toggles a type of their own over Toggleable.
 */
package app.ads

interface AdsToggle : Toggleable
