package push

/**
 * Injected into App; push messages themselves arrive through UrbanFirebaseMessagingService.
 */
class PushManager
