// Stand-in for the face/OCR SDK's loading page: title bar, guide (authorization) container, loading text, alert.
package com.veldavan.face.ui.toyger;

import android.app.Fragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.ui.overlay.CommAlertOverlay;

public class FaceLoadingFragment extends Fragment implements IDTLoadingFragment {
    private IDTFragment.ICloseCallBack closeCallBack;
    private FrameLayout authorizationContainer;
    private TextView loadingView;
    private TextView titleButton;
    private CommAlertOverlay alert;
    private boolean showBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        LinearLayout column = new LinearLayout(getActivity());
        column.setOrientation(LinearLayout.VERTICAL);
        titleButton = new TextView(getActivity());
        titleButton.setText("×");
        titleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeCallBack == null) {
                    return;
                }
                if (showBack) {
                    closeCallBack.onBack();
                } else {
                    closeCallBack.onClose();
                }
            }
        });
        column.addView(titleButton);
        authorizationContainer = new FrameLayout(getActivity());
        authorizationContainer.setVisibility(View.GONE);
        column.addView(authorizationContainer, new LinearLayout.LayoutParams(-1, 0, 1f));
        root.addView(column);
        loadingView = new TextView(getActivity());
        loadingView.setText("…");
        root.addView(loadingView, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        alert = new CommAlertOverlay(getActivity(), null);
        alert.setVisibility(View.INVISIBLE);
        root.addView(alert, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void setCloseCallBack(IDTFragment.ICloseCallBack callBack) {
        this.closeCallBack = callBack;
    }

    @Override
    public void onUILoadSuccess() {
    }

    @Override
    public ViewGroup getAuthorizationViewContainer() {
        return authorizationContainer;
    }

    @Override
    public void showAuthorizationView() {
        if (authorizationContainer != null) {
            authorizationContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideAuthorizationView() {
        if (authorizationContainer != null) {
            authorizationContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void initTitleBar(boolean showBack) {
        this.showBack = showBack;
        if (titleButton != null) {
            titleButton.setText(showBack ? "<" : "×");
        }
    }

    @Override
    public void showMessageBox(String title, String message, String okText, String cancelText, String code,
                               final IMessageBoxCB callBack) {
        if (alert == null) {
            return;
        }
        alert.setButtonType(cancelText != null);
        alert.setTitleText(title, false);
        alert.setMessageText(message, false);
        alert.setConfirmText(okText, false);
        alert.setCancelText(cancelText, false);
        alert.setCommAlertOverlayListener(new CommAlertOverlay.CommAlertOverlayListener() {
            @Override
            public void onCancel() {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                if (callBack != null) {
                    callBack.onOK();
                }
            }
        });
        alert.setVisibility(View.VISIBLE);
    }
}
