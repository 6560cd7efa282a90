package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of auto_club.php; no existing caller reads it yet.
 */
public class AutoClubDataModel {
}
