/*
 * Declares no members; all behaviour comes from the inherited BaseActivity.
 */
package com.veldavan.face.ocr.ui;

import ocrbase.BaseActivity;

public class OCRLandActivity extends BaseActivity {
}
