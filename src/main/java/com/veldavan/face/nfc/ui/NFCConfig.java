/*
 * Holds UI customization values as plain strings and hands them out in two ways: getters for the
 * color fields pass the stored string, a caller-supplied Context and a caller-supplied fallback
 * int to ToygerInitializer.parseColor and return its int, while getters for the icon and animation
 * fields return the stored string unchanged. Setters only assign, with no checks, so a malformed
 * color string is accepted here and is only met when a color getter runs. No parsed result is
 * cached: each color getter call parses the field's current value again, so a later setter call
 * changes what the next getter returns. Image assets appear as separate Path and Base64 fields
 * that the class never reconciles, leaving the choice between them to callers. Nothing here is
 * synchronized.
 */
package com.veldavan.face.nfc.ui;

import android.content.Context;

import faceutil.ToygerInitializer;

/**
 * Has no required call order: an instance can be read before any setter runs, and at that point
 * every field is still null because none has an initializer and the constructor assigns nothing.
 */
public class NFCConfig {
    /**
     * Kept alongside chooseIconBase64 further down; the two are independent, so setting one never
     * clears the other, and a caller reading both has to decide which one to use.
     */
    private String chooseIconPath;
    /**
     * The birthday entry has three separate color strings, for its label, hint and value, so
     * styling one part leaves the other two unset, and their getters then pass null to parseColor
     * with whatever fallback the caller gives.
     */
    private String birthdayColor;
    private String birthdayHintColor;
    private String birthdayValueColor;
    /**
     * The passport-number entry mirrors the birthday trio with a label, value and hint string;
     * each is parsed only by its own getter.
     */
    private String passportNoColor;
    private String passportNoValueColor;
    private String passportHintColor;
    /**
     * Same three-way split for validity; nothing ties these groups together, so matching colors
     * across the birthday, passport and validity entries is up to whoever calls the setters.
     */
    private String validityColor;
    private String validityHintColor;
    private String validityValueColor;
    /**
     * Holds encoded image text exactly as set; this class never decodes it or checks that it is
     * valid Base64.
     */
    private String chooseIconBase64;
    private String phoneBgColor;
    private String phoneFrameColor;
    /**
     * The enabled and disabled states of the next button each get their own background and text
     * strings, four in all; nothing links them, so setting only the enabled pair leaves the
     * disabled getters working from null fields.
     */
    private String nextBtnEnableBgColor;
    private String nextBtnEnableTxtColor;
    private String nextBtnDisableBgColor;
    private String nextBtnDisableTxtColor;
    /**
     * Counterpart of readingAnimBgPath, which is declared further down; as with the other Path and
     * Base64 pairs, both may be set at once.
     */
    private String readingAnimBgBase64;
    /**
     * Title colors are split by screen, config versus read, so each title can be styled
     * independently of the other.
     */
    private String configTitleColor;
    private String readTitleColor;
    private String readHintColor;
    /**
     * Pairs with verifyLoadingPath below; getVerifyLoadingBase64 returns it untouched.
     */
    private String verifyLoadingBase64;
    /**
     * Exit icons come in four strings, a path and a Base64 form for each of the config and read
     * screens, and each has its own getter and setter.
     */
    private String configExitIconPath;
    private String readExitIconPath;
    private String configExitIconBase64;
    private String readExitIconBase64;
    /**
     * The back icon exists only for the read screen, with no config-screen counterpart among these
     * fields.
     */
    private String readBackIconPath;
    private String readBackIconBase64;
    /**
     * The three animation assets, for ID card, passport and finger, each have a Path field here
     * and a Base64 field a few lines below.
     */
    private String animIDCardPath;
    private String verifyLoadingPath;
    private String animPassportPath;
    private String animFingerPath;
    private String readingAnimBgPath;
    private String animIDCardBase64;
    private String animPassportBase64;
    private String animFingerBase64;
    /**
     * Seven color strings style the date picker: confirm, cancel, divider, background, default,
     * selected and line; each has its own parseColor-backed getter.
     */
    private String datePickerConfirmColor;
    private String datePickerCancelColor;
    private String datePickerDividerColor;
    private String datePickerBgColor;
    private String datePickerDefaultColor;
    private String datePickerSelectedColor;
    private String datePickerLineColor;
    /**
     * The config-error dialog carries title, message and confirm colors but no cancel color,
     * unlike the two permission dialogs below, which each have four.
     */
    private String dialogConfigErrTitleColor;
    private String dialogConfigErrMsgColor;
    private String dialogConfigErrConfirmColor;
    /**
     * The NFC permission dialog and the NFC read permission dialog that follows use separate field
     * sets with the same four roles, so one can be restyled without touching the other.
     */
    private String dialogNFCPermissionTitleColor;
    private String dialogNFCPermissionMsgColor;
    private String dialogNFCPermissionConfirmColor;
    private String dialogNFCPermissionCancelColor;
    private String dialogNFCReadPermissionTitleColor;
    private String dialogNFCReadPermissionMsgColor;
    private String dialogNFCReadPermissionConfirmColor;
    private String dialogNFCReadPermissionCancelColor;
    /**
     * Colors for the reading dialog cover its background, button, title, hint and three message
     * states: reading, success and a general message.
     */
    private String readDialogBgColor;
    private String readDialogReadingMsgColor;
    private String readDialogBtnTxtColor;
    private String readDialogBtnBgColor;
    private String readDialogTitleColor;
    private String readDialogHintColor;
    private String readDialogSuccessMsgColor;
    private String readDialogMsgColor;
    /**
     * The reading dialog's error and success icons each have Base64 and Path forms; their getters
     * return these strings exactly as stored.
     */
    private String readDialogErrIconBase64;
    private String readDialogErrIconPath;
    private String readDialogSuccessIconBase64;
    private String readDialogSuccessIconPath;
    /**
     * Colors for a read button that are distinct from the reading dialog's button colors above;
     * setting one pair does not affect the other.
     */
    private String readBtnTxtColor;
    private String readBtnBgColor;
    /**
     * Dark and light variants are two independent strings; nothing derives one from the other.
     */
    private String animSignDarkColor;
    private String animSignLightColor;
    private String loadingTxtColor;

    /**
     * Leaves every field null; callers fill in only the settings they need through the setters.
     */
    public NFCConfig() {
    }

    /**
     * Re-parses the stored string on every call, since no parsed int is kept; the fallback is an
     * argument, so two callers may read the same field with different defaults, and only their
     * defaults differ in what they pass to parseColor.
     */
    public int getLoadingTxtColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, loadingTxtColor, defaultColor);
    }

    /**
     * Stores the string without checking it; passing null returns the field to its unset state,
     * and a malformed value is only met later, when getLoadingTxtColor hands it to parseColor.
     */
    public void setLoadingTxtColor(String loadingTxtColor) {
        this.loadingTxtColor = loadingTxtColor;
    }

    /**
     * Example: if setDialogConfigErrTitleColor was never called, this passes null plus the
     * caller's defaultColor to parseColor and returns whatever it yields.
     */
    public int getDialogConfigErrTitleColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogConfigErrTitleColor, defaultColor);
    }

    public void setDialogConfigErrTitleColor(String dialogConfigErrTitleColor) {
        this.dialogConfigErrTitleColor = dialogConfigErrTitleColor;
    }

    public int getDialogConfigErrMsgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogConfigErrMsgColor, defaultColor);
    }

    public void setDialogConfigErrMsgColor(String dialogConfigErrMsgColor) {
        this.dialogConfigErrMsgColor = dialogConfigErrMsgColor;
    }

    public int getDialogConfigErrConfirmColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogConfigErrConfirmColor, defaultColor);
    }

    public void setDialogConfigErrConfirmColor(String dialogConfigErrConfirmColor) {
        this.dialogConfigErrConfirmColor = dialogConfigErrConfirmColor;
    }

    /**
     * Used for the reading dialog's general message, separate from the reading and success message
     * colors that have their own fields.
     */
    public int getReadDialogMsgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogMsgColor, defaultColor);
    }

    public void setReadDialogMsgColor(String readDialogMsgColor) {
        this.readDialogMsgColor = readDialogMsgColor;
    }

    /**
     * Returns the text as stored, with no decoding; null means it was never set or was set to
     * null.
     */
    public String getReadDialogSuccessIconBase64() {
        return readDialogSuccessIconBase64;
    }

    public void setReadDialogSuccessIconBase64(String readDialogSuccessIconBase64) {
        this.readDialogSuccessIconBase64 = readDialogSuccessIconBase64;
    }

    /**
     * Independent of getReadDialogSuccessIconBase64: this class gives neither precedence, so a
     * caller that gets both non-null must pick one.
     */
    public String getReadDialogSuccessIconPath() {
        return readDialogSuccessIconPath;
    }

    public void setReadDialogSuccessIconPath(String readDialogSuccessIconPath) {
        this.readDialogSuccessIconPath = readDialogSuccessIconPath;
    }

    /**
     * Same rule as the success icon: the value is neither decoded nor validated here.
     */
    public String getReadDialogErrIconBase64() {
        return readDialogErrIconBase64;
    }

    public void setReadDialogErrIconBase64(String readDialogErrIconBase64) {
        this.readDialogErrIconBase64 = readDialogErrIconBase64;
    }

    public String getReadDialogErrIconPath() {
        return readDialogErrIconPath;
    }

    public void setReadDialogErrIconPath(String readDialogErrIconPath) {
        this.readDialogErrIconPath = readDialogErrIconPath;
    }

    public int getReadDialogSuccessMsgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogSuccessMsgColor, defaultColor);
    }

    public void setReadDialogSuccessMsgColor(String readDialogSuccessMsgColor) {
        this.readDialogSuccessMsgColor = readDialogSuccessMsgColor;
    }

    public int getReadDialogHintColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogHintColor, defaultColor);
    }

    public void setReadDialogHintColor(String readDialogHintColor) {
        this.readDialogHintColor = readDialogHintColor;
    }

    public int getReadDialogTitleColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogTitleColor, defaultColor);
    }

    public void setReadDialogTitleColor(String readDialogTitleColor) {
        this.readDialogTitleColor = readDialogTitleColor;
    }

    /**
     * A value set here has no effect on the button background, which is read through
     * getReadDialogBtnBgColor.
     */
    public int getReadDialogBgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogBgColor, defaultColor);
    }

    public void setReadDialogBgColor(String readDialogBgColor) {
        this.readDialogBgColor = readDialogBgColor;
    }

    public int getReadDialogReadingMsgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogReadingMsgColor, defaultColor);
    }

    public void setReadDialogReadingMsgColor(String readDialogReadingMsgColor) {
        this.readDialogReadingMsgColor = readDialogReadingMsgColor;
    }

    public int getReadDialogBtnTxtColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogBtnTxtColor, defaultColor);
    }

    public void setReadDialogBtnTxtColor(String readDialogBtnTxtColor) {
        this.readDialogBtnTxtColor = readDialogBtnTxtColor;
    }

    public int getReadDialogBtnBgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readDialogBtnBgColor, defaultColor);
    }

    public void setReadDialogBtnBgColor(String readDialogBtnBgColor) {
        this.readDialogBtnBgColor = readDialogBtnBgColor;
    }

    /**
     * Reads only the NFC permission dialog's title field; the read permission dialog's title comes
     * from getDialogNFCReadPermissionTitleColor, so setting one does not style the other.
     */
    public int getDialogNFCPermissionTitleColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCPermissionTitleColor, defaultColor);
    }

    public void setDialogNFCPermissionTitleColor(String dialogNFCPermissionTitleColor) {
        this.dialogNFCPermissionTitleColor = dialogNFCPermissionTitleColor;
    }

    public int getDialogNFCPermissionMsgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCPermissionMsgColor, defaultColor);
    }

    public void setDialogNFCPermissionMsgColor(String dialogNFCPermissionMsgColor) {
        this.dialogNFCPermissionMsgColor = dialogNFCPermissionMsgColor;
    }

    public int getDialogNFCPermissionConfirmColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCPermissionConfirmColor, defaultColor);

    }

    public void setDialogNFCPermissionConfirmColor(String dialogNFCPermissionConfirmColor) {
        this.dialogNFCPermissionConfirmColor = dialogNFCPermissionConfirmColor;
    }

    public int getDialogNFCPermissionCancelColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCPermissionCancelColor, defaultColor);
    }

    public void setDialogNFCPermissionCancelColor(String dialogNFCPermissionCancelColor) {
        this.dialogNFCPermissionCancelColor = dialogNFCPermissionCancelColor;
    }

    public int getDialogNFCReadPermissionTitleColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCReadPermissionTitleColor, defaultColor);
    }

    public void setDialogNFCReadPermissionTitleColor(String dialogNFCReadPermissionTitleColor) {
        this.dialogNFCReadPermissionTitleColor = dialogNFCReadPermissionTitleColor;
    }

    public int getDialogNFCReadPermissionMsgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCReadPermissionMsgColor, defaultColor);
    }

    public void setDialogNFCReadPermissionMsgColor(String dialogNFCReadPermissionMsgColor) {
        this.dialogNFCReadPermissionMsgColor = dialogNFCReadPermissionMsgColor;
    }

    public int getDialogNFCReadPermissionConfirmColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCReadPermissionConfirmColor, defaultColor);
    }

    public void setDialogNFCReadPermissionConfirmColor(String dialogNFCReadPermissionConfirmColor) {
        this.dialogNFCReadPermissionConfirmColor = dialogNFCReadPermissionConfirmColor;
    }

    public int getDialogNFCReadPermissionCancelColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, dialogNFCReadPermissionCancelColor, defaultColor);
    }

    public void setDialogNFCReadPermissionCancelColor(String dialogNFCReadPermissionCancelColor) {
        this.dialogNFCReadPermissionCancelColor = dialogNFCReadPermissionCancelColor;
    }

    /**
     * Default and selected are separate strings, so unselected and selected items differ only if
     * both are set or callers pass different fallbacks.
     */
    public int getDatePickerDefaultColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, datePickerDefaultColor, defaultColor);
    }

    public void setDatePickerDefaultColor(String datePickerDefaultColor) {
        this.datePickerDefaultColor = datePickerDefaultColor;
    }

    public int getDatePickerSelectedColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, datePickerSelectedColor, defaultColor);
    }

    public void setDatePickerSelectedColor(String datePickerSelectedColor) {
        this.datePickerSelectedColor = datePickerSelectedColor;
    }

    public int getDatePickerLineColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, datePickerLineColor, defaultColor);
    }

    public void setDatePickerLineColor(String datePickerLineColor) {
        this.datePickerLineColor = datePickerLineColor;
    }

    /**
     * Confirm and cancel colors for the date picker are read separately; setting the confirm color
     * leaves the cancel getter on its own field.
     */
    public int getDatePickerConfirmColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, datePickerConfirmColor, defaultColor);
    }

    public void setDatePickerConfirmColor(String datePickerConfirmColor) {
        this.datePickerConfirmColor = datePickerConfirmColor;
    }

    public int getDatePickerCancelColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, datePickerCancelColor, defaultColor);
    }

    public void setDatePickerCancelColor(String datePickerCancelColor) {
        this.datePickerCancelColor = datePickerCancelColor;
    }

    public int getDatePickerDividerColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, datePickerDividerColor, defaultColor);

    }

    public void setDatePickerDividerColor(String datePickerDividerColor) {
        this.datePickerDividerColor = datePickerDividerColor;
    }

    public int getDatePickerBgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, datePickerBgColor, defaultColor);
    }

    public void setDatePickerBgColor(String datePickerBgColor) {
        this.datePickerBgColor = datePickerBgColor;
    }

    /**
     * Returns the path string unchanged; this class does not check that anything exists there.
     */
    public String getChooseIconPath() {
        return chooseIconPath;
    }

    public void setChooseIconPath(String chooseIconPath) {
        this.chooseIconPath = chooseIconPath;
    }

    /**
     * Each call passes the current birthdayColor, so calling setBirthdayColor between two reads
     * changes the second result.
     */
    public int getBirthdayColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, birthdayColor, defaultColor);
    }

    public void setBirthdayColor(String birthdayColor) {
        this.birthdayColor = birthdayColor;
    }

    public int getBirthdayHintColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, birthdayHintColor, defaultColor);
    }

    public void setBirthdayHintColor(String birthdayHintColor) {
        this.birthdayHintColor = birthdayHintColor;
    }

    public int getBirthdayValueColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, birthdayValueColor, defaultColor);

    }

    public void setBirthdayValueColor(String birthdayValueColor) {
        this.birthdayValueColor = birthdayValueColor;
    }

    public int getPassportNoColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, passportNoColor, defaultColor);
    }

    public void setPassportNoColor(String passportNoColor) {
        this.passportNoColor = passportNoColor;
    }

    public int getPassportNoValueColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, passportNoValueColor, defaultColor);
    }

    public void setPassportNoValueColor(String passportNoValueColor) {
        this.passportNoValueColor = passportNoValueColor;
    }

    public int getPassportHintColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, passportHintColor, defaultColor);
    }

    public void setPassportHintColor(String passportHintColor) {
        this.passportHintColor = passportHintColor;
    }

    public int getValidityColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, validityColor, defaultColor);
    }

    public void setValidityColor(String validityColor) {
        this.validityColor = validityColor;
    }

    public int getValidityHintColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, validityHintColor, defaultColor);
    }

    public void setValidityHintColor(String validityHintColor) {
        this.validityHintColor = validityHintColor;
    }

    public int getValidityValueColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, validityValueColor, defaultColor);
    }

    public void setValidityValueColor(String validityValueColor) {
        this.validityValueColor = validityValueColor;
    }

    public String getChooseIconBase64() {
        return chooseIconBase64;
    }

    public void setChooseIconBase64(String chooseIconBase64) {
        this.chooseIconBase64 = chooseIconBase64;
    }

    public int getPhoneBgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, phoneBgColor, defaultColor);
    }

    public void setPhoneBgColor(String phoneBgColor) {
        this.phoneBgColor = phoneBgColor;
    }

    public int getPhoneFrameColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, phoneFrameColor, defaultColor);
    }

    public void setPhoneFrameColor(String phoneFrameColor) {
        this.phoneFrameColor = phoneFrameColor;
    }

    /**
     * Pairs with getNextBtnDisableBgColor; which of the two applies to a given button state is
     * decided by the caller, not by this class.
     */
    public int getNextBtnEnableBgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, nextBtnEnableBgColor, defaultColor);
    }

    public void setNextBtnEnableBgColor(String nextBtnEnableBgColor) {
        this.nextBtnEnableBgColor = nextBtnEnableBgColor;
    }

    public int getNextBtnEnableTxtColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, nextBtnEnableTxtColor, defaultColor);
    }

    public void setNextBtnEnableTxtColor(String nextBtnEnableTxtColor) {
        this.nextBtnEnableTxtColor = nextBtnEnableTxtColor;
    }

    public int getNextBtnDisableBgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, nextBtnDisableBgColor, defaultColor);
    }

    public void setNextBtnDisableBgColor(String nextBtnDisableBgColor) {
        this.nextBtnDisableBgColor = nextBtnDisableBgColor;
    }

    public int getNextBtnDisableTxtColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, nextBtnDisableTxtColor, defaultColor);
    }

    public void setNextBtnDisableTxtColor(String nextBtnDisableTxtColor) {
        this.nextBtnDisableTxtColor = nextBtnDisableTxtColor;
    }

    public int getConfigTitleColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, configTitleColor, defaultColor);
    }

    public void setConfigTitleColor(String configTitleColor) {
        this.configTitleColor = configTitleColor;
    }

    public int getReadTitleColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readTitleColor, defaultColor);
    }

    public void setReadTitleColor(String readTitleColor) {
        this.readTitleColor = readTitleColor;
    }

    public int getReadHintColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readHintColor, defaultColor);
    }

    public void setReadHintColor(String readHintColor) {
        this.readHintColor = readHintColor;
    }

    /**
     * Config-screen exit icon path; the read screen's exit icon is a separate field read through
     * getReadExitIconPath.
     */
    public String getConfigExitIconPath() {
        return configExitIconPath;
    }

    public void setConfigExitIconPath(String configExitIconPath) {
        this.configExitIconPath = configExitIconPath;
    }

    public String getReadExitIconPath() {
        return readExitIconPath;
    }

    public void setReadExitIconPath(String readExitIconPath) {
        this.readExitIconPath = readExitIconPath;
    }

    public String getConfigExitIconBase64() {
        return configExitIconBase64;
    }

    public void setConfigExitIconBase64(String configExitIconBase64) {
        this.configExitIconBase64 = configExitIconBase64;
    }

    public String getReadExitIconBase64() {
        return readExitIconBase64;
    }

    public void setReadExitIconBase64(String readExitIconBase64) {
        this.readExitIconBase64 = readExitIconBase64;
    }

    /**
     * Path form of the reading animation background; the Base64 form is held in
     * readingAnimBgBase64 and read through the next getter.
     */
    public String getReadingAnimBgPath() {
        return readingAnimBgPath;
    }

    public void setReadingAnimBgPath(String readingAnimBgPath) {
        this.readingAnimBgPath = readingAnimBgPath;
    }

    public String getReadingAnimBgBase64() {
        return readingAnimBgBase64;
    }

    public void setReadingAnimBgBase64(String readingAnimBgBase64) {
        this.readingAnimBgBase64 = readingAnimBgBase64;
    }

    public String getVerifyLoadingBase64() {
        return verifyLoadingBase64;
    }

    public void setVerifyLoadingBase64(String verifyLoadingBase64) {
        this.verifyLoadingBase64 = verifyLoadingBase64;
    }

    public String getVerifyLoadingPath() {
        return verifyLoadingPath;
    }

    public void setVerifyLoadingPath(String verifyLoadingPath) {
        this.verifyLoadingPath = verifyLoadingPath;
    }

    public String getAnimIDCardPath() {
        return animIDCardPath;
    }

    public void setAnimIDCardPath(String animIDCardPath) {
        this.animIDCardPath = animIDCardPath;
    }

    public String getAnimPassportPath() {
        return animPassportPath;
    }

    public void setAnimPassportPath(String animPassportPath) {
        this.animPassportPath = animPassportPath;
    }

    public String getAnimFingerPath() {
        return animFingerPath;
    }

    public void setAnimFingerPath(String animFingerPath) {
        this.animFingerPath = animFingerPath;
    }

    public String getAnimIDCardBase64() {
        return animIDCardBase64;
    }

    /**
     * Stored as given; a later setAnimIDCardPath call does not clear it, so both forms can be
     * present together.
     */
    public void setAnimIDCardBase64(String animIDCardBase64) {
        this.animIDCardBase64 = animIDCardBase64;
    }

    public String getAnimPassportBase64() {
        return animPassportBase64;
    }

    public void setAnimPassportBase64(String animPassportBase64) {
        this.animPassportBase64 = animPassportBase64;
    }

    public String getAnimFingerBase64() {
        return animFingerBase64;
    }

    public void setAnimFingerBase64(String animFingerBase64) {
        this.animFingerBase64 = animFingerBase64;
    }

    public String getReadBackIconPath() {
        return readBackIconPath;
    }

    public void setReadBackIconPath(String readBackIconPath) {
        this.readBackIconPath = readBackIconPath;
    }

    public String getReadBackIconBase64() {
        return readBackIconBase64;
    }

    /**
     * Plain assignment, so the value set last simply replaces the previous one.
     */
    public void setReadBackIconBase64(String readBackIconBase64) {
        this.readBackIconBase64 = readBackIconBase64;

    }

    /**
     * Reads only the dark variant; the light variant is read through getAnimSignLightColor with
     * its own fallback argument.
     */
    public int getAnimSignDarkColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, animSignDarkColor, defaultColor);
    }

    public void setAnimSignDarkColor(String animSignDarkColor) {
        this.animSignDarkColor = animSignDarkColor;
    }

    public int getAnimSignLightColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, animSignLightColor, defaultColor);
    }

    public void setAnimSignLightColor(String animSignLightColor) {
        this.animSignLightColor = animSignLightColor;
    }

    public int getReadBtnTxtColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readBtnTxtColor, defaultColor);
    }

    public void setReadBtnTxtColor(String readBtnTxtColor) {
        this.readBtnTxtColor = readBtnTxtColor;
    }

    /**
     * Like the other color getters, returns whatever parseColor yields for the stored
     * readBtnBgColor and the given defaultColor.
     */
    public int getReadBtnBgColor(Context context, int defaultColor) {
        return ToygerInitializer.parseColor(context, readBtnBgColor, defaultColor);
    }

    /**
     * Stores the read button's background string; the next getReadBtnBgColor call parses this new
     * value.
     */
    public void setReadBtnBgColor(String readBtnBgColor) {
        this.readBtnBgColor = readBtnBgColor;
    }
}
