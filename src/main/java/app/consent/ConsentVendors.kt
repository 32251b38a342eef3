package app.consent

/**
 * List of vendors required to Consent to have access to user data
 *
 */
interface ConsentVendors {
    /**
     * Vendor identifiers as plain strings; their order and format are set by the implementer.
     */
    val vendors: Array<String>
}
