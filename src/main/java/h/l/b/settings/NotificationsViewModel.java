/*
 * ViewModel exposing one LiveData string, set to fixed text at construction so the first observer
 * receives it at once.
 */
package h.l.b.settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    public MutableLiveData<String> mText;

    public NotificationsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }

}
