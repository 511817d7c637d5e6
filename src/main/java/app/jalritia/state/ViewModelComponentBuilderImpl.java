package app.jalritia.state;

import androidx.lifecycle.SavedStateHandle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds the view-model component of one view model over both components and its
 * SavedStateHandle. The lifecycle is not kept: no binding of the view-model component reads it.
 */
public final class ViewModelComponentBuilderImpl implements ViewModelComponentBuilder {
    public final AppComponent appComponent;
    public final ApplicationComponentImpl applicationComponentImpl;
    public SavedStateHandle savedStateHandle;

    public ViewModelComponentBuilderImpl(AppComponent appComponent, ApplicationComponentImpl applicationComponentImpl) {
        this.appComponent = appComponent;
        this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
        return new ViewModelComponent(appComponent, applicationComponentImpl, savedStateHandle);
    }
}
