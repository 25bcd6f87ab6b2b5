// Stand-in for the face/OCR SDK's OCR content-page contract: the page and the widgets it binds by type.
package contract;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import app.ocr.OcrConstants;

import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.network.model.OCRInfo;

import model.OcrIdentityResult;
import ocrapi.OcrListener;

public interface OcrContentView {
    void finishTakePhotoPage();

    void hideLoading();

    void showLoading();

    boolean onBackPressed();

    void onIdentityResult(OCRInfo info, OcrIdentityResult result);

    boolean onMessageBoxShow(String title, String content, String okText, String cancelText, String code,
                             IDTUICallBack.MessageBoxCallBack callback);

    void onPermissionGranted();

    void onPhotoTakenCompleted(Bitmap bitmap, RectF rectF, String photoPath);

    void onVerifyBegin();

    void onVerifyEnd();

    void setOCRCallback(OcrListener callback);

    interface TitleView {
        void setOnClickListener(View.OnClickListener listener);
    }

    interface GuideStageView {
        void setStage(OcrConstants.OcrStage stage);
    }

    interface CardPhotoView {
        void updatePhoto(boolean isFront, Bitmap bitmap);

        void setOnClickListener(Listener listener);

        interface Listener {
            void onHelpClick();

            void onPhotoClick();
        }
    }

    interface InfoView {
        void setInfo(String name, String idCardNo);

        OCRInfo getInfo();
    }

    interface BottomButtonView {
        void setButtonText(String text, boolean enabled);

        void setOnClickListener(View.OnClickListener listener);
    }

    interface PhotoSourceChooseView {
        void setPhotoSourceChooseClickListener(Listener listener);

        interface Listener {
            void onChoosePhoto();

            void onTakePhoto();
        }
    }
}
