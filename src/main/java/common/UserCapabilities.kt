package common

/**
 * A user's capability flags as MaterialUserCapabilitiesDeserializer fills them from the login answer;
 * each flag is false unless the answer sets it.
 */
class UserCapabilities {
    var manualEntry = false
    var userHistory = false
    var fullHistory = false
    var primaryHiddenCapability = false
    var secondaryHiddenCapability = false
    var catalogEditor = false
    var editClients = false
    var feedbackAvailable = false
    var closeBatch = false
    var canUploadPhoto = false
    var createSubusers = false
    var catalogAvailable = false
    var buyersAvailable = false
    var subusersAvailable = false
    var isShoppingCartAvailable = false
    var FREE_ALLOWED = false
    var CATALOG_ALLOWED = false
}
