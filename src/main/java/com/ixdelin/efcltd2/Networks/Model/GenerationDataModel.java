package com.ixdelin.efcltd2.Networks.Model;

/**
 * Answer of generation.php; no existing caller reads it yet.
 */
public class GenerationDataModel {
}
