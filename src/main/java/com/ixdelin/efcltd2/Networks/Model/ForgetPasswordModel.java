package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of email_check.php for the send-code step; no existing caller reads it yet.
 */
public class ForgetPasswordModel {
}
