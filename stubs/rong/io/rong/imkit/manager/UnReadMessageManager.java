// Stand-in for RongCloud IM kit io.rong.imkit.manager.UnReadMessageManager: observers of the total unread count.
package io.rong.imkit.manager;

public class UnReadMessageManager {
    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
