/*
 * Sorts thrown errors into auth error types and publishes them. reportError() maps platform server
 * codes through AuthErrorCodeMap and HTTP statuses 401 and 403, then offers the type to a
 * zero-capacity channel. errorState reads that channel as a flow debounced by two seconds, so a
 * burst of reports yields only the last type once two quiet seconds pass.
 */
package app.state;

import kotlinx.coroutines.channels.Channel;
import java.util.concurrent.TimeUnit;
import timber.log.Timber;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.ChannelKt;

import com.apollographql.apollo3.exception.ApolloHttpException;

import no.talrebex.jalritia.model.UipPlatformError;

public final class AuthErrorHandler {
    public final Channel errorEvents;
    public final Flow errorState;

    public AuthErrorHandler() {
        Channel errorEvents = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        this.errorEvents = errorEvents;
        this.errorState = FlowKt.debounce(FlowKt.receiveAsFlow(errorEvents), TimeUnit.SECONDS.toMillis(2));
    }

    public final void reportError(Throwable th) {
        boolean z = th instanceof UipPlatformError;
        AuthErrorType type = null;
        if (z) {
            UipPlatformError.ServerErrorCode serverErrorCode = ((UipPlatformError) th).getServerErrorCode();
            // Codes whose table entry is 0 match no case, leaving type null so the error is
            // ignored.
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
            // offer() never suspends; on this rendezvous channel the type is dropped unless a
            // collector is already waiting.
            this.errorEvents.offer(type);
        }
    }
}
