/*
 * Value pairing a consent status with a list of vendor names.
 */
package app.consent

data class ConsentInfo(val status: ConsentStatus, val vendors: List<String>)
