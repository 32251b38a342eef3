package app.consent

/**
 * Define gdpr Consent statuses
 *
 */
enum class ConsentStatus {
    /**
     * default values for not applicable gdpr data
     */
    PERSONALIZED_NON_UE,
    /**
     * Counterpart to NON_PERSONALIZED_SHOWED, with personalized rather than non-personalized ads.
     */
    PERSONALIZED_SHOWED,
    /**
     * Don't show personalized ads with no consent.
     */
    NON_PERSONALIZED_SHOWED,
    /**
     * user not consenting personalization yet. Don't show personalized ads with no consent.
     */
    UNINITIALIZED
}
