package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of auto_club.php; the app reads none of its keys, so no field is declared.
 */
public class AutoClubDataModel {
}
