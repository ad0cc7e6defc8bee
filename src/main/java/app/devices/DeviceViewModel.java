package app.devices;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Constructing this view model immediately starts loading the device list.
 */
public final class DeviceViewModel extends ViewModel {

    public final MutableLiveData deviceList;

    public DeviceViewModel() {

        this.deviceList = new MutableLiveData();
        // The view model's own scope: a supervisor job on the main dispatcher, cancelled when it
        // is cleared.
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // The launch overrides the scope's main dispatcher with IO, so the loader runs off the
        // main thread.
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeviceListLoader(this, null));
    }
}
