package app.player;

import U3.C_2;
import U3.z_2;

import V4.E_2;

public final class DeferredEventTask implements Runnable {

    public final z2.l_2 holder;
    public final Object value;
    public final long delayMs;

    public DeferredEventTask(z2.l_2 holder, Object value, long delayMs) {
        this.holder = holder;
        this.value = value;
        this.delayMs = delayMs;
    }

    public final void run() {
        long delayMs = this.delayMs;
        Object value = this.value;
        z2.l_2 holder = this.holder;
        holder.getClass();
        int i = E_2.a;
        C_2 player = ((z_2) holder.o).n;
        V3.e_2 collector = player.F;
        V3.a_2 eventTime = collector.Q();
        // The collector gets event 26 with value and delayMs on every run; the identity test below
        // uses ==, so an equal but distinct object never reaches z.
        collector.R(eventTime, 26, new V3.c_2(eventTime, value, delayMs));
        // Also notify the player's own listeners when the value is the current output
        if (player.d0 == value) {
            C6.a_2 event = new C6.a_2(11);
            player.z.h(26, event);
        }
    }
}
