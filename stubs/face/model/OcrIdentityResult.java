// Stand-in for the face/OCR SDK's result of one recognition step (empty code: no error).
package model;

import com.veldavan.face.api.IDTUICallBack;

public class OcrIdentityResult {
    public String code;
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    public String errorMessage;
    public IDTUICallBack.MessageBoxCallBack callback;
}
