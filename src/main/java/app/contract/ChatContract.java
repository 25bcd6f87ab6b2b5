/*
 * Declares a chat view's calls: show progress or a string list, expose state and adapter, finish.
 */
package app.contract;

import java.util.List;

public interface ChatContract {
    public void showProgress();
    public void showList(List<String> dataList);
    public ViewState getState();
    public ChatItemHolder getAdapter();
    public void finish();
}
