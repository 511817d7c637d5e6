/*
 * Two shared instances, LOADED and LOADING, told apart only by reference because the class has no
 * fields.
 */
package app.profile.payments;

public final class UiStateLoadStatus extends UiState {

    public static final UiStateLoadStatus LOADED = new UiStateLoadStatus();

    public static final UiStateLoadStatus LOADING = new UiStateLoadStatus();
}
