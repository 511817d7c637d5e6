/*
 * Where a wallet error came from; each constant carries a fixed int title that getTitle returns.
 */
package no.talrebex.jalritia.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum WalletErrorSource {
    PAYMENT(2132018130),
    TOP_UP(2132018433),
    GENERIC(2132017327);

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    /**
     * Set once per constant in the constructor and never changed afterwards.
     */
    private final int title;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    WalletErrorSource(int title) {
        this.title = title;
    }

    public final int getTitle() {
        return title;
    }
}
