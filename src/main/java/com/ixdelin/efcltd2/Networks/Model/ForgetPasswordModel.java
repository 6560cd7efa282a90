package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of email_check.php for the send-code step; the app reads none of its keys, so no
 * field is declared.
 */
public class ForgetPasswordModel {
}
