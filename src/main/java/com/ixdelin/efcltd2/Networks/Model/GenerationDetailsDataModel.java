package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of generation_details.php; no existing caller reads it yet.
 */
public class GenerationDetailsDataModel {
}
