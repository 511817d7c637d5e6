package app.profile;

/**
 * Empty interface; ProfileActivity's component is cast to it during injection.
 */
public interface ProfileActivityComponent {
}
