// Stand-in for the face/OCR SDK's flow chain (which step comes after the current one).
package com.veldavan.face.verify;

import android.content.Context;

import java.util.Map;

public interface IFlowCheck {
    String getCurrentFlow();

    /** Starts the flow after flowName; true if the chain took over. */
    boolean gotoNextFlow(Context context, String flowName, String msg, Map<String, Object> extParams);
}
