package payments;

/**
 * Empty interface; the payments bottom sheet's component is cast to it during injection.
 */
public interface PaymentsBottomSheetInjector {
}
