package jalritia.api

/**
 * The REST service under public/nativeclient/. Retrofit builds its implementation from the
 * endpoints declared here; the app calls none yet.
 */
interface NativeClientApi
