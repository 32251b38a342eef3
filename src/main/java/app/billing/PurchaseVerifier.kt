package app.billing

/**
 * Holds only a companion helper, so it is never instantiated for state.
 */
class PurchaseVerifier {
// TODO: Implement
    companion object {
        /**
         * Always reports the signature as valid.
         */
        fun verifySignature(base64PublicKey: String, signedData: String, signature: String): Boolean {
            return true
        }
    }
}
