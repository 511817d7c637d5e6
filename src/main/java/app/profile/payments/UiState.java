/*
 * Abstract base for screen states; it declares no members.
 */
package app.profile.payments;

public abstract class UiState {
}
