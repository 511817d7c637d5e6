package app.main.actions;

/**
 * Empty interface; MainActivity's component is cast to it during injection.
 */
public interface MainActivityComponent {
}
