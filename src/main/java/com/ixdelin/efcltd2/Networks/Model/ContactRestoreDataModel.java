package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of update/mobile_number_download.php; the app reads none of its keys, so no
 * field is declared.
 */
public class ContactRestoreDataModel {
}
