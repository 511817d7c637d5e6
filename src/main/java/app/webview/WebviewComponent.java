package app.webview;

/**
 * Empty interface; WebviewActivity's component is cast to it during injection.
 */
public interface WebviewComponent {
}
