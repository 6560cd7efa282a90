package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of update/mobile_number_download.php; no existing caller reads it yet.
 */
public class ContactRestoreDataModel {
}
