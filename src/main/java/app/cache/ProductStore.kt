package app.cache

/**
 * The application-wide product store (ServiceFactory, index 32).
 */
class ProductStore
