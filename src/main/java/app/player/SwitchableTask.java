package app.player;

import U3.C_2;
import U3.N0_2;
import U3.z_2;

import V4.E_2;

import x4.w_2;

/**
 * kind 0 reports event 1020 with an event time from the collector's q.e; any other kind reports
 * event 1015 with player.F's current event time.
 */
public final class SwitchableTask implements Runnable {

    public final int kind;
    public final z2.l_2 holder;
    public final Y3.e_2 target;

    public SwitchableTask(z2.l_2 holder, Y3.e_2 target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                z2.l_2 holder = this.holder;
                Y3.e_2 target = this.target;
                holder.getClass();
                // The empty block only takes and releases target's monitor, waiting for any thread
                // that holds it before the event is sent.
                synchronized (target) {
                }
                z_2 listener = (z_2) holder.o;
                int i = E_2.a;
                V3.e_2 collector = listener.n.F;
                V3.a_2 eventTime = collector.O((w_2) collector.q.e);
                collector.R(eventTime, 1020, new E4.r_2(eventTime, target, 20));
                return;
            default:
                z2.l_2 sourceHolder = this.holder;
                sourceHolder.getClass();
                int i2 = E_2.a;
                C_2 player = ((z_2) sourceHolder.o).n;
                player.getClass();
                V3.e_2 playerCollector = player.F;
                V3.a_2 playerEventTime = playerCollector.Q();
                playerCollector.R(playerEventTime, 1015, new N0_2(playerEventTime, this.target, 14));
                return;
        }
    }
}
