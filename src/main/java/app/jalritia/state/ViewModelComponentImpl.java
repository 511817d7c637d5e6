package app.jalritia.state;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * One object serves as every listed interface, and all of them share the same two components.
 */
public final class ViewModelComponentImpl implements DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent, x9.c_2, y9.c_2, app.ui.onboarding.ApplicationComponent, app.ui.onboarding.FragmentComponent, app.viewmodel.l_2, fragment.g_2, payments.h_2, G9.e_2, H9.e_2, I9.d_2, J9.f_2, L9.t_2, app.ui.onboarding.profile.n_2, app.ui.onboarding.profile.r_2, app.ui.onboarding.profile.x_2, app.ui.onboarding.profile.A_2, app.ui.onboarding.profile.D_2, app.ui.onboarding.profile.H_2, app.talvevex.sharedaypass.d_2, app.talvevex.sharedaypass.h_2, Q9.e_2, app.profile.u_2, app.profile.D_2, deactivation.d_2, ui.profile.edit.h_2, app.belnovio.e_2, app.profile.payments.r_2, app.profile.payments.OrderListener, app.profile.payments.PaymentItemMarker, app.profile.payments.PaymentListItem, app.profile.payments.WalletItemMarker, app.wallet.payment.g_2, app.wallet.payment.i_2, app.onboarding.redeem.i_2, app.onboarding.redeem.W_2, app.onboarding.redeem.u0_2, app.onboarding.redeem.F0_2, app.onboarding.redeem.X0_2, app.onboarding.redeem.d1_2, app.melnotix.c_2, app.melnotix.m_2, ca.d_2, ga.j, app.stationlist.j, app.stationlist.w_2, ia.e_2, app.trip.b_2, app.trip.TripCallback, app.trip.FragmentEntryPointP, app.trip.ViewCallback, app.trip.FragmentComponent, app.trip.g0_2, app.trip.s0_2, app.trip.TripEvents, triphistory.g_2, app.vehicle.ui.f_2, app.vehicle.ui.t_2 {
    public final AppComponent appComponent;
    /**
     * The field named viewModelComponent holds the ActivityComponentImpl this was built from, so
     * it is tied to that one activity component.
     */
    public final ActivityComponentImpl viewModelComponent;

    public ViewModelComponentImpl(AppComponent appComponent, ActivityComponentImpl activityComponentImpl) {
        this.appComponent = appComponent;
        this.viewModelComponent = activityComponentImpl;
    }
}
