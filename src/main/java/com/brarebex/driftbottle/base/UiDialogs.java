/*
 * Declares the loading, toast and dialog operations a screen provides, each dialog in a
 * string-resource form and a plain-text form. UiDialogDefaults holds static helpers that fill in
 * omitted arguments. Bit flags in the int i mark which parameters to replace with defaults, and
 * the helper then calls the matching interface method on the given UiDialogs. A non-null final
 * Object aborts the call with UnsupportedOperationException before any dialog is shown.
 */
package com.brarebex.driftbottle.base;

import kotlin.Unit;

import androidx.annotation.StringRes;

import com.brarebex.driftbottle.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

public interface UiDialogs {
    void setLoading(boolean loading);

    void dismissDialog();

    void showToastRes(@StringRes int textRes);

    void showToast(@NotNull String text);

    /**
     * Title, cancel and ok labels are resource ids; either callback may be null.
     */
    void showOkCancelDialogRes(@StringRes int titleRes,
                           @StringRes int cancelTextRes,
                           @StringRes int okTextRes,
                           @Nullable Function0<Unit> onCancel,
                           @Nullable Function0<Unit> onOk);

    void showOkCancelDialogText(@NotNull String title,
                                @NotNull String cancelText,
                                @NotNull String okText,
                                @Nullable Function0<Unit> onCancel,
                                @Nullable Function0<Unit> onOk);

    /**
     * knownRes labels the single button; onKnown may be null.
     */
    void showSingleDialogRes(@StringRes int titleRes,
                             @StringRes int knownRes,
                             @Nullable Function0<Unit> onKnown);

    void showSingleDialogText(@NotNull String title,
                              @NotNull String knownText,
                              @Nullable Function0<Unit> onKnown);

    /**
     * Bit layout of i: 1 is the title, which is never replaced; 2 is the cancel or known label; 4
     * is the ok label, or onKnown in the single-button helpers; 8 is onCancel; 16 is onOk.
     */
    public final class UiDialogDefaults {
        // Compatibility helpers for call sites that omit default arguments.
        public static void showOkCancelDialogRes(UiDialogs uiDialogs,
                                                 @StringRes int titleRes,
                                                 @StringRes int cancelTextRes,
                                                 @StringRes int okTextRes,
                                                 Function0<Unit> onCancel,
                                                 Function0<Unit> onOk,
                                                 int i,
                                                 Object o) {
            // Any non-null marker object means the call cannot be served with defaults, so it
            // throws before showing anything.
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiShowOkCancelDialog");
            }

            int dialogCancelRes = R.string.cancel;
            int dialogOkRes = R.string.ok;

            // Example: i = 6 swaps in R.string.cancel and R.string.ok but keeps both callbacks; i
            // = 24 keeps the given labels and passes null for both callbacks.
            uiDialogs.showOkCancelDialogRes(
                    titleRes,
                    (i & 2) != 0 ? dialogCancelRes : cancelTextRes,
                    (i & 4) != 0 ? dialogOkRes : okTextRes,
                    (i & 8) != 0 ? null : onCancel,
                    (i & 16) != 0 ? null : onOk);
        }

        public static void showOkCancelDialogText(UiDialogs uiDialogs,
                                                  String title,
                                                  String cancelText,
                                                  String okText,
                                                  Function0<Unit> onCancel,
                                                  Function0<Unit> onOk,
                                                  int i,
                                                  Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiShowOkCancelDialog");
            }

            // Default labels are looked up as strings through the application context at call
            // time, not through an activity.
            uiDialogs.showOkCancelDialogText(
                    title,
                    (i & 2) != 0 ? BottleApplication.Companion.getApplication().getString(R.string.cancel) : cancelText,
                    (i & 4) != 0 ? BottleApplication.Companion.getApplication().getString(R.string.ok) : okText,
                    (i & 8) != 0 ? null : onCancel,
                    (i & 16) != 0 ? null : onOk);
        }

        public static void showSingleDialogRes(UiDialogs uiDialogs,
                                               @StringRes int titleRes,
                                               @StringRes int knownRes,
                                               Function0<Unit> onKnown,
                                               int i,
                                               Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiShowSingleDialog");
            }

            int dialogKnownRes = R.string.known;
            // Example: i = 2 uses R.string.known and keeps onKnown; i = 6 also sets onKnown to
            // null.
            uiDialogs.showSingleDialogRes(
                    titleRes,
                    (i & 2) != 0 ? dialogKnownRes : knownRes,
                    (i & 4) != 0 ? null : onKnown);
        }

        public static void showSingleDialogText(UiDialogs uiDialogs,
                                                String title,
                                                String knownText,
                                                Function0<Unit> onKnown,
                                                int i,
                                                Object o) {
            if (o != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: uiShowSingleDialog");
            }

            // Same mask as showSingleDialogRes, but the default label is loaded as a string.
            uiDialogs.showSingleDialogText(
                    title,
                    (i & 2) != 0 ? BottleApplication.Companion.getApplication().getString(R.string.known) : knownText,
                    (i & 4) != 0 ? null : onKnown);
        }
    }
}
