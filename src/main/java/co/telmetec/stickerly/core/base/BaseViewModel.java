/*
 * ViewModel base that publishes network connectivity as LiveData and owns a CompositeDisposable
 * for subclass subscriptions. The constructor starts watching connectivity at once. Updates are
 * delivered on the main thread, as LiveData.setValue requires, and the disposable is cleared when
 * the ViewModel is cleared.
 */
package co.telmetec.stickerly.core.base;

import android.content.Context;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class BaseViewModel extends ViewModel {
    private MutableLiveData<Boolean> isConnected = new MutableLiveData<>();
    private CompositeDisposable disposable;
    private Context context;

    protected BaseViewModel(Context context) {
        this.context = context;
        this.disposable = new CompositeDisposable();
        observeNetworkConnectivity();
    }

    private void observeNetworkConnectivity() {
        disposable.add(ReactiveNetwork.observeNetworkConnectivity(context)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connectivity -> {
                    // CONNECTING counts as connected, so the flag turns true before a link is
                    // fully up; every other state, such as DISCONNECTED, sets false.
                    if (connectivity.state() == NetworkInfo.State.CONNECTED ||
                            connectivity.state() == NetworkInfo.State.CONNECTING) {
                        isConnected.setValue(true);
                    } else {
                        isConnected.setValue(false);
                    }
                }));
    }

    protected CompositeDisposable disposable() {
        return disposable;
    }

    public LiveData<Boolean> isConnected() {
        return isConnected;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // After clearing, the field is set to null, so disposable() returns null from then on.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
            disposable = null;
        }
    }
}
