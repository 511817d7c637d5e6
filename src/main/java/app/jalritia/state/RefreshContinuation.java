package app.jalritia.state;

/**
 * Resume frame for repository.h.
 */
public final class RefreshContinuation extends u8.c_2 {
    public RemoteConfig savedRepository;
    public Object result;
    public int labelBits;
    public final RemoteConfig repository;

    public RefreshContinuation(RemoteConfig repository, s8.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.labelBits |= Integer.MIN_VALUE;
        // On resumption the first argument is always null, and the frame itself is reused.
        return this.repository.h(null, this);
    }
}
