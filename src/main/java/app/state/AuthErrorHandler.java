package app.state;

import app.channel.EventChannel;
import app.coroutines.CoroutineBuilders;
import timber.log.Timber;
import app.polling.ChannelStream;
import app.polling.EventStream;
import app.polling.FlowOps;
import app.time.DurationScale;
import app.util.jalritia.DurationMath;
import app.util.common.EventChannels;

import com.apollographql.apollo3.exception.ApolloHttpException;

import no.talrebex.jalritia.model.UipPlatformError;

public final class AuthErrorHandler {
    public final EventChannel errorEvents;
    public final EventStream errorState;

    public AuthErrorHandler() {
        // errorState emits errorEvents debounced by 2 seconds (2000 ms).
        EventChannel errorEvents = EventChannels.create(0, 0, 7);
        this.errorEvents = errorEvents;
        this.errorState = FlowOps.debounce(new ChannelStream(errorEvents, false), CoroutineBuilders.toMillis(DurationMath.durationOf(2, DurationScale.SECONDS)));
    }

    /**
     * Only the two mapped server codes, 401 and 403 produce an event. Unmapped codes hit entry 0,
     * which matches no case, and every other throwable is ignored.
     */
    public final void reportError(Throwable th) {
        boolean z = th instanceof UipPlatformError;
        AuthErrorType type = null;
        if (z) {
            UipPlatformError.ServerErrorCode serverErrorCode = ((UipPlatformError) th).getServerErrorCode();
            switch (AuthErrorCodeMap.$SwitchMap$no$talrebex$jalritia$model$UipPlatformError$ServerErrorCode[serverErrorCode.ordinal()]) {
                case 1:
                    type = AuthErrorType.MISSING_AUTH_TOKEN;
                    break;
                case 2:
                    type = AuthErrorType.INVALID_AUTH_TOKEN;
                    break;
            }
        } else if (th instanceof ApolloHttpException) {
            int i = ((ApolloHttpException) th).getStatusCode();
            if (i == 401) {
                type = AuthErrorType.HTTP_UNAUTHORISED;
            } else if (i == 403) {
                type = AuthErrorType.HTTP_FORBIDDEN;
            }
        }
        if (type != null) {
            Timber.w("Auth error: " + type);
            this.errorEvents.send(type);
        }
    }
}
