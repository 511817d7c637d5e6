package app.jalritia.state;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;
import javax.inject.Provider;

/**
 * Holds the three modules given at construction and 45 providers numbered 0 to 44. Each provider
 * is built against this component and its own number.
 */
public final class AppComponent implements FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjector {
    public final AppComponent self;
    public final ApplicationContextModule applicationModule;
    public final n5.b_2 contextModule;
    public final Z6.a_2 serviceRegistry;
    public final Provider provider0;
    public final Provider provider1;
    public final Provider provider10;
    public final Provider provider11;
    public final Provider provider12;
    public final Provider provider13;
    public final Provider provider14;
    public final Provider provider15;
    public final Provider provider16;
    public final Provider provider17;
    public final Provider provider18;
    public final Provider provider19;
    public final Provider provider2;
    public final Provider provider20;
    public final Provider provider21;
    public final Provider provider22;
    public final Provider provider23;
    public final Provider provider24;
    public final Provider provider25;
    public final Provider provider26;
    public final Provider provider27;
    public final Provider provider28;
    public final Provider provider29;
    public final Provider provider3;
    public final Provider provider30;
    public final Provider provider31;
    public final Provider provider32;
    public final Provider provider33;
    public final Provider provider34;
    public final Provider provider35;
    public final Provider provider36;
    public final Provider provider37;
    public final Provider provider38;
    public final Provider provider39;
    public final Provider provider4;
    public final Provider provider40;
    public final Provider provider41;
    public final Provider provider42;
    public final Provider provider43;
    public final Provider provider44;
    public final Provider provider5;
    public final Provider provider6;
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;

    /**
     * `this` escapes to each factory before every provider field is set. A factory that reads
     * another provider during construction would see null unless that field was assigned earlier.
     * Keep the present order, such as 3 before 2 and 9 before 8, when adding or moving lines.
     */
    public AppComponent(ApplicationContextModule applicationModule, n5.b_2 contextModule, Z6.a_2 serviceRegistry) {
        this.self = this;
        this.applicationModule = applicationModule;
        this.contextModule = contextModule;
        this.serviceRegistry = serviceRegistry;
        // The number passed to each provider always matches its field name. A new provider needs
        // both a field and a line here with the next free number, 45.
        this.provider3 = DoubleCheck.provider(new ServiceFactory(this, 3));
        this.provider2 = DoubleCheck.provider(new ServiceFactory(this, 2));
        this.provider4 = DoubleCheck.provider(new ServiceFactory(this, 4));
        this.provider9 = DoubleCheck.provider(new ServiceFactory(this, 9));
        this.provider8 = DoubleCheck.provider(new ServiceFactory(this, 8));
        this.provider7 = DoubleCheck.provider(new ServiceFactory(this, 7));
        this.provider6 = DoubleCheck.provider(new ServiceFactory(this, 6));
        this.provider10 = DoubleCheck.provider(new ServiceFactory(this, 10));
        this.provider5 = DoubleCheck.provider(new ServiceFactory(this, 5));
        this.provider1 = DoubleCheck.provider(new ServiceFactory(this, 1));
        this.provider14 = DoubleCheck.provider(new ServiceFactory(this, 14));
        this.provider13 = DoubleCheck.provider(new ServiceFactory(this, 13));
        this.provider12 = DoubleCheck.provider(new ServiceFactory(this, 12));
        this.provider15 = DoubleCheck.provider(new ServiceFactory(this, 15));
        this.provider17 = DoubleCheck.provider(new ServiceFactory(this, 17));
        this.provider16 = DoubleCheck.provider(new ServiceFactory(this, 16));
        this.provider11 = DoubleCheck.provider(new ServiceFactory(this, 11));
        // Wraps the factory together with an unset-value marker
        final ServiceFactory factory = new ServiceFactory(this, 0);
        this.provider0 = SingleCheck.provider(factory);
        this.provider18 = DoubleCheck.provider(new ServiceFactory(this, 18));
        this.provider22 = DoubleCheck.provider(new ServiceFactory(this, 22));
        this.provider21 = DoubleCheck.provider(new ServiceFactory(this, 21));
        this.provider20 = DoubleCheck.provider(new ServiceFactory(this, 20));
        this.provider24 = DoubleCheck.provider(new ServiceFactory(this, 24));
        this.provider26 = DoubleCheck.provider(new ServiceFactory(this, 26));
        this.provider27 = DoubleCheck.provider(new ServiceFactory(this, 27));
        this.provider28 = DoubleCheck.provider(new ServiceFactory(this, 28));
        this.provider25 = DoubleCheck.provider(new ServiceFactory(this, 25));
        this.provider23 = DoubleCheck.provider(new ServiceFactory(this, 23));
        this.provider29 = DoubleCheck.provider(new ServiceFactory(this, 29));
        this.provider19 = DoubleCheck.provider(new ServiceFactory(this, 19));
        this.provider31 = DoubleCheck.provider(new ServiceFactory(this, 31));
        this.provider30 = DoubleCheck.provider(new ServiceFactory(this, 30));
        this.provider32 = DoubleCheck.provider(new ServiceFactory(this, 32));
        this.provider33 = DoubleCheck.provider(new ServiceFactory(this, 33));
        this.provider34 = DoubleCheck.provider(new ServiceFactory(this, 34));
        this.provider36 = DoubleCheck.provider(new ServiceFactory(this, 36));
        this.provider35 = DoubleCheck.provider(new ServiceFactory(this, 35));
        this.provider37 = DoubleCheck.provider(new ServiceFactory(this, 37));
        this.provider38 = DoubleCheck.provider(new ServiceFactory(this, 38));
        this.provider39 = DoubleCheck.provider(new ServiceFactory(this, 39));
        this.provider40 = DoubleCheck.provider(new ServiceFactory(this, 40));
        this.provider41 = DoubleCheck.provider(new ServiceFactory(this, 41));
        this.provider43 = DoubleCheck.provider(new ServiceFactory(this, 43));
        this.provider42 = DoubleCheck.provider(new ServiceFactory(this, 42));
        this.provider44 = DoubleCheck.provider(new ServiceFactory(this, 44));
    }
}
