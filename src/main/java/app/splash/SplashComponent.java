package app.splash;

/**
 * Empty interface; SplashActivity's component is cast to it during injection.
 */
public interface SplashComponent {
}
