// Stand-in for the face/OCR SDK's base of the OCR pages (android.app.Fragment inflating getLayoutID()).
package base;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ocrbase.BaseActivity;

public abstract class BaseOcrFragment extends Fragment {
    public View mRootView;
    public BaseActivity mOCRActivity;

    public abstract int getLayoutID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRootView = inflater.inflate(getLayoutID(), container, false);
        mOCRActivity = getOCRActivity();
        initView();
        return mRootView;
    }

    /** Called once the layout is inflated. */
    public void initView() {
    }

    public View findViewById(int id) {
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    public BaseActivity getOCRActivity() {
        return getActivity() instanceof BaseActivity ? (BaseActivity) getActivity() : mOCRActivity;
    }
}
