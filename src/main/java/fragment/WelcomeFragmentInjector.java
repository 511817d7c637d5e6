package fragment;

/**
 * Empty interface; the welcome fragment's component is cast to it during injection.
 */
public interface WelcomeFragmentInjector {
}
