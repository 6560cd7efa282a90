package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of generation_details.php; the app reads none of its keys, so no field is declared.
 */
public class GenerationDetailsDataModel {
}
