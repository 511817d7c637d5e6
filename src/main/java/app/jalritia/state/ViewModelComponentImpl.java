package app.jalritia.state;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One object serves as every listed interface, and all of them share the same two components.
 * The injector interface of a fragment whose Hilt base is not in the tree yet joins the list with
 * that base.
 */
public final class ViewModelComponentImpl implements dagger.hilt.android.components.FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, app.ui.onboarding.ApplicationComponent, app.ui.onboarding.FragmentComponent, fragment.WelcomeFragmentInjector, payments.PaymentsBottomSheetInjector, app.talvevex.sharedaypass.DayPassDialogInjector, app.profile.payments.InvoicesFragmentInjector, app.profile.payments.OrderListener, app.profile.payments.PaymentItemMarker, app.profile.payments.PaymentListItem, app.profile.payments.WalletItemMarker, app.onboarding.redeem.PaymentComponent, app.onboarding.redeem.AnnotationClickListener, app.onboarding.redeem.ViewComponent, app.onboarding.redeem.ProductComponent, app.onboarding.redeem.VoucherComponent, app.onboarding.redeem.OnboardingComponent, app.trip.TripDetailsInjector, app.trip.TripCallback, app.trip.ViewCallback, app.trip.FragmentComponent, app.trip.TripEvents {
    public final AppComponent appComponent;
    /**
     * The field named viewModelComponent holds the ActivityComponentImpl this was built from, so
     * it is tied to that one activity component.
     */
    public final ActivityComponentImpl viewModelComponent;
    // appComponent under the other names the fragment bases read.
    public final AppComponent singletonComponent;
    public final AppComponent root;

    public ViewModelComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.viewModelComponent = activityComponentImpl;
        this.singletonComponent = appComponent;
        this.root = appComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return viewModelComponent.getHiltInternalFactoryFactory();
    }
}
