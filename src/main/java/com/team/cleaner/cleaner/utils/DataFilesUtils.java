/*
 * Holds one constant, PP, read by name elsewhere; nothing here changes it.
 */
package com.team.cleaner.cleaner.utils;

/**
 * PP is the Base64 text of the rule archive password (ScanUtil.unCompress decodes it). The
 * password itself is not part of this code: it is left empty.
 */
public class DataFilesUtils {

    public static final String PP = "";
}
