// Stand-in for the face/OCR SDK's loading page contract (guide/agreement view, loading view, message box).
package com.veldavan.face.api;

import android.view.ViewGroup;

public interface IDTLoadingFragment {
    interface IMessageBoxCB {
        void onOK();

        void onCancel();
    }

    void setCloseCallBack(IDTFragment.ICloseCallBack callBack);

    void onUILoadSuccess();

    ViewGroup getAuthorizationViewContainer();

    void showAuthorizationView();

    void hideAuthorizationView();

    void showLoadingView();

    void hideLoadingView();

    /** Shows the back arrow (off the guide page) or the close button. */
    void initTitleBar(boolean showBack);

    void showMessageBox(String title, String message, String okText, String cancelText, String code, IMessageBoxCB callBack);
}
