// Stand-in for RongCloud IM kit io.rong.imkit.conversation.messgelist.viewmodel.MessageViewModel: the conversation
// screen's state; here only its multi-select (edit) mode.
package io.rong.imkit.conversation.messgelist.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MessageViewModel extends ViewModel {
    private final MutableLiveData<Boolean> editStatus = new MutableLiveData<>(false);

    public LiveData<Boolean> IsEditStatusLiveData() { return editStatus; }

    public void quitEditMode() { editStatus.setValue(false); }
}
