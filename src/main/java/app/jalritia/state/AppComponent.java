package app.jalritia.state;

import com.mapbox.maps.extension.style.layers.a_2;

/**
 * Holds the three modules given at construction and 45 providers numbered 0 to 44. Each provider
 * is built against this component and its own number.
 */
public final class AppComponent implements E7.a_2, dagger.hilt.android.internal.managers.c_2,
        dagger.hilt.android.internal.managers.h_2, I7.a_2, AppInjector {
    public final AppComponent self;
    public final H7.a_2 applicationModule;
    public final n5.b_2 contextModule;
    public final Z6.a_2 serviceRegistry;
    public final n8.a_2 provider0;
    public final n8.a_2 provider1;
    public final n8.a_2 provider10;
    public final n8.a_2 provider11;
    public final n8.a_2 provider12;
    public final n8.a_2 provider13;
    public final n8.a_2 provider14;
    public final n8.a_2 provider15;
    public final n8.a_2 provider16;
    public final n8.a_2 provider17;
    public final n8.a_2 provider18;
    public final n8.a_2 provider19;
    public final n8.a_2 provider2;
    public final n8.a_2 provider20;
    public final n8.a_2 provider21;
    public final n8.a_2 provider22;
    public final n8.a_2 provider23;
    public final n8.a_2 provider24;
    public final n8.a_2 provider25;
    public final n8.a_2 provider26;
    public final n8.a_2 provider27;
    public final n8.a_2 provider28;
    public final n8.a_2 provider29;
    public final n8.a_2 provider3;
    public final n8.a_2 provider30;
    public final n8.a_2 provider31;
    public final n8.a_2 provider32;
    public final n8.a_2 provider33;
    public final n8.a_2 provider34;
    public final n8.a_2 provider35;
    public final n8.a_2 provider36;
    public final n8.a_2 provider37;
    public final n8.a_2 provider38;
    public final n8.a_2 provider39;
    public final n8.a_2 provider4;
    public final n8.a_2 provider40;
    public final n8.a_2 provider41;
    public final n8.a_2 provider42;
    public final n8.a_2 provider43;
    public final n8.a_2 provider44;
    public final n8.a_2 provider5;
    public final n8.a_2 provider6;
    public final n8.a_2 provider7;
    public final n8.a_2 provider8;
    public final n8.a_2 provider9;

    /**
     * `this` escapes to each factory before every provider field is set. A factory that reads
     * another provider during construction would see null unless that field was assigned earlier.
     * Keep the present order, such as 3 before 2 and 9 before 8, when adding or moving lines.
     */
    public AppComponent(H7.a_2 applicationModule, n5.b_2 contextModule, Z6.a_2 serviceRegistry) {
        this.self = this;
        this.applicationModule = applicationModule;
        this.contextModule = contextModule;
        this.serviceRegistry = serviceRegistry;
        // The number passed to each provider always matches its field name. A new provider needs
        // both a field and a line here with the next free number, 45.
        this.provider3 = a_2.p(this, 3);
        this.provider2 = a_2.p(this, 2);
        this.provider4 = a_2.p(this, 4);
        this.provider9 = a_2.p(this, 9);
        this.provider8 = a_2.p(this, 8);
        this.provider7 = a_2.p(this, 7);
        this.provider6 = a_2.p(this, 6);
        // Providers 10, 13 and 14 go through J7.a_2.a with an explicit ServiceFactory instead of
        // a_2.p.
        this.provider10 = J7.a_2.a(new ServiceFactory(this, 10));
        this.provider5 = a_2.p(this, 5);
        this.provider1 = a_2.p(this, 1);
        this.provider14 = J7.a_2.a(new ServiceFactory(this, 14));
        this.provider13 = J7.a_2.a(new ServiceFactory(this, 13));
        this.provider12 = a_2.p(this, 12);
        this.provider15 = a_2.p(this, 15);
        this.provider17 = a_2.p(this, 17);
        this.provider16 = a_2.p(this, 16);
        this.provider11 = a_2.p(this, 11);
        // Wraps the factory together with an unset-value marker
        final ServiceFactory factory = new ServiceFactory(this, 0);
        final J7.b_2 singleCheck = new J7.b_2();
        singleCheck.b = J7.b_2.c;
        singleCheck.a = factory;
        this.provider0 = singleCheck;
        this.provider18 = a_2.p(this, 18);
        this.provider22 = a_2.p(this, 22);
        this.provider21 = a_2.p(this, 21);
        this.provider20 = a_2.p(this, 20);
        this.provider24 = a_2.p(this, 24);
        this.provider26 = a_2.p(this, 26);
        this.provider27 = a_2.p(this, 27);
        this.provider28 = a_2.p(this, 28);
        this.provider25 = a_2.p(this, 25);
        this.provider23 = a_2.p(this, 23);
        this.provider29 = a_2.p(this, 29);
        this.provider19 = a_2.p(this, 19);
        this.provider31 = a_2.p(this, 31);
        this.provider30 = a_2.p(this, 30);
        this.provider32 = a_2.p(this, 32);
        this.provider33 = a_2.p(this, 33);
        this.provider34 = a_2.p(this, 34);
        this.provider36 = a_2.p(this, 36);
        this.provider35 = a_2.p(this, 35);
        this.provider37 = a_2.p(this, 37);
        this.provider38 = a_2.p(this, 38);
        this.provider39 = a_2.p(this, 39);
        this.provider40 = a_2.p(this, 40);
        this.provider41 = a_2.p(this, 41);
        this.provider43 = a_2.p(this, 43);
        this.provider42 = a_2.p(this, 42);
        this.provider44 = a_2.p(this, 44);
    }
}
